/*
 * Bundles optional list item margins in dp, background, text appearance and icon tint resources,
 * plus display flags; every field defaults to null or false.
 */
package su.galrivex.cargoes.hansolofranchise.core.data.list_item

data class Settings(
    val marginTopInDp: Int? = null,
    val marginBottomInDp: Int? = null,
    val marginStartInDp: Int? = null,
    val marginEndInDp: Int? = null,
    val backgroundDrawableRes: Int? = null,
    val backgroundColorRes: Int? = null,
    val textAppearanceResource: Int? = null,
    val isLast: Boolean = false,
    val isAdaptive: Boolean = false,
    val hideTopDivider: Boolean = false,
    val iconTintColor: Int? = null
)
