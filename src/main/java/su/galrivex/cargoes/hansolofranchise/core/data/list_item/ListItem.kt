/*
 * Mutable list row whose only required field is data; the others default to null.
 */
package su.galrivex.cargoes.hansolofranchise.core.data.list_item

data class ListItem(
    var type: ListItemTypes? = null,
    var id: String? = null,
    var data: Any,
    var settings: Settings? = null
)
