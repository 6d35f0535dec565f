/*
 * Builds the trip list's rows as a mixed list in which each Trip object is placed as is and
 * followed by a ListItem separator.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.trips

import kotlin.Unit
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip

class TripsGenerator {

    /**
     * Trips get plain dividers between them and a shadow divider with an 8 dp bottom margin after
     * the last one, so two trips give trip, divider, trip, shadow. An empty list gives an empty
     * result.
     */
    fun createTripListItems(trips: List<Trip>): List<Any> {
        val items = mutableListOf<Any>()
        trips.forEachIndexed { index, trip ->
            items += trip
            items += when (index == trips.lastIndex) {
                true -> createShadowDividerItem(marginBottomInDp = LIST_BOTTOM_PADDING_IN_DP)
                else -> createDividerItem()
            }
        }
        return items
    }

    private fun createDividerItem(): ListItem {
        return ListItem(
            type = ListItemTypes.DIVIDER,
            data = Unit
        )
    }

    private fun createShadowDividerItem(
        marginTopInDp: Int = 0,
        marginBottomInDp: Int = 0
    ): ListItem {
        return ListItem(
            type = ListItemTypes.SHADOW_DIVIDER,
            data = Unit,
            settings = Settings(
                marginTopInDp = marginTopInDp,
                marginBottomInDp = marginBottomInDp,
            )
        )
    }

    private companion object {
        const val LIST_BOTTOM_PADDING_IN_DP = 8
    }

}
