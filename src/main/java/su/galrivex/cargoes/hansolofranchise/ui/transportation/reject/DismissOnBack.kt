/*
 * Adapts hideBottomSheet into a back callback that simply forwards to it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

internal class DismissOnBack {
    operator fun invoke(hideBottomSheet: () -> Unit): () -> Unit = {
        hideBottomSheet()
    }
}
