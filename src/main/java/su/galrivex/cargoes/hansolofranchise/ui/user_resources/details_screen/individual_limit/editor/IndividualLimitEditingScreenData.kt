/*
 * State for the individual limit editing screen; giving only selectedLimitId yields the initial
 * state: loading, no error, not saving, and empty item lists.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem

data class IndividualLimitEditingScreenData(
    val selectedLimitId: String,
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isSavingProcess: Boolean = false,
    val individualLimitDetails: List<LazyListItem> = listOf(),
    val individualLimitsForSelect: List<LazyListItem> = listOf()
)
