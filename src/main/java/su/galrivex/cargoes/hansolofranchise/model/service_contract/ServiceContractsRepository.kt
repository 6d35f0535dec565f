/*
 * Loads service contracts from the API gateway provided by retrofitFactory, runs the call through
 * APIRequestExecutor.readData, and maps the response to a list. The file download URL is built
 * locally from the factory's baseUrl with no network call.
 */
package su.galrivex.cargoes.hansolofranchise.model.service_contract

import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract
import su.galrivex.cargoes.hansolofranchise.core.enums.ServiceContractType
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.contract.ServiceContractsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway

/**
 * Репозиторий для получения данных договоров на услуги.
 */
class ServiceContractsRepository(private val retrofitFactory: IRetrofitFactory) : IServiceContractsRepository {

    override suspend fun getContracts(
        isActiveOnly: Boolean,
        contractType: ServiceContractType
    ): ExecutionResult<List<ServiceContract>> {

        // A fresh executor is created for each call, so no executor state is shared between
        // requests.
        val executor = APIRequestExecutor()
        val result: ExecutionResult<ServiceContractsResponse> = executor.readData {
            retrofitFactory.getApiGateway().getServiceContracts(isActiveOnly, contractType)
        }

        // A null contracts field becomes an empty list, so a Success always carries a non-null
        // list. An Error is passed through as it came from the executor.
        return when (result) {
            is ExecutionResult.Success -> ExecutionResult.Success(result.data.contracts ?: emptyList())
            is ExecutionResult.Error -> result
        }
    }

    override suspend fun getContractFileDownloadUrl(contractId: String, fileId: String): ExecutionResult<String> {
        // Always returns Success without contacting the server. The path is appended directly, so
        // any slash before "api" must come from baseUrl itself. For example, contractId 7 and
        // fileId 3 give "<baseUrl>api/v1/services/contracts/7/files/3", and the ids are inserted
        // without escaping.
        return ExecutionResult.Success("${retrofitFactory.baseUrl}api/v1/services/contracts/$contractId/files/$fileId")
    }
}
