/*
 * States of the platform services section: loading, failure, unavailable, or ready with the
 * services to show.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile

import su.galrivex.cargoes.hansolofranchise.data.api.dto.PlatformService

sealed class PlatformServicesState {
    object ServicesLoad : PlatformServicesState()
    object ErrorOccurred : PlatformServicesState()
    object Unavailable : PlatformServicesState()
    class ServicesReady(val availableServices: List<PlatformService>) : PlatformServicesState()
}
