/*
 * Supplies the analytics layer with a session id, a device id and a role. The session id is
 * fetched from the UserSessionModel obtained through provideModel on each call, and the device id
 * comes from DeviceInformationManager.
 */
package su.galrivex.cargoes.hansolofranchise.model.app_metrica

import su.galrivex.cargoes.hansolofranchise.analytics.model.AppMetricaModel
import su.galrivex.cargoes.hansolofranchise.application.DeviceInformationManager
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserSessionModel

class AppMetricaModelProd : AppMetricaModel {
    override suspend fun getUserSessionId(): String? {
        return provideModel<UserSessionModel>().getUserSession()
    }

    override fun getDeviceId(): String? {
        return DeviceInformationManager.getDeviceId()
    }

    override fun getUserRole(): String? {
        // No role is ever reported; every call returns null.
        return null
    }
}
