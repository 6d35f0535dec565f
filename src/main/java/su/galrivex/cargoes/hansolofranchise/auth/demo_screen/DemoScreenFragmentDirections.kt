/*
 * Builds the navigation actions the demo screen can fire: one screen-local action to the launch
 * screen, and two global actions that are delegated to LoginFlowDirections. The private
 * constructor leaves the companion functions as the only entry points.
 */
package su.galrivex.cargoes.hansolofranchise.auth.demo_screen

import android.os.Bundle
import androidx.navigation.NavDirections
import su.galrivex.cargoes.hansolofranchise.auth.LoginFlowDirections
import su.galrivex.cargoes.hansolofranchise.auth.R

class DemoScreenFragmentDirections private constructor() {
    private data class ActionDemoScreenToLaunchScreen(
        val isDemo: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_demoScreen_to_launchScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // isDemo is always written, so the destination receives false when the caller
                // omits it.
                result.putBoolean("isDemo", this.isDemo)
                return result
            }
    }

    companion object {
        fun actionDemoScreenToLaunchScreen(isDemo: Boolean = false): NavDirections = ActionDemoScreenToLaunchScreen(isDemo)
        
        fun actionGlobalLaunchFragment(isDemo: Boolean = false): NavDirections = LoginFlowDirections.actionGlobalLaunchFragment(isDemo)
        
        fun actionGlobalErrorAuthUnavailableOperationFragment(error: String, errorText: String): NavDirections =
                LoginFlowDirections.actionGlobalErrorAuthUnavailableOperationFragment(error, errorText)
    }
}
