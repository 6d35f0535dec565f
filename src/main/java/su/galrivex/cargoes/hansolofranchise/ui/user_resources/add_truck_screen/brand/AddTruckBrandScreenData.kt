/*
 * Holds the brand picker's state; loading starts true, so progress shows before any data arrives.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.brand

import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand

data class AddTruckBrandScreenData(
  val isLoading: Boolean = true,
  val isError: Boolean = false,
  val truckBrands: List<TruckBrand> = emptyList(),
)
