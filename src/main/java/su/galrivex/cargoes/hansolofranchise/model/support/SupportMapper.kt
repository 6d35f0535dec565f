/*
 * Converts nullable contact API responses into DTOs whose fields are never null. Each missing
 * string becomes empty. A group applies mapToContactDto to every entry in both its contacts and
 * responsibles lists.
 */
package su.galrivex.cargoes.hansolofranchise.model.support

import su.galrivex.cargoes.hansolofranchise.data.api.dto.support.SupportContact
import su.galrivex.cargoes.hansolofranchise.data.api.dto.support.SupportGroupedContact
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.ContactGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.ContactResponse

fun ContactResponse.mapToContactDto(): SupportContact {
    return SupportContact(
        fullName = fullName.orEmpty(),
        city = city.orEmpty(),
        email = email.orEmpty(),
        phoneNumber = phoneNumber.orEmpty(),
        officeAddress = officeAddress.orEmpty()
    )
}

fun ContactGroupResponse.mapToContactGroupDto(): SupportGroupedContact {
    return SupportGroupedContact(
        name = name.orEmpty(),
        contacts = contacts?.map { it.mapToContactDto() } ?: listOf(),
        responsibles = responsibles?.map { it.mapToContactDto() } ?: listOf()
    )
}
