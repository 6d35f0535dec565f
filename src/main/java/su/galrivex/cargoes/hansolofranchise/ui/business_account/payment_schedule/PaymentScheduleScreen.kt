/*
 * Shows one wallet's payment schedule as a two-column table of dates and amounts. The table sits
 * inside a scaffold that handles loading, error and retry. PaymentScheduleScreen gets a view model
 * built for the walletId, collects its screen state and passes the loading and error flags and the
 * retry callback to ScreenScaffoldView. When the state holds items, a rounded white list shows
 * HeaderView's column titles and then one ItemView per item. ItemView shades and bolds rows whose
 * markRow flag is set.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.payment_schedule

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

import su.galrivex.cargoes.hansolofranchise.R

@Composable
internal fun PaymentScheduleScreen(
    walletId: String,
    onBackClicked: () -> Unit,
) {
    // viewModel() keeps the instance in the current ViewModelStoreOwner, so the factory runs only
    // when that owner has no instance yet, and recompositions reuse the existing one.
    val viewModel: PaymentScheduleViewModel = viewModel(
        factory = PaymentScheduleViewModel.Factory(walletId = walletId),
    )

    // The delegated state is read on each access, and each new emission of the flow triggers
    // recomposition with the latest screen state.
    val screenState by viewModel.screenStateFlow.collectAsState()

    ScreenScaffoldView(
        title = stringResource(id = R.string.title_payment_schedule),
        isLoading = screenState.isLoading,
        isError = screenState.isError,
        onTryAgain = viewModel::onTryAgain,
        onBackPressed = onBackClicked,
    ) {
        // System back presses inside the content go to the same callback as the scaffold's back
        // action.
        BackHandler(onBack = onBackClicked)
        Column(
            modifier = Modifiers.modifierFillMaxSize,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // With an empty item list the column stays blank, so the header appears only when
            // there is at least one row.
            if (screenState.items.isNotEmpty())
                LazyColumn(
                    modifier = Modifiers.modifierWrapContentSize
                        .padding(16.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(colors.base.white),
                ) {
                    // The header is the first lazy item, so it scrolls away with the rows instead
                    // of staying pinned.
                    item {
                        HeaderView()
                    }
                    // Each row draws its divider above itself, so a divider sits between the
                    // header and the first row and none follows the last row.
                    items(screenState.items) { item ->
                        Divider(
                            color = colors.primary.gray16,
                        )

                        // A null date or amount becomes an empty string, and a null markRow counts
                        // as false.
                        ItemView(
                            date = item.date.orEmpty(),
                            displayName = item.amount?.displayName.orEmpty(),
                            markRow = item.markRow == true,
                        )
                    }
                }
        }
    }
}

@Composable
internal fun HeaderView() {
    Row(
        modifier = Modifiers.modifierWrapContentSize
            .padding(vertical = 12.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the date all the width the sum does not need, which pushes the sum title
        // to the right edge.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.title_date),
            style = fonts.body2.copy(
                color = colors.primary.gray80
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = stringResource(id = R.string.title_sum),
            style = fonts.body2.copy(
                color = colors.primary.gray80
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun ItemView(
    date: String,
    displayName: String,
    markRow: Boolean,
) {
    // Background comes before padding, so the shading fills the padded area too, and
    // Color.Unspecified draws nothing, leaving the list's white showing.
    Row(
        modifier = Modifiers.modifierWrapContentSize
            .background( if (markRow) colors.primary.gray16 else Color.Unspecified)
            .padding(vertical = 12.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = date,
            style = fonts.body2.copy(fontWeight = if(markRow) FontWeight.Bold else FontWeight.Normal),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The amount keeps its natural width and truncates only if it alone is wider than the row.
        Text(
            text = displayName,
            style = fonts.subtitle1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
