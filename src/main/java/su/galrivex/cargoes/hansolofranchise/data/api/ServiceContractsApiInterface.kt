/*
 * Fetches service contracts of one type. The Boolean goes out as IsActiveOnly=true or false, and
 * Retrofit's string conversion turns the enum into text.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.GET
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.core.enums.ServiceContractType
import su.galrivex.cargoes.hansolofranchise.data.api.response.contract.ServiceContractsResponse

interface ServiceContractsApiInterface {

    @GET("api/v1/services/contracts")
    suspend fun getServiceContracts(
        @Query("IsActiveOnly") isCurrentOnly: Boolean,
        @Query("ContractType") serviceType: ServiceContractType
    ): ServiceContractsResponse
}
