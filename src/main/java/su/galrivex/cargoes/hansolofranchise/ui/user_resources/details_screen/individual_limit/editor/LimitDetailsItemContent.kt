/*
 * Draws one row of the limit details lazy list, choosing a view by the item's content type.
 * Header, undefined and limit rows get the enabled flag and a callback, so a tap opens either the
 * editing modes or the limit selection. Item and tags rows only display their data. Any other
 * content type draws nothing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.EditLimitHeaderView
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.EditLimitWhenUndefinedView
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.LimitItemView
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.LimitTagsView
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.SelectLimitItemView
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data.IndividualLimitItemData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data.IndividualLimitTagsData
import ui.theme.colors

internal class LimitDetailsItemContent(
    private val individualLimitDetails: List<LazyListItem>,
    private val enabled: Boolean,
    private val onShowLimitEditingModes:  () -> Unit,
    private val onShowSelectionOfLimits: () -> Unit,
) {
    @Composable operator fun invoke(itemScope:LazyItemScope, index:Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        val item = individualLimitDetails[index]
        when (item.contentType) {
            // The header is followed by an 8 dp gray divider that separates it from the rows
            // below.
            LazyContentType.Header -> {
                EditLimitHeaderView(enabled, onShowLimitEditingModes)
                Divider(
                    color = colors.primary.gray8,
                    thickness = 8.dp,
                )
            }
            // Uses the same selection callback as a Limit row, so both open the selection of
            // limits.
            LazyContentType.Undefined -> {
                EditLimitWhenUndefinedView(enabled, onShowSelectionOfLimits)
            }
            LazyContentType.Limit -> {
                // The cast assumes Limit rows carry IndividualLimitItemData; any other data type
                // throws ClassCastException.
                SelectLimitItemView(item.data as IndividualLimitItemData, enabled, onShowSelectionOfLimits)
            }
            // Uses the same data type as a Limit row but gets no enabled flag or callback, so the
            // row is read-only.
            LazyContentType.Item -> {
                LimitItemView(item.data as IndividualLimitItemData)
            }
            // The cast assumes Tags rows carry IndividualLimitTagsData.
            LazyContentType.Tags -> {
                LimitTagsView(item.data as IndividualLimitTagsData)
            }
            else -> { }
        }
    }
}
