/*
 * Declares two suspend functions, one taking an id and one taking no argument, as an application
 * dependency; both must be called from a coroutine.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.di

import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface ArrivalTransportationController : ApplicationSingleton.IDependency {

    suspend fun markTransportrionOutdated(id: String)

    suspend fun markTransportrionsOutdated()
}
