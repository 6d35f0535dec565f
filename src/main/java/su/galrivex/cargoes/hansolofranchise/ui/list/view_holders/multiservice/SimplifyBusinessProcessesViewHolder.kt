/*
 * Shows a fixed bulleted description: the string resource is read and formatted by
 * SpannableUtils.getBulletedString.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SimplifyBusinessProcessesItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class SimplifyBusinessProcessesViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder(layoutInflater, parent, R.layout.simplify_business_processes_item) {

    private val binding = SimplifyBusinessProcessesItemBinding.bind(itemView)

    /**
     * There is no bind method, so the text is set once at construction and stays the same whenever
     * the holder is reused.
     */
    init {
        val description = ResourcesUtils.getString(R.string.description_simplify_business_processes)
        binding.descriptionText.text = SpannableUtils.getBulletedString(description)
    }
}
