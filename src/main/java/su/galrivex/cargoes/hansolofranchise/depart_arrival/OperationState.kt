/*
 * Tells whether the operation being entered is an arrival or a departure.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival

enum class OperationState { ARRIVAL, DEPARTURE }
