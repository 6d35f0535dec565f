/*
 * Adapts trailer details into a lazy-list item: invoking it passes the stored info, edit callback
 * and top content unchanged to TrailerInfoItem, which renders them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfo

internal class TrailerInfoItemContent(
    val info: TrailerInfo,
    val onEditClick: () -> Unit,
    val topContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TrailerInfoItem(
            info,
            onEditClick,
            topContent
        )
    }

}
