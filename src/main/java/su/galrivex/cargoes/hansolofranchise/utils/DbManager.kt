package su.galrivex.cargoes.hansolofranchise.utils

/**
 * Clears the local database tables.
 */
interface DbManager : ApplicationSingleton.IDependency {

    suspend fun clearAllLogoutTables()

    suspend fun clearAllTables()
}
