/*
 * Shows a horizontally scrolling row of benefit cards inside a single list item. All setup runs
 * once in init. setupList gives the inner list a horizontal LinearLayoutManager and the
 * BusinessProcessBenefitsAdapter. showBenefits then fills that adapter from
 * BusinessProcessBenefitsGenerator. With no bind method, the content is fixed when the holder is
 * constructed and stays the same when the holder is recycled.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.databinding.BusinessProcessBenefitsItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.multiservice.BusinessProcessBenefitsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.multiservice.BusinessProcessBenefitsGenerator

class BusinessProcessBenefitsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder(layoutInflater, parent, R.layout.business_process_benefits_item) {

    private val binding = BusinessProcessBenefitsItemBinding.bind(itemView)

    private val adapter = BusinessProcessBenefitsAdapter(layoutInflater)
    private val generator = BusinessProcessBenefitsGenerator()

    init {
        setupList()
        showBenefits()
    }

    private fun setupList() {
        // The false argument means the layout is not reversed, so the first generated benefit sits
        // at the start edge.
        val manager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        ListExtension(binding.root).apply {
            setLayoutManager(manager)
            setAdapter(adapter)
        }
    }

    private fun showBenefits() {
        val items = generator.createBenefits()
        adapter.updateItems(items)
    }
}
