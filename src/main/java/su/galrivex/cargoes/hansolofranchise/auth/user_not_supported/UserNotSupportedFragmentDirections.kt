/*
 * Offers the two global login-flow actions under this fragment's name, passing every argument
 * unchanged to LoginFlowDirections. The private constructor leaves only the companion functions,
 * and @CheckResult flags any call whose NavDirections is dropped.
 */
package su.galrivex.cargoes.hansolofranchise.auth.user_not_supported

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import su.galrivex.cargoes.hansolofranchise.auth.LoginFlowDirections

class UserNotSupportedFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun actionGlobalLaunchFragment(isDemo: Boolean = false): NavDirections =
        LoginFlowDirections.actionGlobalLaunchFragment(isDemo)

    @CheckResult
    fun actionGlobalErrorAuthUnavailableOperationFragment(error: String, errorText: String):
        NavDirections = LoginFlowDirections.actionGlobalErrorAuthUnavailableOperationFragment(
        error, errorText)
  }
}
