/*
 * Holds the immutable UI state of the resource detail screen: the selected tab page, tabs, loading
 * and error flags for both the screen and the individual limit details, the loaded info, and the
 * last check result.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.InfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceCheckResult

data class DetailScreenState(
    val page: Int = 0,
    //Содержимое таб бара
    val tabs: List<DetailTabs> = listOf(),
    val isError: Boolean = false,
    val isLoading: Boolean = true,
    val isGlobalNotificationsVisible: Boolean = false,
    val data: InfoResponse? = null,
    val individualLimitDetails: List<LazyListItem> = emptyList(),
    val individualLimitId: String? = null,
    val hasLoadingForDetails: Boolean = false,
    val hasErrorForDetails: Boolean = false,
    val sendingResult: ResourceCheckResult? = null
) {
    /**
     * Non-null view of individualLimitId that returns an empty string when no id is set.
     */
    val currentIndividualLimitId: String
        get() = individualLimitId.orEmpty()
}
