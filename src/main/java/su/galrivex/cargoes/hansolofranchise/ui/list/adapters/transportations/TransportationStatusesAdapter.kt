/*
 * Shows transportation statuses as chips. Every row is a ChipViewHolder whatever the viewType, and
 * each bind passes that chip's ChipData with the single ChipViewHolderListener given at
 * construction, so all chips report to the same listener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.transportations

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ChipData
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ChipViewHolder

class TransportationStatusesAdapter(
    layoutInflater: LayoutInflater,
    private val chipViewHolderListener: ChipViewHolder.ChipViewHolderListener
) : BaseAdapter<ChipData, ChipViewHolder>(layoutInflater) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        return ChipViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, item: ChipData) {
        holder.bind(item, chipViewHolderListener)
    }

}
