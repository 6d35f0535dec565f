/*
 * Declares an ApplicationSingleton dependency whose only member supplies a KeyValueDao.
 */
package su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore

import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface KeyValueDaoProvider : ApplicationSingleton.IDependency {
    val keyValueDao: KeyValueDao
}
