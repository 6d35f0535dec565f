/*
 * Holds a recipient's bank payment requisites as nullable strings, with account numbers kept as
 * text rather than numbers.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

data class RequisitesResponse(
    val recipientName: String?,
    val inn: String?,
    val kpp: String?,
    val recipientBankName: String?,
    val bik: String?,
    val checkingAccount: String?,
    val correspondentAccount: String?
)
