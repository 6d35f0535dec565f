/*
 * Passes the ResourceHeader supplied with each nested-item hint click straight to an optional
 * callback, doing nothing when that callback is null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader

internal class DocumentItemNestedHintClick(
    private val onHintClick: ((ResourceHeader) -> Unit)?
) : Function1<ResourceHeader, Unit> {
    override fun invoke(hint: ResourceHeader) {
        onHintClick?.invoke(hint)
    }
}
