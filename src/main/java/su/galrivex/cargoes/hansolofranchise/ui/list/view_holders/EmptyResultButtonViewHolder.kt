/*
 * Shows two stacked full-width Compose buttons in a RecyclerView row. The holder inflates
 * compose_item_view, whose root hosts Compose content, and each call to bind replaces that
 * content. Both buttons report back through ButtonViewHolderListener with a copy of the bound
 * item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemViewBinding
import ui.MonoButton
import ui.MonoButtonColor

/**
 * Buttons under an empty search result. Each click reports the item with the id of its button:
 * "SUBSCRIPTION" to track the search, "LOAD_ME" to make a load request.
 */
class EmptyResultButtonViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.compose_item_view) {

    private val binding: ComposeItemViewBinding = ComposeItemViewBinding.bind(itemView)

    /**
     * A null listener leaves both buttons drawn but inert.
     */
    fun bind(item: ListItem, listener: ButtonViewHolder.ButtonViewHolderListener?) {
        binding.root.setContent {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                MonoButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.title_track),
                    onClick = { listener?.onButtonClicked(item.copy(id = "SUBSCRIPTION")) }
                )
                // Only this button sets a color; the first keeps MonoButton's default.
                MonoButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.button_make_request),
                    color = MonoButtonColor.Secondary,
                    onClick = { listener?.onButtonClicked(item.copy(id = "LOAD_ME")) }
                )
            }
        }
    }
}
