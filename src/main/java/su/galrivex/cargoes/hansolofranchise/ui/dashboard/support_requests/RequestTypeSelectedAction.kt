/*
 * Builds a callback that passes the type's value to addNewRequest, or an empty string when null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestType

@Suppress("FunctionName")
fun RequestTypeSelectedAction(
    addNewRequest: (String) -> Unit,
    type: SupportRequestType
): () -> Unit = {
    addNewRequest((type.value ?: ""))
}
