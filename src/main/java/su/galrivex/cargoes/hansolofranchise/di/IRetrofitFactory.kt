/*
 * Describes a factory that exposes an OkHttp client, base URL, current domain, domain list and two
 * gateway objects, and it also inherits the auth and arrival factory contracts.
 */
package su.galrivex.cargoes.hansolofranchise.di

import okhttp3.OkHttpClient
import su.galrivex.cargoes.hansolofranchise.data.api.MobileGatewayApiInterface
import su.galrivex.cargoes.hansolofranchise.data.api.auth.IAuthNetworkFabric
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.IArrivalApiFabric

interface IRetrofitFactory : IAuthNetworkFabric, IArrivalApiFabric {

    val currentDomain: String

    val okHttpClientInstance: OkHttpClient

    val baseUrl: String

    var apiGatewayForInterceptor: MobileGatewayApiInterface

    var apiGateway: ApiGateway

    val domainList: List<String>

    /**
     * Takes a domain and a mocks flag; the effect on currentDomain, baseUrl or the gateways
     * depends on the implementation.
     */
    fun setNewDomain(domain: String, mocks: Boolean)
}

/**
 * Reads the mutable apiGateway property, so each call returns its current value.
 */
fun IRetrofitFactory.getApiGateway(): ApiGateway = apiGateway
