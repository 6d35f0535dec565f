/*
 * Turns a key function of index and request into a key lookup by index alone over items.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequest

@Suppress("FunctionName")
fun RequestsItemKey(
    key: (Int, SupportRequest) -> Any,
    items: List<SupportRequest>
): (Int) -> Any = {
    key(it, items[it])
}
