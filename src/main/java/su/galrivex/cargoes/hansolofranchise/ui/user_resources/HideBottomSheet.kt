/*
 * Wraps the hiding of a modal bottom sheet as a plain () -> Unit callback that launches the
 * suspending hide() in the given scope.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HideBottomSheet(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // Any failure or cancellation thrown by hide() is discarded.
        scope.launch { runCatching { bottomSheetState.hide() } }
    }
}
