/*
 * Holds one page of catalog values and the total count. Either may be null when the source
 * response lacks them.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalogValue

data class CargoRequestCatalogValues(val catalogValues: List<CargoRequestCatalogValue>?, val totalCount: Int?)
