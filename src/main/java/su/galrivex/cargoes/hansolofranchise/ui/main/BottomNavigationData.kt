/*
 * Four bottom navigation flags, all false by default, so BottomNavigationData() turns every
 * notification and visibility flag off.
 */
package su.galrivex.cargoes.hansolofranchise.ui.main

data class BottomNavigationData(
  val hasNewOrderOrAdvertisingNotifications: Boolean = false,
  val hasNewCargosSearchNotifications: Boolean = false,
  val hasServiceMapVisibility: Boolean = false,
  val hasTransportResourcesVisibility: Boolean = false,
)
