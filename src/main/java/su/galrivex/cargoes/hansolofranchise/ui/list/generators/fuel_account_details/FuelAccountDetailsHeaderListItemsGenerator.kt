/*
 * Builds the header block of the fuel account details screen from an AccountBalance: a top
 * divider, a contract-number heading, three currency-formatted rows (current balance, suspension
 * threshold, auto-replenishment minimum balance), an optional replenish button and a bottom
 * divider. createHeaderListItems clears a shared buffer, lets each add method append in screen
 * order, then returns a copy, so the order of the calls is the order of the rows. Row creation is
 * handed to FuelAccountDetailsCommonListItemsGenerator.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.fuel_account_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ProgressingButtonType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData

class FuelAccountDetailsHeaderListItemsGenerator {

    private val commonGenerator = FuelAccountDetailsCommonListItemsGenerator()
    /**
     * Reused across calls and cleared at the start of each; callers receive a copy, so a later
     * call does not alter a list already returned.
     */
    private val listItems: MutableList<ListItem> = mutableListOf()

    fun createHeaderListItems(
        accountBalance: AccountBalance,
        isCreatePaymentInvoice: Boolean
    ): List<ListItem> {
        // Clearing first keeps rows from a previous call from being repeated.
        listItems.clear()
        // The top divider carries the 16 dp list top spacing, while the closing one carries 8 dp
        // at the bottom.
        addShadowDividerListItem(
            marginTop = LIST_TOP_PADDING_IN_DP,
            marginBottom = 0
        )
        addHeadingListItem(accountBalance)
        addFuelAccountCurrentBalanceListItem(accountBalance.summaryBalance)
        addFuelAccountTurnOffLimitListItem(accountBalance.suspensionThreshold)
        addFuelAccountAutoTranslationLimitListItem(accountBalance.autoReplenishmentMinimumBalance)
        // Adds nothing when invoicing is off, so the header then has 6 items instead of 7.
        addReplenishButtonListItem(isCreatePaymentInvoice)
        addShadowDividerListItem(
            marginTop = 0,
            marginBottom = LIST_BOTTOM_PADDING_IN_DP
        )
        return listItems.toList()
    }

    private fun addHeadingListItem(accountBalance: AccountBalance) {
        val text = ResourcesUtils.getString(
            R.string.contract_number,
            accountBalance.contractInfo.number
        )
        listItems.add(commonGenerator.createHeadingListItem(text))
    }

    private fun addFuelAccountCurrentBalanceListItem(value: Double) {
        val listItem = createPropertyListItemWithCurrencyFormattedValue(
            label = ResourcesUtils.getString(R.string.label_current_balance),
            value = value,
            marginBottom = BALANCE_ITEM_BOTTOM_PADDING_IN_DP
        )
        listItems.add(listItem)
    }

    private fun addFuelAccountTurnOffLimitListItem(value: Double) {
        val listItem = createPropertyListItemWithCurrencyFormattedValue(
            label = ResourcesUtils.getString(R.string.label_turn_off_limit),
            value = value,
            marginBottom = TURN_OFF_LIMIT_ITEM_BOTTOM_PADDING_IN_DP
        )
        listItems.add(listItem)
    }

    private fun addFuelAccountAutoTranslationLimitListItem(value: Double) {
        val listItem = createPropertyListItemWithCurrencyFormattedValue(
            label = ResourcesUtils.getString(R.string.label_auto_translation_limit),
            value = value,
            marginBottom = AUTO_TRANSLATION_LIMIT_ITEM_BOTTOM_PADDING_IN_DP
        )
        listItems.add(listItem)
    }

    private fun addShadowDividerListItem(marginTop: Int = 0, marginBottom: Int = 0) {
        listItems.add(commonGenerator.createShadowDividerListItem(
            marginTop = marginTop,
            marginBottom = marginBottom
        ))
    }

    /**
     * Narrows the common factory to a Double value and a required bottom margin; the top margin
     * stays at its null default.
     */
    private fun createPropertyListItemWithCurrencyFormattedValue(
        label: String,
        value: Double?,
        marginBottom: Int
    ) = commonGenerator.createPropertyListItemWithCurrencyFormattedValue(
        label = label,
        value = value,
        marginBottom = marginBottom
    )

    private fun addReplenishButtonListItem(isCreatePaymentInvoice: Boolean) {
        if (!isCreatePaymentInvoice) return

        // The fixed id REPLENISH marks this button item, and the white background matches the
        // heading row.
        val listItem = commonGenerator.createButtonListItem(
            itemId = "REPLENISH",
            buttonData = ButtonData(
                text = ResourcesUtils.getString(R.string.button_replenish),
                type = ProgressingButtonType.PRIMARY
            ),
            settings = Settings(
                marginBottomInDp = REPLENISH_BUTTON_BOTTOM_PADDING_IN_DP,
                backgroundColorRes = R.color.colorWhite
            )
        )
        listItems.add(listItem)
    }

    /**
     * Spacing values in dp; the 16 dp margin after the auto-replenishment row separates the
     * balance group from the button, or from the bottom divider when there is no button.
     */
    private companion object {
        const val LIST_TOP_PADDING_IN_DP = 16
        const val LIST_BOTTOM_PADDING_IN_DP = 8
        const val BALANCE_ITEM_BOTTOM_PADDING_IN_DP = 8
        const val TURN_OFF_LIMIT_ITEM_BOTTOM_PADDING_IN_DP = 8
        const val AUTO_TRANSLATION_LIMIT_ITEM_BOTTOM_PADDING_IN_DP = 16
        const val REPLENISH_BUTTON_BOTTOM_PADDING_IN_DP = 16
    }
}
