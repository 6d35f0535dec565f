/*
 * Models the two navigation events of the resource tabs: opening filters with their current
 * values, or opening one resource's details within a tab.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

sealed class UserResourceEvent {

    data class OpenFiltersScreen(
        val filters: Map<FilterKeys, Any>
    ): UserResourceEvent()

    data class OpenResourceDetailScreen(
        val id: String,
        val tabItem: TabItem
    ): UserResourceEvent()
}
