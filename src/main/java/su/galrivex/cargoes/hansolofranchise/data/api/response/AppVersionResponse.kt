/*
 * Pairs the actual and client version strings with an AppVersionStatus that describes them.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import su.galrivex.cargoes.hansolofranchise.core.entities.AppVersionStatus

data class AppVersionResponse(
    val actualVersion: String,
    val clientVersion: String,
    val status: AppVersionStatus,
)
