/*
 * Route names; TRANSACTION_DETAILS is a template whose {WALLET_ID} and {TRANSACTION_ID} parts
 * getTransactionDetails fills in.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

object Screens {
    const val MAIN = "MAIN"
    const val TRANSACTION_DETAILS = "TRANSACTION_DETAILS/{WALLET_ID}/{TRANSACTION_ID}"
    const val TRANSFER = "TRANSFER"
    const val TRANSFER_DETAILS = "TRANSFER_DETAILS"
    const val TRANSFER_WITH_ARGS = "TRANSFER_WITH_ARGS"
    const val SUCCESS_TRANSFER = "SUCCESS_TRANSFER"
    const val INPUT_TRANSACTION_SUM = "INPUT_TRANSACTION_SUM"
    const val PAYMENT_SCHEDULE = "PAYMENT_SCHEDULE"

    fun getTransactionDetails(
        walletId: String,
        transactionId: String
    ): String {
        // Plain text replacement with no encoding, so ("w1", "t9") yields
        // TRANSACTION_DETAILS/w1/t9.
        return TRANSACTION_DETAILS
            .replace("{WALLET_ID}", walletId)
            .replace("{TRANSACTION_ID}", transactionId)
    }
}
