/*
 * Adapts truck details into a lazy-list item: invoking it passes the stored info, edit callback
 * and top content unchanged to TruckInfoItem, which renders them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfo

internal class TruckInfoItemContent(
    val info: TruckInfo,
    val onEditClick: () -> Unit,
    val topContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TruckInfoItem(
            info,
            onEditClick,
            topContent
        )
    }
}
