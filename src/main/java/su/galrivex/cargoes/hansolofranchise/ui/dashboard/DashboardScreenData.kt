/*
 * Screen state for the dashboard. Every field has a default, so DashboardScreenData() is the
 * starting state: not loading, not anonymous, with no profile and no elements.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElement
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.UserProfile

data class DashboardScreenData(
        val userProfile: UserProfile? = null,
        val supportPhoneNumber: String? = null,
        val hasCarrierRole: Boolean = false,
        val isAnonymous: Boolean = false,
        val isLoading: Boolean = false,
        val elements : List<DashboardElement> = emptyList(),
        val unreadMessageCount: String? = null,
)
