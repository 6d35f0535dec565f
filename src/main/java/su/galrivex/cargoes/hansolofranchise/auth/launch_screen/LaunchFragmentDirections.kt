/*
 * Supplies navigation directions out of the launch screen: the phone-input action carries no
 * arguments, and both global actions delegate to LoginFlowDirections, passing their arguments
 * through unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.auth.launch_screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import su.galrivex.cargoes.hansolofranchise.auth.LoginFlowDirections
import su.galrivex.cargoes.hansolofranchise.auth.R

/**
 * Navigation directions available from the launch screen.
 */
class LaunchFragmentDirections private constructor() {
    companion object {
        fun actionLaunchFragmentToAuthPhoneInputFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launchFragment_to_authPhoneInputFragment)

        /**
         * Defaults to false, the same value LaunchFragmentArgs falls back to when isDemo is
         * absent.
         */
        fun actionGlobalLaunchFragment(
            isDemo: Boolean = false,
        ): NavDirections =
            LoginFlowDirections.actionGlobalLaunchFragment(isDemo)


        fun actionGlobalErrorAuthUnavailableOperationFragment(
            error: String,
            errorText: String,
        ): NavDirections =
            LoginFlowDirections.actionGlobalErrorAuthUnavailableOperationFragment(error, errorText)

    }
}
