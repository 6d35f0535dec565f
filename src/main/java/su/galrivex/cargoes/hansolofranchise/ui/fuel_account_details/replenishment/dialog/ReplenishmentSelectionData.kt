/*
 * Holds the replenishment selection dialog state and works out which payment methods it may show,
 * hiding SberPay entries until the SPay SDK is ready.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.dialog

import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentItem
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType

data class ReplenishmentSelectionData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isReadyForSPaySdk: Boolean = false,
    val items: List<ReplenishmentItem> = listOf(),
) {
    val replenishments: List<ReplenishmentItem>
        get() = items.filter {
            val sberPay = it.replenishmentType == ReplenishmentType.SberPay
            // Non-SberPay items always pass, while a SberPay item passes only when
            // isReadyForSPaySdk is true.
            return@filter !sberPay || this.isReadyForSPaySdk
        }

    val isEmptyPaymentMethods: Boolean
        get() = replenishments.isEmpty()
}
