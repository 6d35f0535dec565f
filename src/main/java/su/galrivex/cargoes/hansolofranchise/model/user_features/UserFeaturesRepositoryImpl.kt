/*
 * Keeps the user's features and string resources in UserLocalDataSource and refreshes them from
 * the API gateway. Each update sends one request through a new APIRequestExecutor and stores only
 * a successful payload. The read properties serve whatever the local store holds, so they return
 * old or initial data until an update succeeds.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_features

import android.net.Uri

import su.galrivex.cargoes.hansolofranchise.core.entities.app.StringResources
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway
import su.galrivex.cargoes.hansolofranchise.model.user.UserLocalDataSource

internal class UserFeaturesRepositoryImpl(
    private val retrofitFactory: IRetrofitFactory,
    private val userLocalDataSource: UserLocalDataSource
) : UserFeaturesRepository {

    /**
     * Reads the local store on every access and always wraps it in Success, so this getter never
     * yields an Error.
     */
    override val userFeatures: ExecutionResult<List<UserFeature>>
        get() = ExecutionResult.Success(userLocalDataSource.getUserFeatures())

    override suspend fun updateUserFeatures() {
        val result = APIRequestExecutor().sendData { retrofitFactory.getApiGateway().getUserFeatures() }
        // Only a Success replaces the stored features. On an Error the local list is left as it
        // was.
        when (result) {
            is ExecutionResult.Error -> ExecutionResult.Error(ExecutionError.EmptyError)
            is ExecutionResult.Success -> userLocalDataSource.setUserFeatures(result.data)
        }
    }

    override suspend fun updateStringResources() {
        when (val result = APIRequestExecutor().sendData { retrofitFactory.getApiGateway().getStringResources() }) {
            is ExecutionResult.Success -> userLocalDataSource.updateStringResources(result.data)
            else -> Unit
        }
    }

    override val stringResources: StringResources
        get() = userLocalDataSource.getStringResources().run {
            copy(ozonModalWindowCarrierManualDownloadLink = makeUrlValid(ozonModalWindowCarrierManualDownloadLink),
                ozonModalWindowDriverManualDownloadLink = makeUrlValid(ozonModalWindowDriverManualDownloadLink))
        }

    // Relative links get the current API domain prepended
    private fun makeUrlValid(url: String?): String? = if (url != null && Uri.parse(url).host == null) "https://${retrofitFactory.currentDomain}$url" else url
}
