/*
 * Shows a selectable history row whose long text can be collapsed and expanded. `bind` stores the
 * item, the `SelectionData` and the listener in `lateinit` fields, then sets the text, background
 * and handlers. Text longer than 70 characters starts collapsed to two ellipsized lines and shows
 * a chevron button. The button's handler toggles between two lines and unlimited lines.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SiteHistoryItemBinding

class SiteHistorySelectViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.site_history_item) {

    private val binding = SiteHistoryItemBinding.bind(itemView)

    private lateinit var listItem: ListItem
    private lateinit var selectionData: SelectionData
    private lateinit var listener: SiteHistorySelectViewHolderListener

    fun bind(listItem: ListItem, listener: SiteHistorySelectViewHolderListener) {
        this.listItem = listItem
        // The cast throws `ClassCastException` unless the data is `SelectionData`.
        this.selectionData = listItem.data as SelectionData
        this.listener = listener

        showSelectText()
        setupBackground()
        setupListeners()
    }

    private fun showSelectText() {
        binding.selectText.text = selectionData.name

        // The limit counts characters, not rendered lines. A 71-character name collapses even if
        // it would fit on two lines.
        val moreThan70 = binding.selectText.text.length > 70

        binding.editButton.visibility = if (moreThan70) View.VISIBLE else View.GONE
        if (moreThan70) {
            binding.selectText.maxLines = 2
            binding.selectText.ellipsize = TextUtils.TruncateAt.END
            binding.editButton.setImageResource(R.drawable.ic_chevron_down)
        } else {
            // These resets matter because holders are reused: without them, a short row bound
            // after a long one would keep the two-line limit and the ellipsis.
            binding.selectText.maxLines = Int.MAX_VALUE
            binding.selectText.ellipsize = null
        }
        // A null `settings` or a missing appearance falls back to `Typography_Body1`.
        val textAppearance = listItem.settings?.textAppearanceResource
            ?: R.style.Typography_Body1
        TextViewCompat.setTextAppearance(binding.selectText, textAppearance)
    }

    private fun setupBackground() {
        // Both branches set a color on each bind, so no stale selection color is left on a reused
        // row.
        val backgroundColor = if (selectionData.isSelected) {
            ResourcesUtils.getColor(R.color.colorGrey16)
        } else {
            ResourcesUtils.getColor(R.color.colorWhite)
        }
        binding.root.setBackgroundColor(backgroundColor)
    }

    private fun setupListeners() {
        binding.root.setOnClickListener {
            listener.onItemSelected(listItem)
        }
        // The button is visible only for text over 70 characters, so only those rows can reach
        // this toggle.
        binding.editButton.setOnClickListener {
            // More than two laid-out lines means the text is expanded, so the handler collapses it
            // to two lines. Otherwise it lifts the limit and shows the up chevron.
            if (binding.selectText.lineCount > 2) {
                binding.editButton.setImageResource(R.drawable.ic_chevron_down)
                binding.selectText.maxLines = 2
            } else {
                binding.editButton.setImageResource(R.drawable.ic_chevron_up)
                binding.selectText.maxLines = Int.MAX_VALUE
            }
        }
    }

    interface SiteHistorySelectViewHolderListener {
        fun onItemSelected(listItem: ListItem)
    }
}
