/*
 * Holds one dashboard list item: its key, its element kind, layout spacing (16dp top, zero
 * elsewhere, full width by default), an optional title, description and icon resource, and an
 * untyped payload.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DashboardElement(
    val elementKey: String,
    val elementName: DashboardElementName,
    val itemFullLine: Boolean = true,
    val itemTopPadding: Dp = 16.dp,
    val itemBottomPadding: Dp = 0.dp,
    val itemStartPadding: Dp = 0.dp,
    val itemEndPadding: Dp = 0.dp,
    val title: String? = null,
    val description: String? = null,
    val iconRes: Int? = null,
    val data: Any,
)
