/*
 * Pairs nullable text with an optional color resource, null by default.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import androidx.annotation.ColorRes

data class TextData(
    val text: String?,
    @ColorRes val textColorResource: Int? = null
)
