/*
 * Holds the user's chosen station filters, with every field defaulting to an unselected value, so
 * SelectedFilters() applies no filtering.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class SelectedFilters(
  val contractIds: List<String> = emptyList(),
  val fuelCategoryIds: List<String> = emptyList(),
  val brandIds: List<Int> = emptyList(),
  val serviceMethodByFuel: List<String> = emptyList(),
  val serviceMethodByService: List<String> = emptyList(),
  val maxCfpp: Int? = null,
  val isOnlyRecommended: Boolean = false,
  val isOnlyFuelStationsWithBonuses: Boolean = false,
  val priceFilter: PriceFilter = PriceFilter()
) {

  /**
   * priceFilter is not checked, so a changed price filter alone still leaves isEmpty true.
   */
  fun isEmpty(): Boolean {
    return contractIds.isEmpty() &&
      fuelCategoryIds.isEmpty() &&
      brandIds.isEmpty() &&
      serviceMethodByFuel.isEmpty() &&
      serviceMethodByService.isEmpty() &&
      maxCfpp == null &&
      !isOnlyRecommended &&
      !isOnlyFuelStationsWithBonuses
  }
}
