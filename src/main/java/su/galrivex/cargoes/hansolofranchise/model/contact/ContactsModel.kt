/*
 * Declares one suspend call that fetches the list of support contacts, wrapped in an
 * ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.contact

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.support.SupportGroupedContact

interface ContactsModel {
    suspend fun getContacts(): ExecutionResult<List<SupportGroupedContact>>
}
