/*
 * Wraps an optional no-argument edit callback as a Function0; a click does nothing when no
 * callback was given.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

internal class CardWithTitleEditClick(
    private val onEditClick: Function0<Unit>?
) : Function0<Unit> {
    override fun invoke() {
        onEditClick?.invoke()
    }
}
