/*
 * Has the same shape as SupportGroupedContact, but both nested lists hold SupportContactDto
 * entries instead.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.support

data class SupportGroupedContactDto(
    val name: String,
    val contacts: List<SupportContactDto>,
    val responsibles: List<SupportContactDto>
)
