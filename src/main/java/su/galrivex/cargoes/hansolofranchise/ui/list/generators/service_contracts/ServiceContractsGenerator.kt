package su.galrivex.cargoes.hansolofranchise.ui.list.generators.service_contracts

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract

class ServiceContractsGenerator {

    fun createContractListItems(
        contracts: List<ServiceContract>
    ): List<ListItem> {
        // Only the last contract gets isLast set to true. An empty list gives an empty
        // result.
        return contracts.mapIndexed { index, contract ->
            ListItem(
                data = contract,
                settings = Settings(
                    isLast = index == contracts.lastIndex
                )
            )
        }
    }

}
