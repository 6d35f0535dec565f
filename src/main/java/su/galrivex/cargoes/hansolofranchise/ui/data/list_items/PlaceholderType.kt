/*
 * Lists the three placeholder kinds that PlaceholderData carries in its type field.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

enum class PlaceholderType {
    ANONYMOUS,
    ONLY_VIEW_REQUEST,
    MULTISERVICE
}
