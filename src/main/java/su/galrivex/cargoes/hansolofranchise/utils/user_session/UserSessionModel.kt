package su.galrivex.cargoes.hansolofranchise.utils.user_session

import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

/**
 * Declares suspend operations to start, finish, read and extend a user session as an
 * application-wide dependency.
 */
interface UserSessionModel : ApplicationSingleton.IDependency {

    suspend fun startUserSession()

    suspend fun finishUserSession()

    suspend fun getUserSession(): String?

    suspend fun extendUserSession()
}
