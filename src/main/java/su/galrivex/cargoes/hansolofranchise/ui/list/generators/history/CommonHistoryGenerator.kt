/*
 * Builds the ListItem rows shared by the history screens: headings, plain text, dividers and
 * label-value detail blocks. Each row pairs a ListItemTypes value with its data payload and, where
 * given, top and bottom margins in Settings. The operations and documents generators hold an
 * instance and call it once per row; it keeps no state, so calls can come in any order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.history

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.HistoryEventDetailsData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData

class CommonHistoryGenerator {

    private companion object {
        const val HEADING3_MARGIN_BOTTOM_IN_DP = 16
    }

    fun createHistoryEventDetailsListItem(
        strings: Map<String, String>,
        marginTopInDp: Int? = null,
        marginBottomInDp: Int? = null
    ) = ListItem(
        type = ListItemTypes.SPANNABLE_TEXT,
        data = HistoryEventDetailsData(strings),
        settings = Settings(
            marginTopInDp = marginTopInDp,
            marginBottomInDp = marginBottomInDp
        )
    )

    /**
     * The top margin is always the 16 dp constant and callers can't change it; only the bottom
     * margin can be overridden. That margin also defaults to 16 dp, so a call with just text gives
     * 16 above and 16 below.
     */
    fun createHeading3ListItem(
        text: String,
        marginBottomInDp: Int? = HEADING3_MARGIN_BOTTOM_IN_DP
    ) = ListItem(
        type = ListItemTypes.HEADING3,
        data = TextData(text = text),
        settings = Settings(
            marginTopInDp = HEADING3_MARGIN_BOTTOM_IN_DP,
            marginBottomInDp = marginBottomInDp
        )
    )

    fun createHeading4ListItem(
        text: String,
        marginTopInDp: Int? = null,
        marginBottomInDp: Int? = null
    ) = ListItem(

        type = ListItemTypes.HEADING4,
        data = TextData(text = text),
        settings = Settings(
            marginTopInDp = marginTopInDp,
            marginBottomInDp = marginBottomInDp
        )
    )

    /**
     * Passes no Settings, so its margins are whatever ListItem uses by default.
     */
    fun createDividerListItem() = ListItem(type = ListItemTypes.DIVIDER, data = Unit)

    fun createTextListItem(
        text: String,
        marginTopInDp: Int? = null,
        marginBottomInDp: Int? = null
    ) = ListItem(
        type = ListItemTypes.TEXT,
        data = TextData(text = text),
        settings = Settings(
            marginTopInDp = marginTopInDp,
            marginBottomInDp = marginBottomInDp
        )
    )
}
