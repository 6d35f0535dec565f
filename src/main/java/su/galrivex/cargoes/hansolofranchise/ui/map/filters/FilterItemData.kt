package su.galrivex.cargoes.hansolofranchise.ui.map.filters

/**
 * Equality compares all three fields, so items differing only in spacer are unequal.
 */
data class FilterItemData(
    val title: String,
    val description: String? = null,
    val spacer: Boolean = false
)
