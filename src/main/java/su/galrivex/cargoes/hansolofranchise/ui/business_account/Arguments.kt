/*
 * String keys whose values equal their own names; WALLET_ID and TRANSACTION_ID match the
 * placeholder names inside Screens.TRANSACTION_DETAILS.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

object Arguments {
    const val WALLET_ID = "WALLET_ID"
    const val TRANSACTION_ID = "TRANSACTION_ID"
    const val TRANSFER_DETAILS = "TRANSFER_DETAILS"
    const val TRANSFER_TYPES = "TRANSFER_TYPES"
    const val INPUT_TRANSACTION_RESULT = "INPUT_TRANSACTION_RESULT"
    const val INPUT_TRANSACTION_DATA = "INPUT_TRANSACTION_DATA"
    const val TRANSACTION_RESULT = "TRANSACTION_RESULT"
}
