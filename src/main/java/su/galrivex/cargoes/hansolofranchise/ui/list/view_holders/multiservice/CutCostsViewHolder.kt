/*
 * Shows the cut-costs description with the monopoly fuel title inside it as a tappable link. bind
 * stores the listener, then formatDescription finds the title in the description. It makes that
 * range clickable, wired to onMonopolyFuelClicked. When the result is not null, it also adds
 * bullet spans at line breaks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.CutCostsItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class CutCostsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder(layoutInflater, parent, R.layout.cut_costs_item) {

    private val binding = CutCostsItemBinding.bind(itemView)
    private lateinit var listener: CutCostsViewHolderListener

    fun bind(listener: CutCostsViewHolderListener) {
        // This assignment must come first, because the method reference in formatDescription reads
        // the lateinit listener and throws UninitializedPropertyAccessException if it is unset.
        this.listener = listener

        setupDescription()
    }

    private fun setupDescription() {
        val description = formatDescription()
        binding.descriptionText.apply {
            text = description
            // Without LinkMovementMethod the text view does not deliver taps to clickable spans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun formatDescription(): Spannable? {
        val title = ResourcesUtils.getString(R.string.title_monopoly_fuel)
        val descriptionText = ResourcesUtils.getString(R.string.description_cut_costs)
        // Only the first occurrence is linked; for example, a four-character title at index 10
        // gives the range 10 to 14.
        val startIndex = descriptionText.indexOf(title)
        val endIndex = startIndex + title.length
        val linkDescription = SpannableUtils.getClickableString(
            descriptionText,
            startIndex,
            endIndex,
            listener::onMonopolyFuelClicked
        )
        return linkDescription?.also {
            SpannableUtils.setSpanToBulletedForAllBreakLines(it)
        }
    }

    interface CutCostsViewHolderListener {
        fun onMonopolyFuelClicked()
    }
}
