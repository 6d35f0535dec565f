/*
 * Renders an empty-search message, a title and a description, inside a list, and applies a
 * background colour and vertical padding from the item's Settings. When Settings.isAdaptive is
 * true, a draw listener stretches the row once so that it reaches the parent's bottom edge. The
 * fields notdrawed, initialHeight and drawListener carry this state across binds. bind restores
 * the first recorded height and re-registers the listener, so a reused holder starts again from
 * its original size.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.EmptySearchItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData

class EmptySearchViewHolder(
    layoutInflater: LayoutInflater,
    private val parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.empty_search_item) {

    private val binding = EmptySearchItemBinding.bind(itemView)
    private var titledTextWithIconData: TitledTextWithIconData? = null
    private var settings: Settings? = null

    /**
     * Stays true until the adaptive stretch has been applied for the current bind; bind sets it
     * back to true.
     */
    private var notdrawed = true
    /**
     * The layout height from before the first stretch, captured once and restored on every later
     * bind.
     */
    private var initialHeight: Int? = null
    /**
     * Kept as a single instance so that removeOnDrawListener in bind detaches exactly what an
     * earlier bind attached.
     */
    private val drawListener = ViewTreeObserver.OnDrawListener { setupSize() }

    // Stretches the item down to the parent's bottom edge once, when there is free space
    private fun setupSize() {
        if (notdrawed) {
            val myPositionY = itemView.top
            val parentBottomY = parent.bottom
            // Example: a row top at 400 px and a parent bottom at 1000 px give 600 px. The row is
            // stretched only if 600 exceeds its current height, so a row already taller than the
            // space below it keeps its size.
            val myNewHeight = parentBottomY - myPositionY

            if (myNewHeight > itemView.height) {
                // Captured only before the first resize, so it holds the layout's own height and
                // not a stretched one.
                if (initialHeight == null) initialHeight = itemView.layoutParams.height
                binding.root.updateLayoutParams { height = myNewHeight }
                notdrawed = false
            }
        }
    }

    fun bind(item: ListItem) {
        titledTextWithIconData = item.data as TitledTextWithIconData
        settings = item.settings
        notdrawed = true
        initialHeight?.let { h -> binding.root.updateLayoutParams { height = h } }
        // The listener is removed first so that repeated binds never stack listeners.
        itemView.viewTreeObserver.removeOnDrawListener(drawListener)
        if (settings != null && settings!!.isAdaptive) {
            itemView.viewTreeObserver.addOnDrawListener(drawListener)
        }
        setupBackgroundColor()
        setupPadding()

        showEmptySearch()
    }

    private fun showEmptySearch() {
        binding.emptyScreenView.titleText.text = titledTextWithIconData?.title
        binding.descriptionText.text = titledTextWithIconData?.text
    }

    private fun setupBackgroundColor() {
        // Without a colour resource the background becomes 0, which is a fully transparent colour
        // int.
        val backgroundColor = settings?.backgroundColorRes?.let { ResourcesUtils.getColor(it) } ?: 0
        binding.root.setBackgroundColor(backgroundColor)
    }

    private fun setupPadding() {
        // The Settings margins are applied as padding inside the root, with 0 dp for any side that
        // is unset.
        val topMargin =
            ResourcesUtils.getPxByDp(settings?.marginTopInDp ?: 0).toInt()
        val bottomMargin =
            ResourcesUtils.getPxByDp(settings?.marginBottomInDp ?: 0).toInt()
        binding.root.updatePadding(top = topMargin, bottom = bottomMargin)
    }
}
