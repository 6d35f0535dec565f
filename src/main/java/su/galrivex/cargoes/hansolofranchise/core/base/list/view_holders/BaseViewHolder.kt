package su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Constructor with creating a view with [LayoutInflater]
     */
    constructor(layoutInflater: LayoutInflater, parent: ViewGroup, contentLayoutId: Int): this(
        layoutInflater.inflate(contentLayoutId, parent, false)
    )

    /**
     * Makes the item span the whole width of a staggered grid
     */
    protected fun disableStaggeredGridAbility() {
        itemView.layoutParams.let {
            // Only a StaggeredGridLayoutManager supplies these params; under any other layout
            // manager, or before params are set, this call does nothing.
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                it.isFullSpan = true
            }
        }
    }

}
