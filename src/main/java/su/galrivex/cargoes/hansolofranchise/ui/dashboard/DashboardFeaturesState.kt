/*
 * Three-way status of dashboard features: loading, loaded, or failed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

enum class DashboardFeaturesState {
    Loading, Success, Error
}
