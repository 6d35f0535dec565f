/*
 * Closed set of demo screen outcomes: open the dashboard, or report an error.
 */
package su.galrivex.cargoes.hansolofranchise.auth.demo_screen

sealed class DemoScreenEvent {
    object OpenDashboard : DemoScreenEvent()
    object Error : DemoScreenEvent()
}
