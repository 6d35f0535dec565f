/*
 * Adapts a two-argument key function into a per-index one by looking up the item at that index; an
 * out-of-range index throws.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class NotificationsSubgroupKeyProvider(private val key: (Int, Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
        override fun invoke(index: Int): Any { 
            return key(index, items[index])
            }
            }
