/*
 * Groups contacts and responsibles under a group name; every field may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.support

data class ContactGroupResponse(val name: String?, val contacts: List<ContactResponse>?, val responsibles: List<ContactResponse>?)
