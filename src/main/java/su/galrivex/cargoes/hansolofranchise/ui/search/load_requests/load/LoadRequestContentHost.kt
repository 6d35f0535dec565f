package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.runtime.Composable

/**
 * Renders Compose content for the screen.
 */
@Composable
internal fun LoadRequestFragment.LoadRequestContentHost() {
    // Delegates fully, with the fragment receiver in scope for LoadRequestContent.
    LoadRequestContent()
}
