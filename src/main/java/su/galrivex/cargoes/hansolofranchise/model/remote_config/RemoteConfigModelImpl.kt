/*
 * Resolves the registry and connect-service URLs from an optional Firebase Remote Config, falling
 * back to bundled string resources.
 */
package su.galrivex.cargoes.hansolofranchise.model.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class RemoteConfigModelImpl(
    private val remoteConfig: FirebaseRemoteConfig?
): RemoteConfigModel {

    private companion object {
        const val REGISTER_URL_KEY = "RegisterUrl"
        const val CONNECT_URL_KEY = "SearchCargoRegisterUrl"
    }

    /**
     * Two cases fall back to link_to_registry: a null config, where the safe call gives null and
     * the elvis catches it, and an empty stored value, which ifEmpty catches. Either way callers
     * get a non-null String.
     */
    override fun getRegistryUrl(): String = (remoteConfig?.getString(REGISTER_URL_KEY)) ?.ifEmpty {
         ResourcesUtils.getString(R.string.link_to_registry)
    } ?: ResourcesUtils.getString(R.string.link_to_registry)

    override fun getConnectServiceUrl(): String = (remoteConfig?.getString(CONNECT_URL_KEY)) ?.ifEmpty {
        ResourcesUtils.getString(R.string.monopoly_online_base_url)
    } ?: ResourcesUtils.getString(R.string.monopoly_online_base_url)

    override fun reset() {

    }
}
