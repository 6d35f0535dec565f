/*
 * Binds a TextData heading into a Heading2 row and styles it from the item's Settings, using fixed
 * defaults for whatever Settings leaves null. Text and background go through the
 * BaseHeadingViewHolder helpers updateText and updateBackgroundColor. Padding and text appearance
 * are set directly on this layout's binding. Every property is set on every bind, so a reused
 * holder never keeps a previous item's style.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.Heading2ItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData

class Heading2ViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseHeadingViewHolder(layoutInflater, parent, R.layout.heading2_item) {

    private val binding = Heading2ItemBinding.bind(itemView)

    fun bind(item: ListItem) {
        // The cast throws if the item's data is not TextData.
        updateText((item.data as TextData).text)
        setupPaddings(item.settings)
        setupBackground(item.settings)
        setupTextAppearance(item.settings)
    }

    private fun setupPaddings(settings: Settings?) {
        // The margin values from Settings become vertical padding, with 16 dp for any side that is
        // unset. The dp values are converted to pixels and then truncated to Int.
        val topPadding = settings?.marginTopInDp ?: DEFAULT_VERTICAL_PADDING
        val bottomPadding = settings?.marginBottomInDp ?: DEFAULT_VERTICAL_PADDING
        val topPaddingInPx = ResourcesUtils.getPxByDp(topPadding).toInt()
        val bottomPaddingInPx = ResourcesUtils.getPxByDp(bottomPadding).toInt()
        binding.root.updatePadding(top = topPaddingInPx, bottom = bottomPaddingInPx)
    }

    private fun setupBackground(settings: Settings?) {
        // Defaults to a white background when Settings gives no colour resource.
        val backgroundColorRes = settings?.backgroundColorRes ?: R.color.colorWhite
        val backgroundColor = ResourcesUtils.getColor(backgroundColorRes)
        updateBackgroundColor(backgroundColor)
    }

    private fun setupTextAppearance(settings: Settings?) {
        // Falls back to Typography_Subtitle1 when Settings names no text appearance.
        val textAppearance = settings?.textAppearanceResource ?: R.style.Typography_Subtitle1
        TextViewCompat.setTextAppearance(binding.text, textAppearance)
    }

    private companion object {
        const val DEFAULT_VERTICAL_PADDING = 16
    }
}
