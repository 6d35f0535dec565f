/*
 * Carries a list of support requests and a total count, both possibly null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.support

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequest

data class SupportRequestsResponse(val items: List<SupportRequest>?, val totalCount: Int?)
