/*
 * Implements DashboardModel on top of one repository. The phone number comes straight from the
 * repository's local store, and each dashboard call wraps the same repository in a new request
 * logic object.
 */
package su.galrivex.cargoes.hansolofranchise.model.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.dashboard.CarrierDashboardData
import su.galrivex.cargoes.hansolofranchise.core.entities.dashboard.DriverDashboardData
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

class DashboardModelProd(
    private val dashboardRepository: IDashboardRepository
) : DashboardModel {
    override suspend fun getSupportPhoneNumber() =
        dashboardRepository.getSupportPhoneNumberFromLocalStore()

    override suspend fun getDriverDashboardData(): ExecutionResult<DriverDashboardData> {
        val requestLogic = DriverDashboardDataRequestLogic(dashboardRepository)
        return requestLogic.loadData()
    }

    override suspend fun getCarrierDashboardData(): ExecutionResult<CarrierDashboardData> {
        // A new instance per call means the mutable results list is never shared between
        // overlapping loads.
        val requestLogic = CarrierDashboardDataRequestLogic(dashboardRepository)
        return requestLogic.loadData()
    }
}
