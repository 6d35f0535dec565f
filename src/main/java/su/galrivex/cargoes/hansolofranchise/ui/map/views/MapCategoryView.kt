/*
 * Renders one service category as a selectable chip on the map. Selection is decided by comparing
 * the category id with the id the caller passes in, which picks the colours and the icon lookup. A
 * tap reports this category's id through onClick, and the caller owns the selection and re-passes
 * it. The chip is clipped to rounded corners, shows no ripple, and can be disabled through
 * enabled.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceCategory
import su.galrivex.cargoes.hansolofranchise.ui.map.utils.ServiceCategoryRes

import ui.theme.colors
import ui.theme.fonts

@Composable
fun MapCategoryView(
    serviceCategory: ServiceCategory,
    serviceCategoryIdSelected: String?,
    enabled: Boolean = true,
    onClick: (String?) -> Unit
) {
    val serviceId = serviceCategory.id
    val serviceCode = serviceCategory.categoryCode
    // A null name becomes an empty string, so the chip still renders with just its icon.
    val serviceTitle = serviceCategory.name.orEmpty()

    // Plain equality on ids, so if two categories share an id, both chips look selected.
    val selected = serviceId == serviceCategoryIdSelected
    val bgColor = if (selected) colors.base.darkBlue else colors.base.white
    val textColor = if (selected) colors.base.white else colors.primary.gray80

    // Both the category code and the selection state go into the lookup. Its result is loaded as a
    // drawable, so it must be a valid resource id.
    val iconRes = ServiceCategoryRes.getServiceCategoryIcon(serviceCode, selected)

    // Modifier order matters here: the background comes after clip, so it is drawn inside the
    // rounded corners. Padding comes after clickable, so the whole chip, padding included, takes
    // taps. The interaction source is remembered and indication is null, so no ripple shows. The
    // click lambda is remembered, keyed on onClick and serviceId, so it is rebuilt only when
    // either of them changes.
    Row(
        modifier = Modifier
            .shadow(8.dp, clip = true)
            .clip(RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = remember(onClick, serviceId) { { onClick(serviceId) } }
            )
            .background(bgColor)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tint stays unspecified, so the drawable keeps its own colours; selection shows through
        // the chosen icon, not through tinting.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            tint = Color.Unspecified
        )
        Text(
            text = serviceTitle,
            style = fonts.body2.copy(color = textColor, fontWeight = FontWeight.Bold)
        )
    }
}
