/*
 * Declares one property that provides an AuthNetworkInterface.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

interface IAuthNetworkFabric {
    val authNetwork: AuthNetworkInterface
}
