/*
 * Forwards whatever ResourceHeader the click supplies to an optional hint callback; here the
 * header is not fixed at construction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader

internal class DocumentItemHintClick(
    private val onHintClick: ((ResourceHeader) -> Unit)?
) : Function1<ResourceHeader, Unit> {
    override fun invoke(hint: ResourceHeader) {
        onHintClick?.invoke(hint)
    }
}
