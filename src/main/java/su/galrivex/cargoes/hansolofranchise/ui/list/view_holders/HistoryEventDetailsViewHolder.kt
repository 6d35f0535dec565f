/*
 * Turns the title-to-value map of HistoryEventDetailsData into one styled block of text. Each
 * entry becomes one line, in the map's iteration order, with the title and its colon in bold. The
 * text view's bottom padding then comes from the settings, defaulting to zero.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TextItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.HistoryEventDetailsData
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class HistoryEventDetailsViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        BaseViewHolder(layoutInflater, parent, R.layout.text_item) {

    private companion object {
        /**
         * Passed to getPxByDp as a dp count; zero leaves no bottom padding when the settings omit
         * a value.
         */
        const val DEFAULT_MARGIN_BOTTOM_IN_PX = 0
    }

    private val binding: TextItemBinding = TextItemBinding.bind(itemView)

    fun bind(listItem: ListItem) = with(listItem) {
        showText(this)
        setupPaddings(settings)
    }

    private fun showText(listItem: ListItem) {
        val item = listItem.data as HistoryEventDetailsData
        val text = generateFormattedTextWithTitle(item)
        binding.text.text = text
    }

    /**
     * The padding is set on the text view itself, not on the root layout.
     */
    private fun setupPaddings(settings: Settings?) = with(binding.text) {
        val marginBottomInDp = settings?.marginBottomInDp ?: DEFAULT_MARGIN_BOTTOM_IN_PX
        val paddingBottom = ResourcesUtils.getPxByDp(marginBottomInDp)

        setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
        )
    }

    // One "title: value" line per entry, with the title and colon in bold
    private fun generateFormattedTextWithTitle(data: HistoryEventDetailsData): Spannable {
        val stringsList = data.strings
        val text = SpannableStringBuilder()
        // For an empty map this is -1, the loop runs zero times and the text is empty.
        val lastItemIndex = stringsList.size - 1
        stringsList.entries.forEachIndexed { index, (title, value) ->
            val formattedTitle = "$title: $value"
            // The bold range from 0 to title.length + 1 covers the title and its colon. For
            // example, "Weight" with value 5 gives "Weight: 5" with bold from 0 to 7.
            text.append(SpannableUtils.getBoldString(formattedTitle, 0, title.length + 1))
            // The newline goes only between entries, so the text never ends with an empty line.
            if (index != lastItemIndex)
                text.append('\n')
        }
        return text
    }
}
