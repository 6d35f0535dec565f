/*
 * Rows for the upload documents file selector sheet. Each action is a SectionItemView filled from
 * string resources, with the whole padded row clickable. A thin gray divider is inset 16 dp on
 * each side.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.SectionItemView
import ui.theme.colors

/**
 * One action of the file selector sheet: icon, header and description, the whole row clickable.
 */
@Composable
internal fun ActionItem(@DrawableRes icon: Int, @StringRes header: Int, @StringRes description: Int, onClick: () -> Unit) =
    SectionItemView(
        label = stringResource(header),
        description = stringResource(description),
        iconResId = icon,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
    )

/**
 * clip comes after padding, so the 1 dp rounding applies to the divider line itself rather than to
 * the padded area.
 */
@Composable
internal fun RoundedDivider() =
    Divider(Modifier.padding(horizontal = 16.dp).clip(RoundedCornerShape(1.dp)), color = colors.primary.gray16)
