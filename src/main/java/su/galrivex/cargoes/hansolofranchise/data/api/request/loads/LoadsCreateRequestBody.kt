/*
 * Groups the fields for creating a load, with required core entities and several nullable ones;
 * loadType defaults to LoadType.Expedition.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.loads

import su.galrivex.cargoes.hansolofranchise.core.entities.CarrierContractor
import su.galrivex.cargoes.hansolofranchise.core.entities.Cost
import su.galrivex.cargoes.hansolofranchise.core.entities.DateRangeInDateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.LoadLocation
import su.galrivex.cargoes.hansolofranchise.core.enums.LoadType

/**
 * Unloadings, liftingCapacity, both costs and comment are nullable but have no defaults, so every
 * caller must pass them, even as null.
 */
data class LoadsCreateRequestBody(
    val loadType: LoadType = LoadType.Expedition,
    val contractor: CarrierContractor,
    val trailerType: String,
    val liftingCapacity: Double?,
    val loadings: LoadLocation,
    val unloadings: LoadLocation?,
    val unloadingAllDirections: Boolean,
    val costPerKilometer: Cost?,
    val carrierRate: Cost?,
    val dateRange: DateRangeInDateTime,
    val comment: String?
)
