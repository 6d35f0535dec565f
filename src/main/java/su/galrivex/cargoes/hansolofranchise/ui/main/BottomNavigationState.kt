/*
 * Initial has no data, while Carrier, Driver and FuelBuyer each wrap BottomNavigationData, so a
 * when expression must cover all four.
 */
package su.galrivex.cargoes.hansolofranchise.ui.main

sealed interface BottomNavigationState {

  object Initial : BottomNavigationState

  data class Carrier(val data: BottomNavigationData) : BottomNavigationState

  data class Driver(val data: BottomNavigationData) : BottomNavigationState

  data class FuelBuyer(val data: BottomNavigationData) : BottomNavigationState

}
