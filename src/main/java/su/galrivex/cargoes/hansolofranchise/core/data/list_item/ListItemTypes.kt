/*
 * Lists the row kinds a ListItem can name through its nullable type field, from input controls to
 * cargo rows.
 */
package su.galrivex.cargoes.hansolofranchise.core.data.list_item

enum class ListItemTypes {
    SELECT,
    CHECKBOX,
    RADIO_BUTTON,
    RADIO_GROUP,
    LINK,
    BUTTON,
    HEADER,
    LIST,
    TEXT,
    INPUT_TEXT,
    INLINE_SELECT,
    SWITCH,
    SHADOW_DIVIDER,
    DIVIDER,
    /**
     * Heading levels are separate constants rather than one type with a level value.
     */
    HEADING,
    HEADING2,
    HEADING3,
    HEADING4,
    HEADING_EXPANDABLE,
    TEXT_WITH_TITLE,
    OPERATION,
    CAPTION,
    EXPANDABLE_TEXT,
    ITEM,
    LOADER,
    ERROR,
    PERIOD,
    BANNER,
    PROPERTY,
    ALERT,
    SIGNATURE_STAMPS,
    SPANNABLE_TEXT,
    REMARK,
    TRANSPORTATION,
    OBLIGATORY_TRANSPORTATION,
    CARGO,
    PLACEHOLDER,
    CHIPS
}
