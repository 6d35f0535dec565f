/*
 * Callable that passes its fixed tab index to onChange.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

internal class TabSelectAction(val onChange: (Int) -> Unit, val index: Int) : () -> Unit {
    override fun invoke() {
        onChange(index)
    }

}
