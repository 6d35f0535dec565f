package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Supplies the loading row that the paginate library appends to the list.
 */
class LoadingListItemCreator(private val layoutInflater: LayoutInflater) : com.paginate.recycler.LoadingListItemCreator {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The library's signature allows a null parent; a null here throws.
        return PaginationLoaderViewHolder(layoutInflater = layoutInflater, parent = parent!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Здесь можно установить какие-либо обработчики, данные и т.д. Это происходит прямо перед отображением
    }
}
