/*
 * Provides reusable factories for the row types of request-detail screens: buttons, titled text
 * with an icon, expandable and second-level headings, dividers and alerts. Each factory wraps its
 * content in a data object for that row type. It adds a Settings with margins, background and text
 * style, and leaves unset margins as null. addMarginForLastItem is the only method that changes
 * existing rows in place instead of building new ones.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.AlertType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ProgressingButtonType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.AlertData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ExpandableTextData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

class CommonRequestDetailsGenerator {

    /**
     * Public so callers can reuse them: 32 dp below an expanded heading by default and 24 dp below
     * the final row of a list.
     */
    companion object {
        const val EXPANDED_HEADER_BOTTOM_MARGIN: Int = 32

        const val LAST_ITEM_MARGIN_BOTTOM: Int = 24
    }

    /**
     * With the defaults, the button is enabled, not loading, primary and on a white background.
     * Margins left null stay unset in Settings.
     */
    fun createButtonListItem(
        id: String,
        text: String,
        type: ProgressingButtonType = ProgressingButtonType.PRIMARY,
        isEnabled: Boolean = true,
        isLoading: Boolean = false,
        marginTopInDp: Int? = null,
        marginBottomInDp: Int? = null,
        @ColorRes backgroundColorResource: Int = R.color.colorWhite
    ): ListItem {
        return ListItem(
            type = ListItemTypes.BUTTON,
            id = id,
            data = ButtonData(
                text = text,
                isLoading = isLoading,
                isEnabled = isEnabled,
                type = type
            ),
            settings = Settings(
                marginTopInDp = marginTopInDp,
                marginBottomInDp = marginBottomInDp,
                backgroundColorRes = backgroundColorResource
            )
        )
    }

    /**
     * Returns null when text is null or empty, so callers can drop the row instead of showing an
     * empty value. iconResource defaults to 0 when no icon is passed.
     */
    fun createTitledTextWithIconListItem(
        text: String?,
        title: String,
        @DrawableRes iconResource: Int = 0,
        helpHintData: HelpHintData? = null,
        marginTopInDp: Int? = null,
        marginBottomInDp: Int? = null
    ): ListItem? {
        // isNullOrEmpty also lets text be used as a non-null String in the data object below.
        if (text.isNullOrEmpty()) {
            return null
        }

        return ListItem(
            type = ListItemTypes.TEXT_WITH_TITLE,
            data = TitledTextWithIconData(
                text = text,
                title = title,
                helpHintData = helpHintData,
                iconResource = iconResource,
                false
            ),
            settings = Settings(
                marginTopInDp = marginTopInDp,
                marginBottomInDp = marginBottomInDp,
                backgroundColorRes = R.color.colorWhite
            )
        )
    }

    fun createHeadingExpandableListItem(
        id: String,
        text: String,
        isExpanded: Boolean,
        marginBottomInExpandedStateInDp: Int = EXPANDED_HEADER_BOTTOM_MARGIN
    ): ListItem {
        // The bottom margin applies only while the heading is expanded. With the default,
        // isExpanded true gives 32 dp and false gives null, so collapsed and expanded headings
        // have different spacing.
        val listItemSettings = Settings(
            marginBottomInDp = if (isExpanded) marginBottomInExpandedStateInDp else null,
            textAppearanceResource = R.style.Typography_Headline6
        )

        return ListItem(
            type = ListItemTypes.HEADING_EXPANDABLE,
            id = id,
            data = ExpandableTextData(
                text = text,
                isExpanded = isExpanded
            ),
            settings = listItemSettings
        )
    }

    /**
     * Heading text defaults to a white background and the Subtitle1 style. A null textColor is
     * passed on as it is in TextData.
     */
    fun createHeading2ListItem(
        text: String,
        marginTopInDp: Int? = null,
        marginBottomInDp: Int? = null,
        @ColorRes backgroundColorResource: Int? = R.color.colorWhite,
        @StyleRes textAppearanceResource: Int? = R.style.Typography_Subtitle1,
        @ColorRes textColor: Int? = null
    ): ListItem =
        ListItem(
            type = ListItemTypes.HEADING2,
            data = TextData(text = text, textColorResource = textColor),
            settings = Settings(
                marginTopInDp = marginTopInDp,
                marginBottomInDp = marginBottomInDp,
                backgroundColorRes = backgroundColorResource,
                textAppearanceResource = textAppearanceResource
            )
        )

    /**
     * Margins default to 0 here rather than null, so both are always set in Settings.
     */
    fun createShadowDividerListItem(
        marginTopInDp: Int = 0,
        marginBottomInDp: Int = 0
    ): ListItem {
        return ListItem(
            type = ListItemTypes.SHADOW_DIVIDER,
            data = Unit,
            settings = Settings(
                marginTopInDp = marginTopInDp,
                marginBottomInDp = marginBottomInDp
            )
        )
    }

    fun createDividerListItem(): ListItem {
        return ListItem(
            type = ListItemTypes.DIVIDER,
            data = Unit
        )
    }

    /**
     * Only title and alertType are required; id, description and buttonData may be null. A given
     * button travels inside the AlertData rather than as a separate row.
     */
    fun createAlertListItem(
        id: String? = null,
        title: String,
        description: String? = null,
        alertType: AlertType,
        marginTopInDp: Int? = null,
        marginBottomInDp: Int? = null,
        buttonData: ButtonData? = null
    ): ListItem {
        return ListItem(
            type = ListItemTypes.ALERT,
            data = AlertData(
                title = title,
                alertType = alertType,
                description = description,
                buttonData = buttonData
            ),
            id = id,
            settings = Settings(
                marginTopInDp = marginTopInDp,
                marginBottomInDp = marginBottomInDp
            )
        )
    }

    /**
     * Mutates the last row's settings in place and returns nothing; an empty list leaves
     * everything unchanged. A row without settings first gets a default Settings, and copy then
     * replaces only marginBottomInDp. For example, a row with top 8 and bottom 16 ends up with top
     * 8 and bottom 24.
     */
    fun addMarginForLastItem(listItems: List<ListItem>) {
        listItems.lastOrNull()
            ?.let { item: ListItem ->
                val oldSettings: Settings = item.settings ?: Settings()
                item.settings = oldSettings.copy(marginBottomInDp = LAST_ITEM_MARGIN_BOTTOM)
            }
    }
}
