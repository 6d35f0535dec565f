/*
 * Shows a list row whose repeat button reports clicks to a LoadingErrorViewHolderListener. The two
 * bind overloads share the item and listener fields. Only the overload that takes an item applies
 * its margins and background through setupView. Both overloads register the click handler through
 * setupListener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.LoadingErrorItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.getPx
import su.galrivex.cargoes.hansolofranchise.utils.updateMargins

class LoadingErrorViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(
    layoutInflater = layoutInflater,
    parent = parent,
    contentLayoutId = R.layout.loading_error_item,
) {
    private var item: ListItem? = null
    private var listener: LoadingErrorViewHolderListener? = null

    private val binding = LoadingErrorItemBinding.bind(itemView)

    /**
     * This overload leaves item untouched and skips setupView, so margins and background stay as
     * an earlier bind or the layout left them.
     */
    fun bind(listener: LoadingErrorViewHolderListener) {
        this.listener = listener

        setupListener()
    }

    fun bind(
        item: ListItem,
        listener: LoadingErrorViewHolderListener,
    ) {
        this.item = item
        this.listener = listener

        setupView()
        setupListener()
    }

    /**
     * The lambda reads the listener field when the click happens, so a later bind redirects
     * clicks. Re-registering replaces the previous click handler instead of adding another.
     */
    private fun setupListener() {
        binding.repeatButton.setOnClickListener {
            listener?.onRepeatLoadingButtonClicked()
        }
    }

    private fun setupView() {
        val item = item ?: return

        // A missing settings object or margin value becomes 0 dp; e.g. only marginTopInDp = 8
        // gives a top margin of 8.getPx() and zero on the other sides.
        val marginStartDp = item.settings?.marginStartInDp ?: 0
        val marginTopDp = item.settings?.marginTopInDp ?: 0
        val marginEndDp = item.settings?.marginEndInDp ?: 0
        val marginBottomDp = item.settings?.marginBottomInDp ?: 0

        binding.root.updateMargins(
            left = marginStartDp.getPx(),
            top = marginTopDp.getPx(),
            right = marginEndDp.getPx(),
            bottom = marginBottomDp.getPx(),
        )

        // With no drawable resource, the root keeps whatever background it already has.
        item.settings?.backgroundDrawableRes?.let { backgroundDrawableRes ->
            binding.root.setBackgroundResource(backgroundDrawableRes)
        }
    }

    interface LoadingErrorViewHolderListener {

        fun onRepeatLoadingButtonClicked()
    }
}
