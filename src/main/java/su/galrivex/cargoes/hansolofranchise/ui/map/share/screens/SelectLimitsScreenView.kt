/*
 * Shows a searchable list of limits from the view model in which the user toggles selections, with
 * a bottom button whose label reflects whether anything is selected. The list starts from the view
 * model's original limits and is replaced with search results on each query change. Selection
 * state comes only from the view model's flow, so toggling a row recomposes through that flow, not
 * local state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.map.share.SendPointOfSaleViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.share.views.SelectionItemView

import ui.EditTextView
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors

@Composable
fun SelectLimitsScreenView(viewModel: SendPointOfSaleViewModel, onHandleBackPressed: () -> Unit) {
    // The original limits are read once per composition lifetime, so later changes reach the
    // screen only through the search callback.
    val limits = remember { mutableStateOf(viewModel.originLimits) }

    // Until the flow emits, the null initial value becomes empty through orEmpty, so every row
    // starts unchecked and the button shows the back label.
    val selectedLimit = viewModel.observeSelectedLimitId().collectAsState(initial = null).value.orEmpty()
    val searchQuery = remember { mutableStateOf("") }

    // Each keystroke replaces the whole visible list with the view model's search result for the
    // full current text.
    val onSearchQueryChange = { value: String ->
        searchQuery.value = value
        limits.value = viewModel.searchLimits(value)
    }

    // System back, the top bar icon and the bottom button all call the same handler.
    BackHandler(onBack = onHandleBackPressed)

    Scaffold(
        topBar = {
            TopAppBar(
                title = topBarTitle,
                navigationIcon = {
                    IconButton(onHandleBackPressed, content = backIcon)
                },
                backgroundColor = colors.base.DarkBlue,
                contentColor = colors.base.White,
                elevation = 0.dp
            )
        },
    ) {
        Column {
            EditTextView(
                value = "",
                onValueChange = onSearchQueryChange,
                modifier = Modifier
                    .shadow(
                        elevation = 8.dp,
                        ambientColor = colors.primary.Gray
                    )
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .background(color = colors.base.White),
                leadingIcon = searchLeading,
                trailingIcon = searchTrailing
            )

            // The weight gives the list the height left over, keeping the button box pinned below
            // it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f),
            ) {
                itemsIndexed(items = limits.value) { index, limit ->
                    SelectionItemView(
                        limit,
                        checked = selectedLimit.contains(limit.id),
                        onSelectedId = { viewModel.onSelectedLimit(it) },
                    )

                    // Dividers go only between rows: with three limits, indices 0 and 1 get one
                    // and index 2 does not.
                    if (index != limits.value.lastIndex) Divider(
                        color = colors.primary.Gray16
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 8.dp,
                        ambientColor = colors.primary.Gray
                    )
                    .background(color = colors.base.White)
                    .padding(16.dp),
            ) {
                // The label and colour change with the selection, but the click action is the same
                // in both cases.
                MonoButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = if (selectedLimit.isNotEmpty()) R.string.button_done else R.string.back),
                    color = if (selectedLimit.isNotEmpty()) MonoButtonColor.Primary else MonoButtonColor.Secondary,
                    onClick = onHandleBackPressed
                )
            }
        }
    }
}
