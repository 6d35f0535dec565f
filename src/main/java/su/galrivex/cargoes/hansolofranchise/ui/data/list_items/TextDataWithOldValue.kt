/*
 * Keeps the current text next to its previous value, plus an optional color resource.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import androidx.annotation.ColorRes

data class TextDataWithOldValue(
    val text: String?,
    val oldValue: String?,
    @ColorRes val textColorResource: Int? = null
)
