/*
 * Callbacks for dismissing, sending to a driver or sharing to messengers; SharePointOfSaleDialog
 * implements them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share.dialog

interface SharePointOfSaleContentListener {
    fun onDismissClicked()
    fun onSendPointToDriver()
    fun onSharePointToMessengers()
}
