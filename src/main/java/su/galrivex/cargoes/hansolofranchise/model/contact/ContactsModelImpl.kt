/*
 * Implements ContactsModel by handing contact loading to the injected ISupportRepository, without
 * changing the list.
 */
package su.galrivex.cargoes.hansolofranchise.model.contact

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.support.SupportGroupedContact
import su.galrivex.cargoes.hansolofranchise.model.support.ISupportRepository

class ContactsModelImpl(
    private val supportRepository: ISupportRepository
) : ContactsModel {

    /**
     * An empty list or a failure comes back exactly as the repository produced it.
     */
    override suspend fun getContacts(): ExecutionResult<List<SupportGroupedContact>> =
        supportRepository.getContacts()
}
