/*
 * Screen state is either the Loading singleton or Success, which carries the active-filter text, a
 * security check status, and reset and confirm flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.filters_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SecurityCheckResultFilter

sealed class FiltersScreenState {
    object Loading: FiltersScreenState()
    data class Success(
        val activeFilters: String,
        val securityCheckStatus: SecurityCheckResultFilter,
        val isResettable: Boolean,
        val canConfirm: Boolean
    ): FiltersScreenState()
}
