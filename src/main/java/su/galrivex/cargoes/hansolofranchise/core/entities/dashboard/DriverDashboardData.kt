/*
 * Pairs a driver's trips with a flag marking whether completed trips exist.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.Trip

data class DriverDashboardData(val trips: List<Trip>, val hasCompletedTrips: Boolean)
