/*
 * Draws a tappable repair requests row with a label and a trailing chevron for use in a lazy list,
 * and sends taps to the view model through the repair request action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.SectionItemView
import ui.theme.colors

class RepairRequestsSectionItem(
    private val viewModel: MyParkScreenViewModel
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Modifier order matters here. The first padding sits outside the clip and the white
        // background, so it acts as an 8dp vertical gap between rows. The clip comes before both
        // the clickable and the background, so the ripple and the fill both get 6dp rounded
        // corners. The last 16dp padding falls inside the white area.
        SectionItemView(
            label = stringResource(R.string.title_repair_requests),
            tailIconResId = R.drawable.ic_chevron_right,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(6.dp))
                .clickable(onClick = RepairRequestClickAction(viewModel))
                .background(colors.base.white)
                .padding(16.dp)
        )
    }
}
