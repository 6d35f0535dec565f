/*
 * Binds one ResourceHeader, fixed at construction, to an optional hint callback, so a
 * zero-argument click hands that header on.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader

internal class CardWithTitleHintClick(
    private val onHintClick: ((ResourceHeader) -> Unit)?,
    private val header: ResourceHeader
) : Function0<Unit> {
    override fun invoke() {
        // With a null callback the click is simply ignored.
        onHintClick?.invoke(header)
    }
}
