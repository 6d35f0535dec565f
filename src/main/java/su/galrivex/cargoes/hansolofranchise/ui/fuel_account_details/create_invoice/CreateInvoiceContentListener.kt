/*
 * Callbacks for the create, save and share actions on invoice content.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice

interface CreateInvoiceContentListener {

    fun onCreateInvoiceClicked()

    fun onSaveInvoiceClicked()

    fun onShareInvoiceClicked()

}
