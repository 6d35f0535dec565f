/*
 * Holds one trip as decoded by Moshi and is Parcelable so it can be put in a Bundle or Intent.
 * @Json maps keys such as dateLoading and cityUnloading to clearer property names.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationStatus

/**
 * number is the only non-null property, so every other field may be absent.
 */
@Parcelize
data class Trip(
    val id: String?,
    val number: String,
    @Json(name = "dateLoading") val loadingDate: DateTime?,
    @Json(name = "dateUnloading") val unloadingDate: DateTime?,
    @Json(name = "cityLoading") val loadingCity: String?,
    @Json(name = "cityUnloading") val unloadingCity: String?,
    val routeNodesCount: Int?,
    val status: TransportationStatus?,
    val question: Question?,
) : Parcelable
