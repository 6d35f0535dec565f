/*
 * Factory methods that build ListItem rows for the fuel account details screen: shadow dividers,
 * headings, label-value properties and buttons. Each call returns a new ListItem whose type tag
 * selects the row kind, with spacing passed through Settings in dp. Property values go through a
 * private formatter that converts any Number to Double and formats it as a price.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.fuel_account_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PropertyData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData

/**
 * Вспомогательный генератор общих элементов экрана "Подробно о счете"
 */
class FuelAccountDetailsCommonListItemsGenerator {

    /**
     * A divider has no payload, so data is Unit; its margins default to 0 rather than null, unlike
     * the other factories.
     */
    fun createShadowDividerListItem(marginTop: Int = 0, marginBottom: Int = 0): ListItem {
        return ListItem(
            type = ListItemTypes.SHADOW_DIVIDER,
            data = Unit,
            settings = Settings(
                marginTopInDp = marginTop,
                marginBottomInDp = marginBottom
            )
        )
    }

    /**
     * paddingBottom is stored as the bottom margin, and null leaves it unset; the white background
     * is always applied.
     */
    fun createHeadingListItem(text: String, paddingBottom: Int? = null) = ListItem(
        type = ListItemTypes.HEADING,
        data = TextData(
            text = text
        ),
        settings = Settings(
            marginBottomInDp = paddingBottom,
            backgroundColorRes = R.color.colorWhite
        )
    )

    /**
     * A null value is formatted as 0f, so the row shows a zero price instead of being left out.
     */
    fun createPropertyListItemWithCurrencyFormattedValue(
        label: String,
        value: Number?,
        marginTop: Int? = null,
        marginBottom: Int? = null
    ) = ListItem(
        type = ListItemTypes.PROPERTY,
        data = PropertyData(
            label = label,
            value = getFormattedWithCurrencyValue(value ?: 0f)
        ),
        settings = Settings(
            marginTopInDp = marginTop,
            marginBottomInDp = marginBottom
        )
    )

    fun createButtonListItem(
        itemId: String,
        buttonData: ButtonData,
        settings: Settings
    ) = ListItem(
        type = ListItemTypes.BUTTON,
        id = itemId,
        data = buttonData,
        settings = settings
    )

    private fun getFormattedWithCurrencyValue(value: Number) = FormatUtils.formatPrice(value.toDouble())
}
