/*
 * Builds ready-made ListItem values for common list rows: buttons, titled text, headings, shadow
 * and plain dividers, and alerts. Each builder pairs a ListItemTypes tag with the matching data
 * object and an optional Settings block for margins and background. The class holds no state, so
 * its methods can be called in any order, and each call builds a new item. The button, text and
 * heading builders default the background to the white colour resource, while the divider and
 * alert builders set no background.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.AlertType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ProgressingButtonType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.AlertData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData

class CommonGenerator {

    /**
     * Wraps text, enabled state, loading state and style in ButtonData under the BUTTON type, and
     * passes id through unchanged. isEnabled and isLoading are forwarded as given, with no check
     * that they agree.
     */
    fun createButtonListItem(
        id: String,
        text: String,
        type: ProgressingButtonType = ProgressingButtonType.PRIMARY,
        isEnabled: Boolean = true,
        isLoading: Boolean = false,
        marginTopInDp: Int? = null,
        marginBottomInDp: Int? = null,
        backgroundColorResource: Int? = R.color.colorWhite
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
     * Text and title may both be null and go straight into TitledTextWithIconData. No id is
     * passed, so the item takes whatever default ListItem declares for it.
     */
    fun createTextWithTitleListItem(
        text: String?,
        title: String?,
        marginBottomInDp: Int? = null,
        backgroundColorResource: Int? = R.color.colorWhite
    ): ListItem {
        return ListItem(
            type = ListItemTypes.TEXT_WITH_TITLE,
            data = TitledTextWithIconData(
                text = text,
                title = title
            ),
            settings = Settings(
                marginBottomInDp = marginBottomInDp,
                backgroundColorRes = backgroundColorResource
            )
        )
    }

    /**
     * Wraps one string in TextData under the HEADING type. Passing null for
     * backgroundColorResource drops the white default.
     */
    fun createHeadingListItem(
        text: String,
        marginBottomInDp: Int? = null,
        backgroundColorResource: Int? = R.color.colorWhite
    ): ListItem {
        return ListItem(
            type = ListItemTypes.HEADING,
            data = TextData(
                text = text
            ),
            settings = Settings(
                marginBottomInDp = marginBottomInDp,
                backgroundColorRes = backgroundColorResource
            )
        )
    }

    /**
     * Margins default to 0 rather than null, so a caller who passes nothing still gets explicit
     * zero margins. Data is Unit because a divider carries no content.
     */
    fun createShadowDividerListItem(
        marginTopInDp: Int? = 0,
        marginBottomInDp: Int? = 0,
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

    /**
     * No Settings argument is given, so margins and background come from the ListItem defaults.
     */
    fun createDividerListItem(): ListItem {
        return ListItem(
            type = ListItemTypes.DIVIDER,
            data = Unit
        )
    }

    /**
     * Packs the title, optional description, alert type and an optional embedded button into
     * AlertData. Only the top and bottom margins are set, so unlike the button, text and heading
     * builders no background colour is applied.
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
            id = id,
            data = AlertData(
                title = title,
                description = description,
                alertType = alertType,
                buttonData = buttonData
            ),
            settings = Settings(
                marginTopInDp = marginTopInDp,
                marginBottomInDp = marginBottomInDp
            )
        )
    }
}
