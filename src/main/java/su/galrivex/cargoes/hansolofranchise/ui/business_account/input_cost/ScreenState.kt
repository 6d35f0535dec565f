/*
 * UI state of the amount screen: loading flag, raw input text, validation error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost

data class ScreenState(
    val isLoading: Boolean = false,
    val amount: String? = null,
    val error: String? = null
)
