/*
 * Shows a ChipData entry as a card with its name, coloured by selection state, and forwards taps
 * to a listener along with the chip's id. bind stores the data and listener, then sets the text,
 * the colours and the click handler in that order. The private helpers read the stored fields, so
 * they fall back to null text or unselected colours if no data is stored.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ChipItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ChipData

class ChipViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.chip_item) {

    private val binding = ChipItemBinding.bind(itemView)

    private var chipData: ChipData? = null
    private var listener: ChipViewHolderListener? = null

    fun bind(
        chipData: ChipData,
        listener: ChipViewHolderListener,
    ) {
        this.chipData = chipData
        this.listener = listener

        showName()
        setupSelection()
        setupListener()
    }

    private fun showName() {
        binding.nameText.text = chipData?.name
    }

    private fun setupSelection() {
        // Missing data counts as unselected.
        val isSelected = chipData?.isSelected ?: false
        // A selected chip gets a colorBlue card with colorWhite text, and an unselected one gets a
        // colorPastelBlue card with colorBlue text. Both colours are set on every bind, so a
        // reused holder never keeps the previous chip's look.
        val backgroundColorRes = if (isSelected) R.color.colorBlue else R.color.colorPastelBlue
        val textColorRes = if (isSelected) R.color.colorWhite else R.color.colorBlue
        binding.root.setCardBackgroundColor(ResourcesUtils.getColor(backgroundColorRes))
        binding.nameText.setTextColor(ResourcesUtils.getColor(textColorRes))
    }

    private fun setupListener() {
        binding.root.setOnClickListener {
            // The id is read at tap time, so it always comes from the data of the latest bind.
            listener?.onChipSelected(chipData?.id)
        }
    }

    interface ChipViewHolderListener {
        fun onChipSelected(chipId: String?)
    }
}
