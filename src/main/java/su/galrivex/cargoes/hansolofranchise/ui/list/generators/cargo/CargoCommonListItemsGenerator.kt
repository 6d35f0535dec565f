/*
 * Provides factory methods for common cargo screen list items: a shadow divider, a plain divider,
 * a heading, a button, and a titled text. Each method only packs its arguments into a ListItem
 * with a ListItemTypes type, a data payload and optional Settings for margins and background. The
 * class keeps no state, so its methods can be called in any order and from a single shared
 * instance. The heading and the titled text items are always given a white background.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ProgressingButtonType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

/**
 * Margin defaults are not uniform: the shadow divider defaults to 0 dp for both margins, while the
 * other items default to null in Settings.
 */
class CargoCommonListItemsGenerator {

    /**
     * Создание [ListItem] с разделителем с обычной тенью.
     * @param marginTop внешний отступ элемента сверху.
     * @param marginBottom внешний отступ элемента снизу.
     */
    fun createShadowDividerListItem(
        marginTop: Int = 0,
        marginBottom: Int = 0
    ) = ListItem(
        type = ListItemTypes.SHADOW_DIVIDER,
        data = Unit,
        settings = Settings(
            marginTopInDp = marginTop,
            marginBottomInDp = marginBottom
        )
    )

    /** Создание [ListItem] с разделителем. */
    fun createDividerListItem() = ListItem(
        type = ListItemTypes.DIVIDER,
        data = Unit
    )

    /**
     * Создание [ListItem] заголовка на белом фоне.
     * @param text текст заголовка.
     * @param paddingBottom внешний отступ элемента снизу.
     */
    fun createHeadingListItem(text: String, paddingBottom: Int? = null): ListItem {
        // Despite its name, paddingBottom is applied as the bottom margin. A null value is passed
        // through as a null marginBottomInDp.
        return ListItem(
            type = ListItemTypes.HEADING,
            data = TextData(text),
            settings = Settings(
                marginBottomInDp = paddingBottom,
                backgroundColorRes = R.color.colorWhite
            )
        )
    }

    /**
     * Создание [ListItem] с кнопкой.
     * @param id идентификатор [ListItem]
     */
    fun createButtonListItem(
        id: String,
        text: String,
        isLoading: Boolean = false,
        isEnabled: Boolean = true,
        marginBottomInDp: Int? = null,
        backgroundColorRes: Int? = null,
        type: ProgressingButtonType
    ) = ListItem(
        type = ListItemTypes.BUTTON,
        id = id,
        data = ButtonData(
            text = text,
            isLoading = isLoading,
            isEnabled = isEnabled,
            type = type
        ),
        settings = Settings(
            marginBottomInDp = marginBottomInDp,
            backgroundColorRes = backgroundColorRes
        )
    )

    /**
     * Creates a TEXT_WITH_TITLE item on a white background. The title and the text may each be
     * null and are passed as they are, and the optional help hint is attached to the item's data.
     */
    fun createTextWithTitleListItem(
        text: String?,
        title: String?,
        bottomMargin: Int? = null,
        helpHintData: HelpHintData? = null
    ) = ListItem(
        type = ListItemTypes.TEXT_WITH_TITLE,
        data = TitledTextWithIconData(title = title, text = text, helpHintData = helpHintData),
        settings = Settings(
            marginBottomInDp = bottomMargin,
            backgroundColorRes = R.color.colorWhite
        )
    )
}
