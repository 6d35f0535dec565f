/*
 * Models three parcelable catalog cases for a cargo request: Trucks carries the selected truck,
 * while Drivers and Trailers carry a truck id plus a selected and a suggested entry.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck

/**
 * Every property is nullable, so any case can exist before anything has been chosen.
 */
sealed interface CargoRequestCatalog : Parcelable {

    @Parcelize
    data class Trucks(
        val selectedTruck: Truck?,
    ) : CargoRequestCatalog

    @Parcelize
    data class Drivers(
        val selectedTruckId: String?,
        val selectedDriver: Driver?,
        val suggestDriver: Driver?,
    ) : CargoRequestCatalog

    @Parcelize
    data class Trailers(
        val selectedTruckId: String?,
        val selectedTrailer: Trailer?,
        val suggestTrailer: Trailer?,
    ) : CargoRequestCatalog
}
