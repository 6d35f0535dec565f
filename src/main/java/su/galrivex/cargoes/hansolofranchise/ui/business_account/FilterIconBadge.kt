/*
 * Renders the filter icon inside a BadgedBox, and DateRangeBadge supplies the optional red dot
 * from the same screen state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import su.galrivex.cargoes.hansolofranchise.R

internal class FilterIconBadge(
    private val state: ScreenState,
) {

    @Composable
    fun Content() {
        BadgedBox(
            badge = {
                DateRangeBadge(state).run {
                    Content()
                }
            },
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.novii_filter),
                    contentDescription = null
                )
            }
        )
    }
}
