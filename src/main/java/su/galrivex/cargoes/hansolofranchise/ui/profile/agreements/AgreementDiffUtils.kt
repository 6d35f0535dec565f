/*
 * DiffUtil callback for agreement lists: rows are matched by link and rebound only when the
 * agreements are not equal.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.agreements

import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement

/**
 * One agreement is one link.
 */
class AgreementDiffUtils(
    private val oldList: List<Agreement>,
    private val newList: List<Agreement>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Two agreements with the same link are the same row, so a changed title updates the row in
     * place instead of replacing it.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].link == newList[newItemPosition].link

    /**
     * Compared with Agreement's equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
