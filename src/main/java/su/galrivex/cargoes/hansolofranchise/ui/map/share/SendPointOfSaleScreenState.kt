/*
 * Screen status values for loading, success and error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share

sealed class SendPointOfSaleScreenState {
    object Loading : SendPointOfSaleScreenState()
    object Success : SendPointOfSaleScreenState()
    object Error : SendPointOfSaleScreenState()
}
