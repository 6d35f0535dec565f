/*
 * Maps nullable service methods to list items, with the name of each method's value as the id and
 * the display name as the content. This id is the same name MainFiltersGenerator checks selections
 * against.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.generators

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceMethodValue

class ServiceMethodsGenerator(private val serviceMethods: List<ServiceMethodValue>?) {

    fun generateList(): List<LazyListItem> = serviceMethods?.mapNotNull(::convertServiceMethodToListItem) ?: emptyList()

    private fun convertServiceMethodToListItem(serviceMethod: ServiceMethodValue): LazyListItem? {
        // A method is left out if its value is null, its value's name is empty, or its display
        // name is null or empty.
        val id = serviceMethod.value?.name.orEmpty()
        if (id.isEmpty()) return null

        val displayName = serviceMethod.displayName.orEmpty()
        if (displayName.isEmpty()) return null

        return LazyListItem(
            type = LazyContentType.Item,
            id = id,
            content = displayName
        )
    }
}
