package su.galrivex.cargoes.hansolofranchise.model.service_contract

import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract
import su.galrivex.cargoes.hansolofranchise.core.enums.ServiceContractType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

/**
 * Интерфейс модели для работы с данными договоров на услуги.
 */
interface ServiceContractsModel {

    /**
     * Получить список договоров на услуги.
     */
    suspend fun getContracts(
        isActiveOnly: Boolean,
        contractType: ServiceContractType = ServiceContractType.NotSet
    ): ExecutionResult<List<ServiceContract>>

    /**
     * Получить ссылку для скачивания файла договора.
     */
    suspend fun getContractFileDownloadUrl(contractId: String, fileId: String): ExecutionResult<String>
}
