/*
 * Binds a fixed tab index into a no-argument callback for onTabChanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

@Suppress("FunctionName")
fun TabSelectAction(onTabChanged: (Int) -> Unit, index: Int): () -> Unit = {
    onTabChanged(index)
}
