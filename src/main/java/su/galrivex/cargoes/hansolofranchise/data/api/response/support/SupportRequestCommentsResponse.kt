/*
 * Carries support request comments with a total count; both fields are nullable, so callers must
 * handle null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.support

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestComment

data class SupportRequestCommentsResponse(val items: List<SupportRequestComment>?, val totalCount: Int?)
