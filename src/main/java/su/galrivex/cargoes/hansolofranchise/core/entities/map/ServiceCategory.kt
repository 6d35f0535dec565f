/*
 * Describes a service category by id, name and category code, all nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import su.galrivex.cargoes.hansolofranchise.core.enums.PointOfSaleCategory

data class ServiceCategory(val id: String?, val name: String?, val categoryCode: PointOfSaleCategory?)
