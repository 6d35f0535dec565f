/*
 * Exposes an ArrivalApiInterface instance as an ApplicationSingleton dependency for callers to
 * obtain.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.data

import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface IArrivalApiFabric : ApplicationSingleton.IDependency {
    val arrivalApi: ArrivalApiInterface
}
