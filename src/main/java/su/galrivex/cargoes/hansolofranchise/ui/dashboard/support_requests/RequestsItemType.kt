package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequest

// Items have no content type; the lookup only checks the index is valid
@Suppress("FunctionName")
fun RequestsItemType(
    items: List<SupportRequest>
): (Int) -> Any? = {
    items[it]
    null
}
