/*
 * Immutable snapshot of the invoice screen's state; a default instance starts in
 * LoadingServiceContract with no contract number, no requisite rows and no valid payment value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice

import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.data.RequisitesRowData

data class CreateInvoiceScreenData(
    val contractNumber: String? = null,
    val requisitesRows: List<RequisitesRowData> = emptyList(),
    val status: CreateInvoiceScreenStatus = CreateInvoiceScreenStatus.LoadingServiceContract,
    val hasValidEnterPaymentValue: Boolean = false,
)
