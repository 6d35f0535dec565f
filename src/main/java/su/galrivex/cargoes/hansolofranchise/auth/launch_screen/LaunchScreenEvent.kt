/*
 * Navigation outcomes the launch screen can emit, each a stateless singleton object.
 */
package su.galrivex.cargoes.hansolofranchise.auth.launch_screen

sealed class LaunchScreenEvent {
    object ShowAuthorizationScreen: LaunchScreenEvent()
    object ShowSearchScreen: LaunchScreenEvent()
    object ShowMainScreen: LaunchScreenEvent()
}
