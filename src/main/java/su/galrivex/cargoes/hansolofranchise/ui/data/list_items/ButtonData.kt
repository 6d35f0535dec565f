/*
 * Describes a button's text and state, which by default is enabled, not loading and of PRIMARY
 * type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ProgressingButtonType

data class ButtonData(
    val text: String,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val type: ProgressingButtonType = ProgressingButtonType.PRIMARY,
)
