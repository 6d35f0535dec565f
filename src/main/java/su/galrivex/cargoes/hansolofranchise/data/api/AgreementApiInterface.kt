/*
 * Declares one Retrofit endpoint that fetches all agreements, decoded straight into a list of
 * AgreementResponse.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.GET

import su.galrivex.cargoes.hansolofranchise.data.api.response.agreement.AgreementResponse

interface AgreementApiInterface {

    @GET("api/v1/agreements")
    suspend fun getAgreements(): List<AgreementResponse>

}
