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
import androidx.navigation.NavController
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import ui.SectionItemView
import ui.theme.colors

/**
 * One row per resource tab; a tap opens that tab of the resources screen.
 */
fun TabItemContent(navController: NavController): @Composable LazyItemScope.(TabItem) -> Unit = { item ->
    SectionItemView(
        label = stringResource(item.titleRes),
        iconResId = item.iconRes,
        tailIconResId = R.drawable.ic_chevron_right,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = NavigateToUserResourcesAction(navController, item))
            .background(colors.base.white)
            .padding(16.dp)
    )
}
