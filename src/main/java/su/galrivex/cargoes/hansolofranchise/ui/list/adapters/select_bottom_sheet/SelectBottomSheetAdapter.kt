/*
 * Feeds a bottom-sheet selection list in which every row is a SelectBottomSheetViewHolder, so
 * viewType is ignored when holders are created. Each bind passes the item together with the one
 * listener given at construction, so all rows report to the same receiver.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.select_bottom_sheet

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.select_bottom_sheet.SelectBottomSheetViewHolder

class SelectBottomSheetAdapter(
    layoutInflater: LayoutInflater,
    private val listener: SelectBottomSheetViewHolder.SelectBottomSheetViewHolderListener
) : BaseAdapter<SelectBottomSheetItem, SelectBottomSheetViewHolder>(layoutInflater) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectBottomSheetViewHolder {
        return SelectBottomSheetViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: SelectBottomSheetViewHolder, item: SelectBottomSheetItem) {
        return holder.bind(item, listener)
    }
}
