/*
 * Hides the modal bottom sheet by launching the suspending hide() in the given scope, so plain
 * non-suspending callbacks can call it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UploadFilesScreenHideBottomSheet(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch(
            block = {
                runCatching { bottomSheetState.hide() }
            },
        )
    }
}
