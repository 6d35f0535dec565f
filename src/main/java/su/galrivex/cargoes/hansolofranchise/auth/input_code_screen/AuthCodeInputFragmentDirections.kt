/*
 * Builds the NavDirections used to leave the code-input screen. Each companion function pairs an
 * action id from R.id with that action's arguments in a Bundle. Three private data classes each
 * hold one action and one argument. The user-not-supported action has no arguments and uses
 * ActionOnlyNavDirections. The two global actions are passed on to LoginFlowDirections.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import su.galrivex.cargoes.hansolofranchise.auth.LoginFlowDirections
import su.galrivex.cargoes.hansolofranchise.auth.R

class AuthCodeInputFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when their phone values match.
   */
  private data class ActionAuthCodeInputFragmentToErrorPhoneBlockedFragment(
    val phone: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_authCodeInputFragment_to_errorPhoneBlockedFragment

    /**
     * Builds a fresh Bundle each time it is read, with the phone under "phone". The destination
     * must read that same key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  /**
   * isDemo defaults to false and is written to the bundle even when false, so the destination
   * always finds the key.
   */
  private data class ActionAuthCodeInputFragmentToLaunchFragment(
    val isDemo: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_authCodeInputFragment_to_launchFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDemo", this.isDemo)
        return result
      }
  }

  private data class ActionAuthCodeInputToDemoScreen(
    val phone: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_authCodeInput_to_demoScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  public companion object {
    public fun actionAuthCodeInputFragmentToErrorPhoneBlockedFragment(phone: String): NavDirections =
        ActionAuthCodeInputFragmentToErrorPhoneBlockedFragment(phone)

    public fun actionAuthCodeInputFragmentToLaunchFragment(isDemo: Boolean = false): NavDirections =
        ActionAuthCodeInputFragmentToLaunchFragment(isDemo)

    /**
     * This action carries no arguments, so only its id is needed.
     */
    public fun actionAuthCodeInputToUserNotSupported(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auth_code_input_to_user_not_supported)

    /**
     * @param phone Номер телефона
     */
    public fun actionAuthCodeInputToDemoScreen(phone: String): NavDirections =
        ActionAuthCodeInputToDemoScreen(phone)

    public fun actionGlobalLaunchFragment(isDemo: Boolean = false): NavDirections =
        LoginFlowDirections.actionGlobalLaunchFragment(isDemo)

    public fun actionGlobalErrorAuthUnavailableOperationFragment(error: String, errorText: String):
        NavDirections = LoginFlowDirections.actionGlobalErrorAuthUnavailableOperationFragment(error,
        errorText)
  }
}
