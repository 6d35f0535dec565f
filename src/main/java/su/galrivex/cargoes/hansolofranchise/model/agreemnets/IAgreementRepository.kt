/*
 * Separates the remote fetch, which can fail and so returns ExecutionResult, from the local read
 * and write, which use plain values.
 */
package su.galrivex.cargoes.hansolofranchise.model.agreemnets

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement

interface IAgreementRepository {
    suspend fun getAgreements(): ExecutionResult<List<Agreement>>
    suspend fun getAgreementsFromLocalSource(): List<Agreement>
    suspend fun saveAgreementsInLocalSource(agreements: List<Agreement>)
}
