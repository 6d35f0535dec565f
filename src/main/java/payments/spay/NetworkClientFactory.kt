/*
 * Creates the network client. Each get() pulls the context, the lazy network module and the hash
 * utility from their providers. It then builds either a LocalNetworkClient or a
 * RemoteNetworkClient depending on SdkBuildConfig.mode, and passes the result through Dagger's
 * non-null check before returning it typed as Any.
 */
package payments.spay

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NetworkClientFactory(
    private val module: SdkModule,
    private val appContext: Provider<Context>,
    private val lazyNetworkModule: Provider<LazyNetworkModule>,
    private val flagProvider: Provider<HashUtility>,
) : Factory<Any> {
    override fun get(): Any {
        val context = appContext.get()
        val lazyNetwork = lazyNetworkModule.get()
        val hashUtility = flagProvider.get()
        // Build mode 5 uses the local client, any other mode the network-backed one
        return Preconditions.checkNotNullFromProvides<NetworkClient>(
            if (SdkBuildConfig.mode == 5) {
                LocalNetworkClient(context, hashUtility)
            } else {
                RemoteNetworkClient(lazyNetwork)
            },
        )
    }
}
