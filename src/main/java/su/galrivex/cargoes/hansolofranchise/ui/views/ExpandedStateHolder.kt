/*
 * Keeps an expanded flag per string id, and any id never toggled reads as isExpandedByDefault.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

class ExpandedStateHolder(private val isExpandedByDefault: Boolean = false) {

    private val expandedStateMap = mutableMapOf<String, Boolean>()

    fun toggleExpand(id: String?) {
        id ?: return
        if (expandedStateMap.containsKey(id)) {
            expandedStateMap[id] = !expandedStateMap[id]!!
        } else {
            // An id that is not in the map counts as the default, so its first toggle stores the
            // opposite, for example false becomes true.
            expandedStateMap[id] = !isExpandedByDefault
        }
    }

    fun checkExpanded(id: String?): Boolean {
        return expandedStateMap[id] ?: isExpandedByDefault
    }
}
