/*
 * Exposes NavObjectDao as an application-wide dependency, which NavObjectStore resolves through
 * provideDependency.
 */
package su.galrivex.cargoes.hansolofranchise.core.store

import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface NavObjectDaoProvider : ApplicationSingleton.IDependency {

    val navObjectDao: NavObjectDao
}
