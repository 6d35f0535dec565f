/*
 * One request document entry, with a name, a tag list, a nullable status, and receipt information
 * and a comment that default to null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details

import su.galrivex.cargoes.hansolofranchise.core.entities.request.ShippingDocumentStatus

data class RequestDocumentData(
    val name: String,
    val status: ShippingDocumentStatus?,
    val tags: List<String>,
    val receiptInformation: String? = null,
    val comment: String? = null
)
