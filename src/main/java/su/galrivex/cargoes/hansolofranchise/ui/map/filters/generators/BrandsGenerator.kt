/*
 * Turns a nullable list of brands into list items, with each brand's value as text for the id and
 * its display name as the content.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.generators

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.map.Brand

class BrandsGenerator(private val brands: List<Brand>?) {

    fun generateList(): List<LazyListItem> = brands?.mapNotNull(::convertBrandToListItem) ?: emptyList()

    private fun convertBrandToListItem(brand: Brand): LazyListItem? {
        // A brand is dropped if it has no value or if its display name is null or empty, so no row
        // is shown without a label.
        val value = brand.value ?: return null
        val displayName = brand.displayName.orEmpty()
        if (displayName.isEmpty()) return null

        return LazyListItem(
            type = LazyContentType.Item,
            id = value.toString(),
            content = displayName
        )
    }
}
