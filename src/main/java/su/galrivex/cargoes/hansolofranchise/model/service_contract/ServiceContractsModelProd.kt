/*
 * Passes contract queries straight to IServiceContractsRepository with the same arguments and
 * returns its results unchanged, holding no state of its own.
 */
package su.galrivex.cargoes.hansolofranchise.model.service_contract

import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract
import su.galrivex.cargoes.hansolofranchise.core.enums.ServiceContractType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

/**
 * Модель для работы с данными договоров на услуги в рантайме.
 */
class ServiceContractsModelProd(
    private val repository: IServiceContractsRepository
) : ServiceContractsModel {

    /**
     * An override cannot redeclare a default value, so a caller that omits contractType gets
     * ServiceContractType.NotSet from the interface.
     */
    override suspend fun getContracts(
        isActiveOnly: Boolean,
        contractType: ServiceContractType
    ): ExecutionResult<List<ServiceContract>> {

        return repository.getContracts(isActiveOnly, contractType)
    }

    override suspend fun getContractFileDownloadUrl(
        contractId: String,
        fileId: String
    ): ExecutionResult<String> {
        return repository.getContractFileDownloadUrl(contractId, fileId)
    }
}
