/*
 * Gives the region-select sheet the login flow's two global navigation actions by passing each
 * call and its arguments unchanged to LoginFlowDirections.
 */
package su.galrivex.cargoes.hansolofranchise.auth.fragment

import androidx.navigation.NavDirections

import su.galrivex.cargoes.hansolofranchise.auth.LoginFlowDirections

class RegionSelectBottomSheetDialogDirections private constructor() {
  companion object {
    /**
     * When the caller omits isDemo it is false, and LoginFlowDirections still receives it.
     */
    public fun actionGlobalLaunchFragment(isDemo: Boolean = false): NavDirections =
        LoginFlowDirections.actionGlobalLaunchFragment(isDemo)

    public fun actionGlobalErrorAuthUnavailableOperationFragment(error: String, errorText: String):
        NavDirections = LoginFlowDirections.actionGlobalErrorAuthUnavailableOperationFragment(error,
        errorText)
  }
}
