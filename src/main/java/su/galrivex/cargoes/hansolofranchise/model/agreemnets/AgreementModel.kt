/*
 * Declares the agreement operations: the full list and the contact policy link as ExecutionResult
 * values, and the multi-service payment link as a nullable String.
 */
package su.galrivex.cargoes.hansolofranchise.model.agreemnets

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement

interface AgreementModel {
    suspend fun getAgreements(): ExecutionResult<List<Agreement>>
    suspend fun getContactsPolicyUrl(): ExecutionResult<String>
    suspend fun getMultiServicePaymentAgreementUrl(): String?
}
