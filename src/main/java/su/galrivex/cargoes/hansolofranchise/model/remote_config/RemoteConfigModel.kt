/*
 * Declares the remote URL lookups the app reads; either may return null, and the model is
 * resettable.
 */
package su.galrivex.cargoes.hansolofranchise.model.remote_config

import su.galrivex.cargoes.hansolofranchise.model.ResettableModel

interface RemoteConfigModel : ResettableModel {
    fun getRegistryUrl(): String?

    fun getConnectServiceUrl(): String?
}
