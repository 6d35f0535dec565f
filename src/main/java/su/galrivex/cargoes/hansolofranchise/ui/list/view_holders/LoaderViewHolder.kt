/*
 * Shows a loading row that, once laid out, grows to fill the parent's height below its top edge. A
 * draw listener added in init calls setupSize on every draw pass. After the first enlargement,
 * notdrawed is cleared and later passes return at once. bind only stores the settings and applies
 * the background.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.LoaderItemBinding

class LoaderViewHolder(
    layoutInflater: LayoutInflater,
    private val parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.loader_item) {

    private val binding = LoaderItemBinding.bind(itemView)
    private var settings: Settings? = null

    /**
     * Stays true until the root has been enlarged once. Nothing shown sets it back, so a rebound
     * holder is not resized again.
     */
    private var notdrawed = true


    init {
        // Registered once per holder and never removed, so it fires on every draw of the view
        // tree.
        itemView.viewTreeObserver.addOnDrawListener {
            setupSize()
        }
    }

    // Stretches the loader once to fill the space left below it in the parent
    private fun setupSize() {
        if (!notdrawed) return

        val below = itemView.top
        // For example, parent height 1000 and item top 400 give 600px of room.
        val h = parent.height - below

        // The row only ever grows. If the room below is not larger than its current height,
        // nothing changes and the check repeats on the next draw.
        if (h > itemView.height) {
            with(binding.root) {
                val lp = layoutParams
                lp.height = h
                // Assigning layoutParams again asks for a new layout with the new height.
                layoutParams = lp
                notdrawed = false
            }
        }
    }

    fun bind(item: ListItem) {
        settings = item.settings
        setupBackgroundColor()
    }

    private fun setupBackgroundColor() {
        // 0 is a fully transparent colour, so an item without a colour clears any earlier
        // background.
        binding.root.setBackgroundColor(settings?.backgroundColorRes?.let { ResourcesUtils.getColor(it) } ?: 0)
    }
}
