/*
 * Provides the error dialog's navigation actions by forwarding each call, with its arguments
 * unchanged, to LoginFlowDirections. The private constructor leaves the companion functions as the
 * only way in.
 */
package su.galrivex.cargoes.hansolofranchise.auth.error

import androidx.navigation.NavDirections
import su.galrivex.cargoes.hansolofranchise.auth.LoginFlowDirections

class AuthErrorUnavailableOperationFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLaunchFragment(isDemo: Boolean = false): NavDirections =
        LoginFlowDirections.actionGlobalLaunchFragment(isDemo)

    fun actionGlobalErrorAuthUnavailableOperationFragment(error: String, errorText: String):
        NavDirections = LoginFlowDirections.actionGlobalErrorAuthUnavailableOperationFragment(error,
        errorText)
  }
}
