/*
 * One labeled requisites entry: a display name and its value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.data

data class RequisitesRowData(
    val displayName: String,
    val value: String,
)
