/*
 * Holds the screen's loading and error flags and its Transaction. The defaults give the starting
 * state, with loading on and no transaction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction

data class ScreenState(
    //состояние UI
    val isLoading: Boolean = true,
    val isFileDownLoading: Boolean = false,
    val isElectronicPaymentOrderDownLoading: Boolean = false,
    val hasError: Boolean = false,
    //данные
    val transaction: Transaction? = null
)
