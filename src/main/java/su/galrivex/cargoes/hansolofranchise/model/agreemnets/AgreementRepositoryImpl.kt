/*
 * Links the agreement API with the user's local data store. Network responses are fetched through
 * an API request executor and mapped to Agreement objects. Local reads and writes pass straight to
 * UserLocalDataSource.
 */
package su.galrivex.cargoes.hansolofranchise.model.agreemnets

import su.galrivex.cargoes.hansolofranchise.core.entities.agreement.AgreementType
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway
import su.galrivex.cargoes.hansolofranchise.model.user.UserLocalDataSource

class AgreementRepositoryImpl(
    private val retrofitFactory: IRetrofitFactory,
    private val userLocalDataSource: UserLocalDataSource
) : IAgreementRepository {

    override suspend fun getAgreements(): ExecutionResult<List<Agreement>> {
        // A new executor is created on each call, and its readData result is matched below as
        // either Success or Error.
        val executor = APIRequestExecutor()

        return when (val result = executor.readData { retrofitFactory.getApiGateway().getAgreements() }) {
            is ExecutionResult.Success -> {
                // Null response fields become an empty title, an empty link and
                // AgreementType.UNKNOWN, so no mapped field is null. For example, a response with
                // only a link becomes Agreement("", link, UNKNOWN).
                val agreements = result.data.map { response ->
                    Agreement(
                        title = response.title ?: "",
                        link = response.link ?: "",
                        type = response.type ?: AgreementType.UNKNOWN
                    )
                }
                ExecutionResult.Success(agreements)
            }
            is ExecutionResult.Error -> result
        }
    }

    override suspend fun getAgreementsFromLocalSource(): List<Agreement> {
        return userLocalDataSource.getAgreements()
    }

    override suspend fun saveAgreementsInLocalSource(agreements: List<Agreement>) {
        userLocalDataSource.setAgreements(agreements)
    }
}
