/*
 * Wraps a no-argument callback in a function object that forwards each invocation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

private class SelectionWithTitleOnClick(private val onClick: () -> Unit) : (() -> Unit) {
    override fun invoke() = onClick()
}
