/*
 * Exposes the members of IAuthRepository under another type, adding none of its own.
 */
package su.galrivex.cargoes.hansolofranchise.auth.dependency

import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository

interface AuthDependency : IAuthRepository
