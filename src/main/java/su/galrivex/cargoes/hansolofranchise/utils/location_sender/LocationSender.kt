/*
 * Declares an application-wide dependency that requests the current location and sends it, either
 * alone or for a given request id.
 */
package su.galrivex.cargoes.hansolofranchise.utils.location_sender

import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

/**
 * Запрашивает и отправляет текущую локацию
 */
interface LocationSender : ApplicationSingleton.IDependency {
    fun requestAndSendCurrentLocation()
    fun requestAndSendCurrentLocationForRequest(requestId: String)
}
