/*
 * Shows a progress bar as a load-state row of a paged list while loading is in progress, and hides
 * it for every other load state.
 */
package su.galrivex.cargoes.hansolofranchise.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentListItemLoadStateBinding

class ListLoadStateAdapter : LoadStateAdapter<ListLoadStateAdapter.LoadStateViewHolder>() {


    override fun onBindViewHolder(
        holder: LoadStateViewHolder,
        loadState: LoadState
    ) {
        // Only Loading shows the spinner. Error and NotLoading both set it to GONE, so this row
        // offers no retry control.
        with(holder.binding.itemLoadProgressBar) {
            visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        // The view is inflated without being attached to the parent, because RecyclerView attaches
        // item views itself. The binding is then created from that inflated view.
        val view = FragmentListItemLoadStateBinding
            .bind(LayoutInflater.from(parent.context).inflate(
            R.layout.fragment_list_item_load_state,
            parent,
            false)
        )

        return LoadStateViewHolder(view)
    }

    class LoadStateViewHolder(val binding: FragmentListItemLoadStateBinding) : RecyclerView.ViewHolder(binding.root)
}
