/*
 * Lists service contracts with a single row layout: every position gets a
 * ServiceContractViewHolder whatever the viewType. Each bind pairs the ListItem with the listener
 * supplied once at construction, so all rows share it. Item types are never inspected, so any
 * ListItem given is bound as a contract row.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.service_contracts

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.service_contracts.ServiceContractViewHolder

class ServiceContractAdapter(
    layoutInflater: LayoutInflater,
    private val serviceContractViewHolderListener: ServiceContractViewHolder.ServiceContractViewHolderListener
) : BaseAdapter<ListItem, ServiceContractViewHolder>(layoutInflater) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceContractViewHolder {
        return ServiceContractViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: ServiceContractViewHolder, item: ListItem) {
        holder.bind(item, serviceContractViewHolderListener)
    }

}
