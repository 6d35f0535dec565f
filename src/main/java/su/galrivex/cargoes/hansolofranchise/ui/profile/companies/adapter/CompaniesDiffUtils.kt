package su.galrivex.cargoes.hansolofranchise.ui.profile.companies.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback for string lists. A string is both its own identity and its content, so an
 * edited string counts as one row removed and another inserted, never as a changed row.
 */
class CompaniesDiffUtils(
    private val oldList: List<String>,
    private val newList: List<String>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
