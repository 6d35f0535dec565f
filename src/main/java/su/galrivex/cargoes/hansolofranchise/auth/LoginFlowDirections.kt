/*
 * Builds navigation directions for the login flow's two global actions. A caller gets a
 * NavDirections from one of the companion factories, and the navigation component reads its
 * actionId and arguments Bundle to perform the move. The concrete classes are private, so the
 * factories are the only way to create them.
 */
package su.galrivex.cargoes.hansolofranchise.auth

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion object as the only entry point to this class.
 */
class LoginFlowDirections private constructor() {
    private data class ActionGlobalLaunchFragment(
        val isDemo: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_launchFragment

        /**
         * A fresh Bundle is built on every read, so changing it does not affect later reads. The
         * "isDemo" key must match the argument name that the destination reads, and it is false
         * when the factory gets no argument.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isDemo", this.isDemo)
                return result
            }
    }

    private data class ActionGlobalErrorAuthUnavailableOperationFragment(
        val error: String,
        val errorText: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_errorAuthUnavailableOperationFragment

        /**
         * Both strings go in under their own keys. Because the parameters are non-null Kotlin
         * types, the Bundle never holds null for them.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("error", this.error)
                result.putString("errorText", this.errorText)
                return result
            }
    }

    companion object {
        public fun actionGlobalLaunchFragment(isDemo: Boolean = false): NavDirections =
            ActionGlobalLaunchFragment(isDemo)

        public fun actionGlobalErrorAuthUnavailableOperationFragment(error: String, errorText: String): NavDirections =
            ActionGlobalErrorAuthUnavailableOperationFragment(error, errorText)
    }
}
