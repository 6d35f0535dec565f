/*
 * Renders a hint bottom sheet from an OpenHintBottomSheet event's title and description.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import ui.HintBottomSheet

@Composable
fun ColumnScope.HintBottomSheetContent(
    event: UserResourceDetailScreenEvent, hideBottomSheet: () -> Unit
) {
    // Any other event type makes this cast throw, and a null title or description shows as empty
    // text.
    HintBottomSheet(
        (event as UserResourceDetailScreenEvent.OpenHintBottomSheet).title ?: "",
        event.description ?: "",
        hideBottomSheet
    )
}
