/*
 * Builds display list items and header texts from two TruckRatingsResponse objects, clientRatings
 * and topRatings. The title and description getters read one response each and fall back to an
 * empty string when the text is null. Each generate call maps that response's trucks through
 * createRatingSummary, which drops any rating missing a field.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings

import java.util.UUID
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings.TruckRating
import su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings.TruckRatingsResponse
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.data.TruckRatingSummary

class TruckRatingsGenerator(
    private val topRatings: TruckRatingsResponse,
    private val clientRatings: TruckRatingsResponse
) {

    /**
     * A new random UUID is made on every call, so generating the same list twice yields different
     * keys for identical items.
     */
    private fun getKey(): String {
        return UUID.randomUUID().toString()
    }

    fun getTitle(): String {
        return clientRatings.title.orEmpty()
    }

    fun getDescription(): String {
        return clientRatings.description.orEmpty()
    }

    fun getTopRatingsTitle(): String {
        return topRatings.title.orEmpty()
    }

    fun getTopRatingsDescription(): String {
        return topRatings.description.orEmpty()
    }

    fun generateClientRatings(): List<LazyListItem> {
        // A null trucks list gives an empty result. Dropped ratings make the result shorter than
        // the input, so for example three trucks with one lacking a grade give two items.
        return clientRatings.trucks.orEmpty().mapNotNull { createRatingSummary(it) }
    }

    fun generateTopRatings(): List<LazyListItem> {
        return topRatings.trucks.orEmpty().mapNotNull { createRatingSummary(it) }
    }

    // Ratings missing the truck, summary or grade are skipped
    private fun createRatingSummary(truckRating: TruckRating): LazyListItem? {
        return LazyListItem(
            key = getKey(),
            contentType = LazyContentType.Item,
            data = TruckRatingSummary(
                licensePlate = truckRating.truck ?: return null,
                physicalAmount = truckRating.summary?.let {
                    // Only a non-null summary is formatted through the roubles string resource. A
                    // null summary discards the whole item.
                    ResourcesUtils.getString(R.string.roubles_with_param, it)
                } ?: return null,
                grade = truckRating.rating ?: return null
            )
        )
    }
}
