/*
 * Adds no members and exposes ArrivalTransportationController's operations under another interface
 * type.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.di

interface ArrivalDependency: ArrivalTransportationController {

}
