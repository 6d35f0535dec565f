/*
 * Serves agreements local-first: the repository's local list is used when it is non-empty,
 * otherwise the network list is fetched and saved locally before it is returned. The contact
 * policy lookup reuses getAgreements, while the payment agreement lookup runs its own
 * local-then-network path, so either can cause a network call and a local save.
 */
package su.galrivex.cargoes.hansolofranchise.model.agreemnets

import su.galrivex.cargoes.hansolofranchise.core.entities.agreement.AgreementType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement

class AgreementModelImpl(private val agreementRepository: IAgreementRepository) : AgreementModel {
    override suspend fun getAgreements(): ExecutionResult<List<Agreement>> {
        // Сначала попытаемся получить соглашения из локального источника
        val localAgreements = agreementRepository.getAgreementsFromLocalSource()
        // An empty local list counts as no cache, so the network is asked whenever the local
        // source returns nothing.
        if (localAgreements.isNotEmpty()) {
            // Если есть данные в локальном источнике, возвращаем их
            return ExecutionResult.Success(localAgreements)
        }

        // Если данных нет в локальном источнике, получаем их из сети
        return when (val networkResult = agreementRepository.getAgreements()) {
            is ExecutionResult.Error -> networkResult
            is ExecutionResult.Success -> {
                val agreements = networkResult.data
                // Сохраняем полученные данные в локальном источнике
                agreementRepository.saveAgreementsInLocalSource(agreements)
                ExecutionResult.Success(agreements)
            }
        }
    }

    override suspend fun getContactsPolicyUrl(): ExecutionResult<String> {
        return when (val agreementsResult = getAgreements()) {
            is ExecutionResult.Error -> agreementsResult
            is ExecutionResult.Success -> {
                // A missing CONTACT_POLICY entry still yields Success, with an empty string rather
                // than an Error, so callers must check for a blank link.
                val link = agreementsResult.data
                    .find { it.type == AgreementType.CONTACT_POLICY }
                    ?.link ?: ""
                ExecutionResult.Success(link)
            }
        }

    }

    override suspend fun getMultiServicePaymentAgreementUrl(): String? {
        val localAgreements = agreementRepository.getAgreementsFromLocalSource()
        // This checks for the specific type rather than for a non-empty list, so a local list that
        // lacks this entry still causes a network fetch and a new save.
        localAgreements.find { it.type == AgreementType.MULTI_SERVICE_PAYMENT_AGREEMENT }?.let {
            return it.link
        }

        // A network error becomes null, the same as an absent entry, so callers cannot tell a
        // failure from a missing agreement.
        return when (val networkResult = agreementRepository.getAgreements()) {
            is ExecutionResult.Error -> null
            is ExecutionResult.Success -> {
                val agreements = networkResult.data
                // Сохраняем полученные данные в локальном источнике
                agreementRepository.saveAgreementsInLocalSource(agreements)
                
                agreements.find { it.type == AgreementType.MULTI_SERVICE_PAYMENT_AGREEMENT }?.link
            }
        }
    }
}
