/*
 * Subclass that reuses the unavailable-operation dialog unchanged, adding no members.
 */
package su.galrivex.cargoes.hansolofranchise.error_dialog

class AuthErrorUnavailableOperationFragment : ErrorUnavailableOperationFragment()
