/*
 * Defines one-off screen events; PopBackStack, the only case, carries no data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.settings

sealed class DashboardSettingsScreenEvent {
    object PopBackStack : DashboardSettingsScreenEvent()
}
