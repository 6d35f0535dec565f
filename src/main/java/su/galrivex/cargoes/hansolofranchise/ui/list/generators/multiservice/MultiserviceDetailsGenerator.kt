/*
 * Assembles the multiservice details screen as one flat list of rows. createListItems joins six
 * section builders in a fixed order. Most sections start with a row identified only by an id
 * string with Unit data, followed by a remark text or a request button. The same isRequestSending
 * flag feeds all three request buttons, so they show loading together.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.multiservice

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ProgressingButtonType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData

class MultiserviceDetailsGenerator {

    private companion object {
        /**
         * Gives every request button from createButtonListItem a top margin of 24 dp and a bottom
         * margin of 0 dp.
         */
        const val BUTTON_MARGIN_TOP_IN_DP = 24

        const val BUTTON_MARGIN_BOTTOM_IN_DP = 0
    }

    fun createListItems(
        isRequestSending: Boolean
    ): List<ListItem> {
        // The order of the + operands is the on-screen order. The benefits builder returns a
        // single ListItem, which + appends as one element. Example: the sections give 3 + 2 + 2 +
        // 2 + 1 + 2, which is 12 rows.
        return createAboutMultiserviceListItem(isRequestSending) +
            createAboutUsInNumbersListItems() +
            createCutCostsListItems(isRequestSending) +
            createSimplifyBusinessProcessListItems() +
            createBusinessProcessBenefitsListItem() +
            createReduceCostsTodayListItems(isRequestSending)
    }

    /**
     * Header row, request button, then a remark text; this is the first of the three places where
     * the shared request button appears.
     */
    private fun createAboutMultiserviceListItem(isRequestSending: Boolean): List<ListItem> {
        return listOf(
            ListItem(
                id = "ABOUT_MULTISERVICE",
                data = Unit
            ),
            createButtonListItem(isRequestSending),
            ListItem(
                type = ListItemTypes.REMARK,
                data = TextData(
                    getString(R.string.description_remark_about_multiservice)
                )
            )
        )
    }

    private fun createAboutUsInNumbersListItems(): List<ListItem> {
        return listOf(
            ListItem(
                id = "ABOUT_US_IN_NUMBERS",
                data = Unit
            ),
            ListItem(
                type = ListItemTypes.REMARK,
                data = TextData(
                    getString(R.string.description_remark_about_us_in_numbers)
                )
            )
        )
    }

    private fun createCutCostsListItems(isRequestSending: Boolean): List<ListItem> {
        return listOf(
            ListItem(
                id = "CUT_COSTS",
                data = Unit
            ),
            createButtonListItem(isRequestSending)
        )
    }

    private fun createSimplifyBusinessProcessListItems(): List<ListItem> {
        return listOf(
            ListItem(
                id = "SIMPLIFY_BUSINESS_PROCESSES",
                data = Unit
            ),
            ListItem(
                type = ListItemTypes.REMARK,
                data = TextData(getString(R.string.description_remark_simplify_business_processes))
            )
        )
    }

    private fun createBusinessProcessBenefitsListItem(): ListItem {
        return ListItem(
            id = "BUSINESS_PROCESS_BENEFITS",
            data = Unit
        )
    }

    private fun createReduceCostsTodayListItems(isRequestSending: Boolean): List<ListItem> {
        return listOf(
            ListItem(
                id = "REDUCE_COSTS_TODAY",
                data = Unit
            ),
            createButtonListItem(isRequestSending)
        )
    }

    /**
     * Each call builds a fresh button row with the same label and primary style; isLoading follows
     * whether a request is being sent.
     */
    private fun createButtonListItem(isLoading: Boolean): ListItem {
        val buttonData = ButtonData(
            text = getString(R.string.button_request_for_service),
            isLoading = isLoading,
            type = ProgressingButtonType.PRIMARY
        )
        val buttonSettings = Settings(
            marginTopInDp = BUTTON_MARGIN_TOP_IN_DP,
            marginBottomInDp = BUTTON_MARGIN_BOTTOM_IN_DP
        )

        return ListItem(
            type = ListItemTypes.BUTTON,
            data = buttonData,
            settings = buttonSettings
        )
    }
}
