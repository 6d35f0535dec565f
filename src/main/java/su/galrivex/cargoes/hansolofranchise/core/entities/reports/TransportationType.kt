/*
 * Parcelable transport kinds, usable in Bundles; TransportFilter defaults to Truck.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TransportationType() : Parcelable {
    All,
    Truck,
    Trailer,
    FranchiseTruck,
    Unknown
}
