/*
 * Shows the set-limits description with the monopoly fuel title inside it as a tappable link. bind
 * stores the listener. formatDescription then locates that title and passes its range with
 * listener::onMonopolyFuelClicked to SpannableUtils.getClickableString. The result, which may be
 * null, goes straight to the text view, and unlike the cut-costs holder, no bullet spans are
 * added.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ReduceCostsTodayItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class ReduceCostsTodayViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder(layoutInflater, parent, R.layout.reduce_costs_today_item) {

    private val binding = ReduceCostsTodayItemBinding.bind(itemView)
    private lateinit var listener: ReduceCostsTodayViewHolderListener

    fun bind(listener: ReduceCostsTodayViewHolderListener) {
        this.listener = listener

        // Runs after the assignment because creating the method reference reads the lateinit
        // listener.
        setupLimitsDescription()
    }

    private fun setupLimitsDescription() {
        val description = formatDescription()
        binding.limitsDescriptionText.apply {
            text = description
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun formatDescription(): Spannable? {
        val limits = ResourcesUtils.getString(R.string.title_monopoly_fuel)
        val descriptionText = ResourcesUtils.getString(R.string.description_set_limits)
        val startIndex = descriptionText.indexOf(limits)
        // The range covers the first match only; for example, a four-character title at index 5
        // yields start 5 and end 9.
        val endIndex = startIndex + limits.length
        return SpannableUtils.getClickableString(
            descriptionText,
            startIndex,
            endIndex,
            listener::onMonopolyFuelClicked
        )
    }

    interface ReduceCostsTodayViewHolderListener {
        fun onMonopolyFuelClicked()
    }
}
