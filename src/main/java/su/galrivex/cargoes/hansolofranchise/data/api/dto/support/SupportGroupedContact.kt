/*
 * Groups SupportContact entries under one name, kept in two separate lists: contacts and
 * responsibles.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.support

data class SupportGroupedContact(
    val name: String,
    val contacts: List<SupportContact>,
    val responsibles: List<SupportContact>
)
