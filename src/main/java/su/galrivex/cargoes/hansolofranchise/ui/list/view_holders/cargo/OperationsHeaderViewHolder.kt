/*
 * Binds a header for an operations list. Its data is a single route-length string, shown through
 * the kilometers string resource, and the text is hidden when the string is empty.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.OperationsHeaderItemBinding

class OperationsHeaderViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(
    layoutInflater = layoutInflater,
    parent = parent,
    contentLayoutId = R.layout.operations_header_item
) {

    private val binding = OperationsHeaderItemBinding.bind(itemView)

    fun bind(listItem: ListItem) {
        // Unchecked cast: any data that is not a String throws ClassCastException.
        val data = listItem.data as String
        showRouteLength(data)
    }

    private fun showRouteLength(routeLength: String) {
        // An empty length hides the text. The resource is still formatted with the empty string,
        // but it is not visible.
        binding.routeLengthText.isVisible = routeLength.isNotEmpty()
        binding.routeLengthText.text = ResourcesUtils.getString(R.string.kilometers, routeLength)
    }
}
