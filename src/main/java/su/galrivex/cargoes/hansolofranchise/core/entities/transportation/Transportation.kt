/*
 * Holds one transportation order as an immutable value that can be passed through an Android
 * Parcel. Moshi reads the JSON keys "expressPayment" and "fuelAfterLoading" into the is-prefixed
 * properties, and the other properties use their own names as keys. The nullable properties may be
 * missing from the data, and both display dates default to null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transportation

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.FinishTime

/**
 * Parcelize generates the Parcel writing and reading code, so each property type, including
 * DateTime, FinishTime and Question, must be one it can write.
 */
@Parcelize
data class Transportation(
    val id: String,
    val tariff: Double?,
    val tariffWithVat: Double?,
    val number: String,
    val status: TransportationStatus?,
    val cityLoading: String,
    val cityUnloading: String,
    val dateLoading: DateTime,
    val dateUnloading: DateTime,
    val routeNodesCount: Int?,
    val paymentTo: DateTime?,
    @Json(name = "expressPayment") val isExpressPayment: Boolean?,
    val afterLoadingPayment: Boolean?,
    val isObligatoryOrderPlacement: Boolean?,
    @Json(name = "fuelAfterLoading") val isFuelAfterLoading: Boolean?,
    val timeLeftToEnd: FinishTime?,
    val bonuses: Int?,
    val loadingDisplayDate: String? = null,
    val unloadingDisplayDate: String? = null,
    val question: Question?
) : Parcelable
