/*
 * Compose UI for a filters screen: two tappable filter rows with an apply button, plus two bottom
 * sheets for choosing filter values. FiltersElements reads a Success state and passes row taps and
 * the apply tap to FiltersViewModel. The sheets never touch the view model; they report choices
 * through callbacks supplied by the caller. BottomSheetFilterSelector writes check changes
 * straight into the caller's MutableMap and flips a boolean state to make Compose redraw, because
 * Compose does not observe plain map writes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.filters_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.lifecycle.viewmodel.compose.viewModel

import kotlin.Unit

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterPresence
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SecurityCheckResultFilter
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

import ui.CheckListItem
import ui.MonoButton
import ui.RoundedBottomSheet
import ui.theme.colors
import ui.theme.fonts

@Composable
fun FiltersElements(state: FiltersScreenState.Success) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so every call
    // under the same owner gets the same object rather than a new one.
    val vm = viewModel<FiltersViewModel>()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1F) gives the list all height left over after the button, which keeps the button
        // pinned at the bottom; when canConfirm is false the list fills the whole column.
        LazyColumn(modifier = Modifier.weight(1F)) {
            item {
                Spacer(Modifier.height(16.dp))
            }
            item {
                // The subtitle is the displayName of the current security check status; the tap
                // itself is handled entirely by the view model.
                FilterItem(
                    title = ResourcesUtils.getString(R.string.title_accept_to_cargo_search_service),
                    status = state.securityCheckStatus.displayName,
                    onClick = { vm.onSecurityCheckStatusClicked() },
                )
            }
            item {
                Spacer(Modifier.height(16.dp))
            }
            item {
                // activeFilters is already a String in the state and is shown as is, with no
                // formatting here.
                FilterItem(
                    title = ResourcesUtils.getString(R.string.title_by_documents),
                    status = state.activeFilters,
                    onClick = { vm.onFilterClicked() },
                )
            }
        }
        // The apply button is only composed when canConfirm is true; tapping it calls
        // onBackButtonClicked, and no separate apply method is invoked from this screen.
        if (state.canConfirm) {
            MonoButton(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                text = ResourcesUtils.getString(R.string.button_apply),
                onClick = { vm.onBackButtonClicked() },
            )
        }
    }
}

@Composable
fun FilterItem(
    title: String,
    status: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the touch target covers the padded area as well as the
    // text.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1F) lets the text column take every bit of width the chevron leaves, so long
        // titles wrap instead of pushing the icon off the row.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = fonts.body1,
            )
            Text(
                text = status,
                style = fonts.caption,
            )
        }
        // contentDescription is null because the chevron is decorative; the row's click carries
        // the action.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp),
        )
    }
}

/**
 * The check toggles write directly into availableTimePeriods, so the caller's map already holds
 * the edits even if the sheet is closed through onCloseClick without submitting; onSubmitClick
 * receives that same map instance.
 */
@Composable
fun BottomSheetFilterSelector(
    availableTimePeriods: MutableMap<FilterKeys, Boolean>,
    defaultFilterPresence: FilterPresence,
    onSubmitClick: (MutableMap<FilterKeys, Boolean>, FilterPresence) -> Unit,
    onCloseClick: () -> Unit,
) {
    // remember keeps only the first defaultFilterPresence; a later change to that parameter does
    // not reset the selection while this composable stays in composition.
    val presence = remember { mutableStateOf(defaultFilterPresence) }
    // The boolean's value means nothing; only its flipping matters, as a recomposition trigger for
    // the in-place map edits.
    val updater = remember { mutableStateOf(false) }
    RoundedBottomSheet(
        title = ResourcesUtils.getString(R.string.title_by_documents),
        onCloseClick = onCloseClick,
        content = {
            SwitchFilterPresenceItem(
                status = presence.value,
                onChange = { presence.value = it },
            )
            availableTimePeriods.forEach { period ->
                // read so the list recomposes after the map is changed in place
                updater.value
                // onChange stores the new value in the map, then flips updater. Because
                // updater.value is read just above, the loop runs again and reads period.value
                // fresh. Example: with {A=false}, tapping A sets A=true and updater goes from
                // false to true, so the row redraws as checked.
                CheckListItem(
                    title = period.key.displayName,
                    value = period.value,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onChange = {
                        availableTimePeriods[period.key] = it
                        updater.value = !updater.value
                    },
                )
            }
            MonoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                text = ResourcesUtils.getString(R.string.button_apply),
                onClick = { onSubmitClick(availableTimePeriods, presence.value) },
            )
        }
    )
}

/**
 * A stateless two-segment Yes/No switch. It highlights the segment equal to status and reports
 * taps through onChange; tapping the segment that is already selected still calls onChange with
 * the same value.
 */
@Composable
fun SwitchFilterPresenceItem(
    status: FilterPresence,
    onChange: (FilterPresence) -> Unit,
) {
    // The outer padding is margin outside the 1dp rounded border, and the inner 4dp padding
    // separates the two cards from that border.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = colors.primary.gray40,
                ),
                shape = RoundedCornerShape(4.dp),
            )
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each card has weight(1F), so the two segments split the width equally. The selected one
        // gets a blue background with white text, and the unselected one a white background with
        // gray text.
        Card(
            modifier = Modifier
                .weight(1F)
                .clickable { onChange(FilterPresence.Yes) },
            backgroundColor = if (status == FilterPresence.Yes) colors.semantic.blue else colors.base.white,
            elevation = 0.dp,
        ) {
            Text(
                text = FilterPresence.Yes.displayName,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                color = if (status == FilterPresence.Yes) colors.base.white else colors.primary.gray,
                textAlign = TextAlign.Center,
                style = fonts.body1.copy(
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
        // This is the same as the Yes card, keyed on FilterPresence.No.
        Card(
            modifier = Modifier
                .weight(1F)
                .clickable { onChange(FilterPresence.No) },
            backgroundColor = if (status == FilterPresence.No) colors.semantic.blue else colors.base.white,
            elevation = 0.dp,
        ) {
            Text(
                text = FilterPresence.No.displayName,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = if (status == FilterPresence.No) colors.base.white else colors.primary.gray,
                style = fonts.body1.copy(
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }
}

/**
 * A single-choice list: the entry equal to timePeriod by == is shaded gray16, and a tap calls
 * onSelect with that entry. Closing the sheet or applying the choice is left to the caller.
 */
@Composable
fun BottomSheetSelector(
    timePeriod: SecurityCheckResultFilter,
    availableTimePeriods: List<SecurityCheckResultFilter>,
    onSelect: (SecurityCheckResultFilter) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Each entry applies background before clickable and padding, so the highlight and the touch
    // area cover the whole padded row, not just the text.
    RoundedBottomSheet(
        title = ResourcesUtils.getString(R.string.title_accept_to_cargo_search_service),
        onCloseClick = onCloseClick,
        content = {
            availableTimePeriods.forEach { period ->
                Text(
                    text = period.displayName,
                    modifier = Modifier
                        .background(if (timePeriod == period) colors.primary.gray16 else colors.base.white)
                        .clickable { onSelect(period) }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth(),
                    style = fonts.body1,
                )
            }
        }
    )
}
