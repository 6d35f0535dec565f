/*
 * A subclass of ErrorUnavailableOperationFragment that adds no behaviour of its own.
 */
package su.galrivex.cargoes.hansolofranchise.auth.error

class AuthErrorUnavailableOperationFragment : ErrorUnavailableOperationFragment()
