/*
 * Declares the suspending dashboard operations: an optional support phone number, and driver or
 * carrier dashboard data wrapped in ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.dashboard.CarrierDashboardData
import su.galrivex.cargoes.hansolofranchise.core.entities.dashboard.DriverDashboardData
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface DashboardModel {
    suspend fun getSupportPhoneNumber(): String?
    suspend fun getDriverDashboardData(): ExecutionResult<DriverDashboardData>
    suspend fun getCarrierDashboardData(): ExecutionResult<CarrierDashboardData>
}
