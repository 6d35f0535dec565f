/*
 * Hands out the view model's onLocationTrackingEnabled as a callback bound to that instance.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

internal fun RequestDetailsTabsViewModel.locationTrackingCallback() = this::onLocationTrackingEnabled
