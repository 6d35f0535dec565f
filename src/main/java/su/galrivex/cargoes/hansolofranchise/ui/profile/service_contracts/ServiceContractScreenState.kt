/*
 * Sealed set of states for the service contracts screen. Initial, Loading and Error carry no data,
 * while Refreshing and Success both carry a contract list paired with a contract status.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts

import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract
import su.galrivex.cargoes.hansolofranchise.data.constants.ContractStatus

sealed class ServiceContractScreenState {
    object Initial : ServiceContractScreenState()

    object Loading : ServiceContractScreenState()

    data class Refreshing(
        val contracts: List<ServiceContract>,
        val contractStatus: ContractStatus
    ): ServiceContractScreenState()

    object Error: ServiceContractScreenState()

    data class Success(
        val contracts: List<ServiceContract>,
        val contractStatus: ContractStatus
    ): ServiceContractScreenState()
}
