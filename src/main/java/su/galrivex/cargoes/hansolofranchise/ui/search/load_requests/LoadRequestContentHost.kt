/*
 * Wraps a fragment so its LoadRequestContent composable can be invoked through this object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.compose.runtime.Composable

private class LoadRequestContentHost(
    private val fragment: LoadRequestsFragment
) {
    @Composable
    operator fun invoke() = fragment.LoadRequestContent()
}
