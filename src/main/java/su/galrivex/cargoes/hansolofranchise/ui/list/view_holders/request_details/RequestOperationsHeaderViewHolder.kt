/*
 * Fills the collapsible header above a request's operations list: title, route length, a chevron
 * for the expanded state, and a bottom padding taken from the item's settings. Clicks on the
 * chevron or anywhere on the row are passed to the HeadingExpandableViewHolderListener together
 * with the bound item. The holder itself only reads isExpanded and never changes it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.RequestOperationsHeaderItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details.RequestOperationsHeaderData
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingExpandableViewHolder

class RequestOperationsHeaderViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.request_operations_header_item) {

    private val binding = RequestOperationsHeaderItemBinding.bind(itemView)

    fun bind(
        listItem: ListItem,
        listener: HeadingExpandableViewHolder.HeadingExpandableViewHolderListener?
    ) {
        // The cast throws ClassCastException for any other data type.
        val headerData = listItem.data as RequestOperationsHeaderData

        showTitle(headerData)
        showRouteLength(headerData)
        setupExpandButton(headerData)
        setupPaddings(listItem.settings)
        setupListeners(listener, listItem)
    }

    private fun showTitle(data: RequestOperationsHeaderData) {
        binding.titleText.text = data.text
    }

    private fun showRouteLength(data: RequestOperationsHeaderData) {
        binding.routeLengthText.text = data.routeLength
    }

    private fun setupExpandButton(data: RequestOperationsHeaderData) {
        val isExpanded = data.isExpanded

        // An up chevron marks an expanded section, and a down chevron marks a collapsed one.
        val expandButtonDrawableId = if (isExpanded) {
            R.drawable.ic_chevron_up
        } else {
            R.drawable.ic_chevron_down
        }

        binding.expandButton.setImageResource(expandButtonDrawableId)
    }

    private fun setupPaddings(settings: Settings?) {
        // A null settings or a null marginBottomInDp falls back to 16 dp before conversion to
        // pixels. Only the bottom padding changes; the other three are read back from the view, so
        // the layout's own values survive rebinding.
        val paddingBottom = settings?.marginBottomInDp ?: DEFAULT_VERTICAL_PADDING
        val paddingBottomInPx = ResourcesUtils.getPxByDp(paddingBottom)

        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            paddingBottomInPx
        )
    }

    private fun setupListeners(
        headingExpandableViewHolderListener: HeadingExpandableViewHolder.HeadingExpandableViewHolderListener?,
        listItem: ListItem
    ) {
        // Both listeners are set again on each bind so they capture the current listItem. With a
        // null listener the clicks do nothing.
        binding.expandButton.setOnClickListener { headingExpandableViewHolderListener?.onExpandButtonClicked(listItem) }
        binding.root.setOnClickListener { headingExpandableViewHolderListener?.onExpandButtonClicked(listItem) }
    }

    private companion object {
        /**
         * Value in dp, used only for the bottom padding.
         */
        const val DEFAULT_VERTICAL_PADDING = 16
    }
}
