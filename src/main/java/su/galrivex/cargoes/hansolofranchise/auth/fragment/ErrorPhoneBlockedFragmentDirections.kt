/*
 * Exposes the login flow's two global actions for this destination by forwarding every argument
 * unchanged to LoginFlowDirections; the private constructor leaves the companion as the only entry
 * point.
 */
package su.galrivex.cargoes.hansolofranchise.auth.fragment

import androidx.navigation.NavDirections
import su.galrivex.cargoes.hansolofranchise.auth.LoginFlowDirections

class ErrorPhoneBlockedFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLaunchFragment(isDemo: Boolean = false): NavDirections =
            LoginFlowDirections.actionGlobalLaunchFragment(
                isDemo
            )

        fun actionGlobalErrorAuthUnavailableOperationFragment(
            error: String,
            errorText: String
        ): NavDirections =
            LoginFlowDirections.actionGlobalErrorAuthUnavailableOperationFragment(
                error = error,
                errorText = errorText
            )
    }
}
