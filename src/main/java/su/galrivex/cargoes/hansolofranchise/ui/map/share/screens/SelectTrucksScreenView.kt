/*
 * Renders a full-screen picker where the user ticks trucks from the view model's truck list, using
 * a search field, an optional select-all row and a bottom button that leaves the screen. Selection
 * state lives in SendPointOfSaleViewModel. Checked ids are read from its observed flow, and every
 * tap goes back through onSelectedTruck or onSelectedAllTrucks. The screen keeps only the search
 * text and the filtered list locally. Typing calls searchTrucks and replaces the shown list. The
 * back arrow, the system back gesture and the bottom button all end in the same
 * onHandleBackPressed callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.map.share.SendPointOfSaleViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.share.views.SelectionItemView

import ui.EditTextView
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors
import ui.theme.fonts

@Composable
fun SelectTrucksScreenView(
    viewModel: SendPointOfSaleViewModel,
    onHandleBackPressed: () -> Unit,
) {
    val originTrucks = viewModel.originTrucks
    // The filtered list starts as the full origin list and survives recomposition through
    // remember; it changes only when the search callback assigns a new result.
    var trucksForSearch by remember { mutableStateOf(originTrucks) }
    // Collecting the flow makes every change of selected ids recompose the screen, so the
    // checkboxes, the select-all row and the bottom button follow the view model.
    val selectedTrucks = viewModel.observeSelectedTruckIds().collectAsState().value
    var searchQuery by remember { mutableStateOf("") }
    // Select-all shows as checked when the count of selected ids equals the count of origin
    // trucks: 3 of 3 selected gives true, 2 of 3 gives false, and two empty lists also give true.
    val isSelectAllActive = originTrucks.size == selectedTrucks.size
    // Stores the query first so the select-all row hides as soon as the text is not blank, then
    // asks the view model for the matching trucks.
    val onSearchQueryChange = { query: String ->
        searchQuery = query
        trucksForSearch = viewModel.searchTrucks(query)
    }
    // The system back gesture runs the same callback as the toolbar arrow and the bottom button.
    BackHandler(onBack = onHandleBackPressed)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.title_select_trucks)) },
                backgroundColor = colors.base.darkBlue,
                contentColor = colors.base.white,
                navigationIcon = { IconButton(onClick = onHandleBackPressed) { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) } },
                elevation = 0.dp,
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                EditTextView(
                    modifier = Modifier
                        .shadow(elevation = 8.dp, ambientColor = colors.primary.gray)
                        .fillMaxWidth()
                        .heightIn(min = 56.dp)
                        .background(color = colors.base.white),
                    value = "",
                    onValueChange = onSearchQueryChange,
                    leadingIcon = { Icon(imageVector = Icons.Outlined.Search, contentDescription = null) },
                    trailingIcon = { Icon(imageVector = Icons.Outlined.Clear, contentDescription = null) },
                )
                // weight(1f) gives the list the height left between the search field and the
                // bottom button box, so the button stays visible while the list scrolls.
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // The select-all row is only offered while no search query is entered
                    if (searchQuery.isBlank()) {
                        item {
                            // Tapping the row sends the opposite of the current checked state, so
                            // a fully selected list asks for deselect-all and any other state asks
                            // for select-all.
                            SelectAllItemView(
                                checked = isSelectAllActive,
                                onSelectedAllTrucks = viewModel::onSelectedAllTrucks,
                            )
                            Divider(color = colors.primary.gray16)
                        }
                    }
                    // Each row is checked by looking up its id in the collected selection, so ids
                    // chosen before a search still show as checked after the list is filtered.
                    itemsIndexed(
                        items = trucksForSearch,
                        itemContent = { index, selection ->
                            SelectionItemView(
                                data = selection,
                                checked = selectedTrucks.contains(selection.id),
                                onSelectedId = viewModel::onSelectedTruck,
                            )
                            if (index != trucksForSearch.lastIndex) {
                                // Dividers go only between rows, so the last truck of the current
                                // filtered list has none below it.
                                Divider(color = colors.primary.gray16)
                            }
                        },
                    )
                }
                Box(modifier = Modifier.fillMaxWidth().shadow(elevation = 8.dp, ambientColor = colors.primary.gray)
                    .background(color = colors.base.white)
                    .padding(16.dp)) {
                    // With at least one truck selected the button reads done in the primary color,
                    // and with none it reads back in the secondary color; both variants call
                    // onHandleBackPressed.
                    val stringResId = if (selectedTrucks.isNotEmpty()) R.string.button_done else R.string.back
                    MonoButton(
                        onClick = onHandleBackPressed,
                        color = if (selectedTrucks.isNotEmpty()) MonoButtonColor.Primary else MonoButtonColor.Secondary,
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(stringResId),
                    )
                }
            }
        },
    )
}

@Composable
private fun SelectAllItemView(checked: Boolean, onSelectedAllTrucks: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onSelectedAllTrucks(!checked) }
            .padding(horizontal = 16.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.title_select_all), modifier = Modifier.weight(1f), style = fonts.body1)
        // The icon switches between the selected and unselected checkbox drawables, and
        // Color.Unspecified draws each drawable in its own colors instead of tinting it.
        Icon(
            painter = painterResource(id = if (checked) R.drawable.ic_selected_checkbox else R.drawable.ic_unselected_checkbox),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
