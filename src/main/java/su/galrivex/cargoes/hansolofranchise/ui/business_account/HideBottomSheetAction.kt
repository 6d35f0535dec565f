package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/* Action for hide modal bottom sheet layout */
class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    /* Run hiding sheet content */
    override fun invoke() {
        // hide() suspends while animating; runCatching drops failures, such as cancellation when
        // another animation interrupts it.
        scope.launch {
            runCatching { bottomSheetState.hide() }
        }
    }
}
