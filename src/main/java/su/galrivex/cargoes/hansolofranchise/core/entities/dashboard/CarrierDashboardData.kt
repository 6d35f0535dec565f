/*
 * Bundles a carrier's transportations with a flag telling whether any completed transportations
 * exist.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation

data class CarrierDashboardData(val transportations: List<Transportation>, val hasCompletedTransportations: Boolean)
