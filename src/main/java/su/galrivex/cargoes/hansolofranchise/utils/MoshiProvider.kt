/*
 * Exposes a Moshi instance as a kind of ApplicationSingleton.IDependency.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import com.squareup.moshi.Moshi

interface MoshiProvider : ApplicationSingleton.IDependency {

    val moshi: Moshi
}
