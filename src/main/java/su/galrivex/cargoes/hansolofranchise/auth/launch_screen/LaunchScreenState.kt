/*
 * Launch screen display: general, or personal with user name and driver-role flag.
 */
package su.galrivex.cargoes.hansolofranchise.auth.launch_screen

sealed class LaunchScreenState {
    object General : LaunchScreenState()
    data class Personal(
        val userName: String,
        val isDriverUserRole: Boolean
    ) : LaunchScreenState()
}
