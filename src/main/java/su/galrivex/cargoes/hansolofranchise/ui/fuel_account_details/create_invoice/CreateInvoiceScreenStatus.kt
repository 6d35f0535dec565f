/*
 * Stages of the invoice screen, from loading the service contract through bank details, invoice
 * creation and file download.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice

enum class CreateInvoiceScreenStatus {
    Initial,
    ReceivingBankDetails,
    BankingDetailsReceived,
    CreatingAnInvoice,
    InvoiceHasBeenCreated,
    DownloadingInvoiceFile,
    DownloadError,
    InvoiceFileDownloaded,
    LoadingServiceContract,
    FailureServiceContract
}
