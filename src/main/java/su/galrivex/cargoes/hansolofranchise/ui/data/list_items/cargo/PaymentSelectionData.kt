/*
 * Holds the state of one selectable payment row: its PaymentInfo and method, plus selected,
 * enabled (default true) and error flags, and optional error text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod

data class PaymentSelectionData(
    val payment: PaymentInfo,
    val paymentMethod: PaymentMethod,
    val isSelected: Boolean,
    val isEnabled: Boolean = true,
    val isError: Boolean,
    val error: String? = null
)
