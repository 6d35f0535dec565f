/*
 * Fetches the current user's features as a list of Service entries in one GET.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.GET

import su.galrivex.cargoes.hansolofranchise.core.entities.service.Service

interface ServicesApiInterface {
    @GET("api/v1/users/my-features")
    suspend fun getUserServices(): List<Service>
}
