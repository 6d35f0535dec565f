/*
 * Shows a full-screen map search: a shadowed top bar with a back button and a single-line query
 * field, above a lazy list whose content depends on the search status in the view model's state.
 * Every text edit goes to onSearchQueryChanged, and the field shows only the searchQuery that
 * comes back in state, so the view model owns the query text. Tapping a result passes its
 * MapSearchData to the caller. The private and internal helpers below draw each result row, the
 * nothing-found message and the loading indicator.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ui.EditTextView
import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapSearchData
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapSearchStatus

@Composable
fun MapSearchContent(
    viewModel: MapSearchViewModel,
    onBackPressed: () -> Unit,
    onSearchPointClicked: (item: MapSearchData) -> Unit,
) {
    // collectAsState() with no initial value needs a StateFlow, so observeScreenFlow must return
    // one; each new state recomposes the whole screen.
    val state by viewModel.observeScreenFlow().collectAsState()
    // remember keeps one FocusRequester across recompositions, so the effect below and the field's
    // focusRequester modifier refer to the same object.
    val searchFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val windowInfo = LocalWindowInfo.current

    // Keyed on windowInfo, the effect restarts only when that object changes. snapshotFlow emits
    // each change of isWindowFocused, and each time the window regains focus the query field asks
    // for focus again.
    LaunchedEffect(windowInfo) {
        snapshotFlow { windowInfo.isWindowFocused }.collect { focused ->
            if (focused) {
                searchFocusRequester.requestFocus()
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.base.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // search panel
        Row(
            modifier = Modifier
                .shadow(8.dp)
                .height(56.dp)
                .background(colors.base.white)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                modifier = Modifier
                    .size(24.dp),
                onClick = { onBackPressed() },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        tint = colors.primary.gray,
                    )
                }
            )

            // A null query or null hint is shown as empty text rather than failing.
            EditTextView(
                value = state.searchQuery.orEmpty(),
                onValueChange = viewModel::onSearchQueryChanged,
                contentPadding = PaddingValues(0.dp),
                singleLine = true,
                placeholder = {
                    Text(
                        text = state.searchHint.orEmpty(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = fonts.body1.copy(color = colors.primary.gray40),
                    )
                },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (searchFocusRequester.freeFocus()) {
                            // Done clears focus from the screen only when freeFocus on the field's
                            // requester reports success; otherwise focus stays where it is.
                            focusManager.clearFocus()
                        }
                    }
                ),
                showCleaningIcon = true,
                modifier = Modifier
                    .focusRequester(searchFocusRequester)
                    .fillMaxWidth(),
            )
        }

        // content
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = rememberLazyListState(),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Exactly one branch fills the list: IsUnderway adds a single loader item, Empty adds
            // a single message item, Found adds one row per result, and any other status leaves
            // the list with no items.
            when (state.searchStatus) {
                MapSearchStatus.IsUnderway -> {
                    item {
                        SearchLoaderView()
                    }
                }

                MapSearchStatus.Empty -> {
                    item {
                        SearchEmptyView()
                    }
                }

                MapSearchStatus.Found -> {
                    // No key is given, so rows are identified by position. Each row's click passes
                    // that row's own item to the caller.
                    items(items = state.searchItems) { item ->
                        SearchItemView(
                            data = item,
                            onClick = { onSearchPointClicked(item) }
                        )
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * Built once and shared by every result row. Because clickable is chained after this padding, the
 * 16 dp and 12 dp margins sit outside the touch area.
 */
private val modifierSearchItem = Modifier
    .padding(
        horizontal = 16.dp,
        vertical = 12.dp
    )
@Composable
private fun SearchItemView(
    data: MapSearchData,
    onClick: () -> Unit
) {
    // The remembered interaction source together with a null indication means a tap shows no
    // ripple or other press effect.
    val source =  remember { MutableInteractionSource() }
    Row(
        modifier = modifierSearchItem.clickable(source, null, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            val name = data.name.orEmpty()
            val address = data.address

            // The title falls back to the address when name is null or empty. For example, with
            // name null and address "Main St", the title is "Main St".
            val nameText = name.ifEmpty { address }
            Text(
                text = nameText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = fonts.body1.copy(color = colors.primary.gray),
            )

            // The second line appears only when both values are present, so an address already
            // used as the title is never shown twice.
            if (name.isNotEmpty() && address.isNotEmpty()) {
                Text(
                    text = address,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = fonts.caption.copy(color = colors.primary.gray80),
                )
            }
        }

        // A null result from metersToKilometers counts as empty, and the distance label is then
        // left out. Otherwise the value is inserted into the R.string.kilometers format.
        val distance = FormatUtils.metersToKilometers(data.distance).orEmpty()
        if (distance.isNotEmpty()) {
            Text(
                text = stringResource(R.string.kilometers, distance),
                style = fonts.body2.copy(color = colors.primary.gray64),
            )
        }
    }
}

/**
 * Shared by the empty view and the loader so both sit 80 dp below the top of the list.
 */
private val modifierSearchInfoItem = Modifier.padding(top = 80.dp)
@Composable
internal fun SearchEmptyView() {
    Column(
        modifier = modifierSearchInfoItem,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting the icon.
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            tint = Color.Unspecified
        )

        Text(
            text = stringResource(R.string.label_nothing_found),
            style = fonts.body1.copy(color = colors.primary.gray64),
        )
    }
}

@Composable
internal fun SearchLoaderView() {
    // Only the shared top padding is applied, which places the loader at the same height as the
    // nothing-found message.
    ProgressBar(
        modifier = modifierSearchInfoItem
    )
}
