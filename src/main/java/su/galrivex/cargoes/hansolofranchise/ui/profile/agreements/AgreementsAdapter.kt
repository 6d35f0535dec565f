/*
 * Creates an AgreementViewHolder for each row and binds each agreement with the shared click
 * listener. Updates go through DiffUtil: the current list is compared with the incoming one, then
 * the new items and the computed diff are applied together.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.agreements

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater

class AgreementsAdapter(
    layoutInflater: LayoutInflater,
    val onItemClickListener: OnItemLinkClickListener?
) : BaseAdapter<Agreement, AgreementViewHolder>(
    layoutInflater
), DiffUtilsUpdater<Agreement> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgreementViewHolder =
        AgreementViewHolder(layoutInflater, parent)

    override fun onBindViewHolder(holder: AgreementViewHolder, item: Agreement) =
        holder.bind(item, onItemClickListener)

    override fun updateWithDiffUtils(items: List<Agreement>) {
        // Compares the adapter's current items with the incoming list, so this must run before the
        // update replaces them; calculateDiff runs on the calling thread.
        val diffUtil = DiffUtil.calculateDiff(AgreementDiffUtils(this.items, items))
        updateItemsWithDiffUtil(items, diffUtil)
    }

}
