/*
 * Shows contractor names as text rows and updates them by diffing the old and new lists.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.companies.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater

class CompaniesAdapter(
    layoutInflater: LayoutInflater
) : BaseAdapter<String, CompaniesViewHolder>(layoutInflater), DiffUtilsUpdater<String> {
    /**
     * Every row uses the same holder, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompaniesViewHolder {
        return CompaniesViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: CompaniesViewHolder, item: String) {
        holder.bind(item)
    }

    /**
     * CompaniesDiffUtils compares the incoming items with the current rows.
     */
    override fun updateWithDiffUtils(items: List<String>) {
        // Current adapter items without nulls are compared against the incoming list
        val oldData = getItems().filterNotNull()
        val newData = items

        // The diff runs from the null-free current list to the new one and is handed to
        // updateItemsWithDiffUtil together with newData, so the rows and the stored items follow
        // the same list.
        DiffUtil.calculateDiff(CompaniesDiffUtils(oldData, newData))
            .also { updateItemsWithDiffUtil(newData, it) }
    }
}
