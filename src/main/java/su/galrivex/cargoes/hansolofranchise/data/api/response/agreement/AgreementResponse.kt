/*
 * Holds an agreement's title, link and type as received, each nullable and left unmapped.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.agreement

import su.galrivex.cargoes.hansolofranchise.core.entities.agreement.AgreementType

data class AgreementResponse(
    val title: String?,
    val link: String?,
    val type: AgreementType?,
)
