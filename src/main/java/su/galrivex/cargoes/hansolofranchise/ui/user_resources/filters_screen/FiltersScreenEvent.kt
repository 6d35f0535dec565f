/*
 * Models three filter-screen events as a sealed class, so a when over them can be exhaustive
 * without an else branch: a change to the filters, or a request to open one of two bottom sheets
 * with its data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.filters_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterPresence
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SecurityCheckResultFilter

sealed class FiltersScreenEvent {
    /**
     * The filters map may be null.
     */
    data class FiltersChanged(
        val filters: Map<FilterKeys, Any>?,
        val hasChanged: Boolean
    ) : FiltersScreenEvent()

    data class OpenSecurityCheckBottomSheet(
        val securityCheckStatus: SecurityCheckResultFilter
    ) : FiltersScreenEvent()

    data class OpenFilterPresenceBottomSheet(
        val filters: Map<FilterKeys, Boolean>,
        val filterPresence: FilterPresence
    ) : FiltersScreenEvent()
}
