/*
 * Holds the identifiers and flags produced by editing a request, parsed by Moshi from JSON and
 * passable between Android components as a Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class EditRequestDetailsResult(
    @Json(name = "electronicDocumentId")
    val requestId: String?,
    @Json(name = "truckId")
    val truckId: String?,
    @Json(name = "trailerId")
    val trailerId: String?,
    @Json(name = "driverId")
    val driverId: String?,
    val afterLoadingPaymentId: String?,
    @Json(name = "expressPayment")
    val isExpressPayment: Boolean?,
    val versionStamp: DateTime?
): Parcelable
