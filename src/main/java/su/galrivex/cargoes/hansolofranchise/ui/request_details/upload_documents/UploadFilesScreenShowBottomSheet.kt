/*
 * Opens the modal bottom sheet with new content. In the given scope it first replaces the shared
 * content state, then animates the sheet open. The content is wrapped so that, while it is
 * composed, a back press runs hideBottomSheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UploadFilesScreenShowBottomSheet(
    private val scope: CoroutineScope,
    private val hideBottomSheet: () -> Unit,
    private val bottomSheetContentDelegate: MutableState<@Composable ColumnScope.() -> Unit>,
    private val bottomSheetState: ModalBottomSheetState,
) : (@Composable ColumnScope.() -> Unit) -> Unit {
    override fun invoke(content: @Composable ColumnScope.() -> Unit) {
        scope.launch(
            block = {
                bottomSheetContentDelegate.value = {
                    BackHandler(
                        onBack = hideBottomSheet,
                    )

                    content()
                }

                runCatching { bottomSheetState.show() }
            },
        )
    }
}
