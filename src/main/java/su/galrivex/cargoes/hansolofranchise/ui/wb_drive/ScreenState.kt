/*
 * Screen state: a fixed integration type plus string resources, which stay null until the view
 * model loads them; `isOzon` is derived from the type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import su.galrivex.cargoes.hansolofranchise.core.entities.app.StringResources
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus

data class ScreenState(
    val externalType: ExternalIntegrationTypeStatus,
    val stringResources: StringResources? = null
) {
    val isOzon get() = externalType == ExternalIntegrationTypeStatus.OZON
}
