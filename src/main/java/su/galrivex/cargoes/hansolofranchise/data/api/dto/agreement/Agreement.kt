/*
 * Pairs an agreement's title and link string with its AgreementType value.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement

import su.galrivex.cargoes.hansolofranchise.core.entities.agreement.AgreementType

data class Agreement(
    val title: String,
    val link: String,
    val type: AgreementType
)
