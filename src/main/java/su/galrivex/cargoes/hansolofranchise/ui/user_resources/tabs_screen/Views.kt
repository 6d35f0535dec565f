/*
 * Compose screens for one tab of a user's resources (drivers, trailers or trucks), driven by a
 * UserResourceViewModel. ResourceContent reads the view model's screenState and picks one of three
 * layouts: an error placeholder with retry, a tab-specific empty placeholder, or a search field
 * above a pull-to-refresh list. Every user action goes back to the view model as a callback, while
 * one-shot events from its eventChannel go to a ResourceContentCollector along with the nav
 * controller and the saved-state handle. The list, trailer-type chips, rows, status label, top bar
 * and search field hold no screen data of their own and redraw from the parameters they are given.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheckStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString
import su.galrivex.cargoes.hansolofranchise.ui.reports.ErrorPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.ScreenState
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.SelectableTrailerType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.UserResourceViewModel
import ui.ProgressBar
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun ResourceContent(
    navController: NavHostController,
    tabItem: TabItem,
    viewModel: UserResourceViewModel,
) {
    // Null when there is no current back stack entry; then the filter step below does nothing and
    // the collector gets null.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle

    // Apply the filters handed back by the filters screen, then drop them from the handle.
    LaunchedEffect(Unit) {
        // If the handle has no "Updated_Filters" entry, return@let skips onFiltersChanged; the
        // value's type is inferred from that method's parameter.
        savedStateHandle?.let { handle ->
            viewModel.onFiltersChanged(handle.get("Updated_Filters") ?: return@let)
        }
        // Runs whether or not filters were found, so when the screen enters composition again it
        // does not apply the same result a second time.
        savedStateHandle?.remove<Any>("Updated_Filters")
    }

    // Observe event channel
    LaunchedEffect(Unit) {
        // collect suspends for as long as the effect lives and is cancelled when ResourceContent
        // leaves composition; each event gets a new collector instance.
        viewModel.eventChannel.collect { event ->
            ResourceContentCollector(savedStateHandle, navController).emit(event)
        }
    }

    // Extract screen state
    val state = viewModel.screenState

    // Error placeholder
    if (state.isError) {
        // Error is checked before empty, so a state that is both shows the retry placeholder.
        ErrorPlaceholder { viewModel.onTryAgainClicked() }
    } else if (state.isEmpty) {
        EmptyResourcePlaceholder(state.tabItem)
    } else {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The field shows state.searchQuery rather than its own text, so typed text appears
            // only after onTextChanged updates the view model's state; clearing sends an empty
            // string through the same path.
            SearchField(
                initialText = state.searchQuery,
                placeholder = stringResource(tabItem.searchHintRes),
                onClearFieldClicked = { viewModel.onTextChanged("") },
                onTextChanged = { text -> viewModel.onTextChanged(text) }
            )

            // Follows the loading state; onRefresh below sets the indicator on.
            val swipeRefreshState = rememberSwipeRefreshState(state.isLoading)
            // rememberSwipeRefreshState writes state.isLoading back into the indicator on each
            // recomposition, so the spinner stops once the view model reports loading finished.
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = {
                    swipeRefreshState.isRefreshing = true
                    viewModel.onRefreshSwiped()
                },
                modifier = Modifier.fillMaxSize()
            ) {
                UserResourceList(
                    state = state,
                    onEndScrolled = { viewModel.onEndScrolled() },
                    onTrailerTypeSelected = { trailerType ->
                        viewModel.onTrailerTypeSelected(trailerType)
                    },
                    onTrailerTypeResetClicked = { viewModel.onTrailerTypeResetClicked() },
                    onItemClicked = { item -> viewModel.onResourceItemClicked(item) }
                )
            }
        }
    }
}

/**
 * Chooses the label, description and illustration for the given tab and centres them on a grey
 * background.
 */
@Composable
fun EmptyResourcePlaceholder(tabItem: TabItem) {

    val labelId: Int
    val descriptionId: Int
    val iconId: Int

    // The three vals are assigned only inside this when, so the compiler accepts it only while
    // every TabItem case is covered; a new tab needs its own branch here.
    when (tabItem) {
        TabItem.Drivers -> {
            labelId = R.string.label_add_drivers
            descriptionId = R.string.description_add_drivers
            iconId = R.drawable.img_no_drivers
        }

        TabItem.Trailers -> {
            labelId = R.string.label_add_trailers
            descriptionId = R.string.description_add_trailers
            iconId = R.drawable.img_no_trailers
        }

        TabItem.Trucks -> {
            labelId = R.string.label_add_trucks
            descriptionId = R.string.description_add_trucks
            iconId = R.drawable.img_no_trucks
        }
    }

    Box(
        modifier = Modifier
            .background(colors.primary.gray8)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(iconId),
                contentDescription = null
            )
            Text(
                text = getString(labelId),
                modifier = Modifier.padding(vertical = 16.dp),
                style = fonts.h6,
            )
            Text(
                text = getString(descriptionId),
                textAlign = TextAlign.Center,
                style = fonts.body2.copy(color = colors.primary.gray80),
            )
        }
    }
}

/**
 * Lays out the trailer-type chips, the resource rows and a next-page spinner in one LazyColumn,
 * with a full-size loader after it while the first load runs.
 */
@Composable
fun UserResourceList(
    state: ScreenState,
    onEndScrolled: () -> Unit,
    onTrailerTypeSelected: (SelectableTrailerType) -> Unit,
    onTrailerTypeResetClicked: () -> Unit,
    onItemClicked: (UserResource) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(modifier = Modifier) {
            // The chip row is the list's first item, so it scrolls away with the rows instead of
            // staying pinned.
            if (state.trailerTypes.isNotEmpty()) {
                item {
                    TrailerTypeSelector(
                        state.trailerTypes, onTrailerTypeSelected,
                        state.trailerTypeResettable,
                        onTrailerTypeResetClicked
                    )
                }
            }

            // With no rows and no next page coming, a zero-height spacer stands in for the rows,
            // so the chip row still shows but no spinner does.
            if (state.userResources.isEmpty() && !state.loadingNext) {
                item {
                    Spacer(modifier = Modifier.fillMaxWidth())
                }
            } else {
                itemsIndexed(state.userResources) { index, userResource ->
                    // Reaching the last item asks for the next page, until the last page has come.
                    if (index == state.userResources.lastIndex && !state.endReached) {
                        onEndScrolled()
                    }
                    ResourceItem(userResource, onItemClicked)
                }

                // The small spinner at the list's end is shown only for next-page loads; during a
                // full load the large loader below is used instead, so two spinners never show
                // together.
                if (state.loadingNext && !state.isLoading) {
                    item {
                        Box(modifier = Modifier.fillMaxSize()) {
                            ProgressBar()
                        }
                    }
                }
            }
        }

        // This Box comes after the LazyColumn inside the Column, so it takes the space below the
        // list rather than drawing over it.
        if (state.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ProgressBar()
            }
        }
    }
}

/**
 * Horizontal row of trailer-type chips, with a reset chip placed first only when
 * trailerTypeResettable is true.
 */
@Composable
fun TrailerTypeSelector(
    trailerTypes: List<SelectableTrailerType>,
    onItemClicked: (SelectableTrailerType) -> Unit,
    trailerTypeResettable: Boolean,
    onResetClicked: () -> Unit,
) {
    LazyRow(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
    ) {
        if (trailerTypeResettable) {
            item {
                TrailerTypeResetBtn(
                    onResetClicked = onResetClicked
                )
            }
        }
        // The lambda forwards the captured trailerType, not the argument TrailerTypeItem passes to
        // it.
        items(trailerTypes) { trailerType ->
            TrailerTypeItem(
                trailerType,
                onClicked = { onItemClicked(trailerType) },
            )
        }
    }
}

@Composable
fun TrailerTypeResetBtn(
    onResetClicked: () -> Unit
) {
    val cardBackground = colors.semantic.blue16
    val contentColor = colors.semantic.blue
    Card(
        modifier = Modifier
            .padding(end = 8.dp)
            .graphicsLayer {
                shape = RoundedCornerShape(8.dp)
                clip = true
            }
            .clickable { onResetClicked() },
    ) {
        Text(
            text = getString(R.string.title_reset),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(cardBackground)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = contentColor,
            style = fonts.body2,
        )
    }
}

@Composable
fun TrailerTypeItem(
    trailerType: SelectableTrailerType,
    onClicked: (SelectableTrailerType) -> Unit
) {
    // A checked chip is solid blue with white text and a check icon; an unchecked one is light
    // blue with blue text.
    val backgroundColor = if (trailerType.isChecked) colors.semantic.blue else colors.semantic.blue16
    val textColor = if (trailerType.isChecked) colors.base.white else colors.semantic.blue
    Card(
        modifier = Modifier
            .padding(end = 8.dp)
            .graphicsLayer {
                shape = RoundedCornerShape(8.dp)
                clip = true
            }
            .clickable { onClicked(trailerType) },
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (trailerType.isChecked) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_drop_down_check),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 2.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                )
            }
            Text(
                text = trailerType.name,
                color = textColor,
                textAlign = TextAlign.Center,
                style = fonts.body2,
            )
        }
    }

}

@Composable
fun ResourceItem(
    userResource: UserResource,
    onItemClick: (UserResource) -> Unit
) {
    // clickable comes before padding in the chain, so taps on the padded margin also open the
    // item.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(userResource) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null displayName gives an empty first line rather than removing it.
        Text(
            text = userResource.displayName.orEmpty(),
            style = fonts.body1,
        )
        // The second line is left out when valueName is null or empty, so rows can differ in
        // height.
        if (!userResource.valueName.isNullOrEmpty()) {
            Text(
                text = userResource.valueName.orEmpty(),
                color = colors.primary.gray80,
                style = fonts.body2,
                modifier = Modifier.padding(vertical = 4.dp)
            )
        }
        // Passes the check result as is; null gives an empty grey caption.
        SecurityCheckStatusItem(userResource.securityCheckResult)
    }
}

@Composable
fun SecurityCheckStatusItem(securityCheckResult: SecurityCheck?) {
    // Null result, null status or any status not listed falls to grey; for example HAS_REMARK
    // gives red and NOT_ENOUGH_DOCUMENTS gives blue.
    val color = when (securityCheckResult?.status) {
        SecurityCheckStatus.APPROVED -> colors.semantic.green
        SecurityCheckStatus.IN_PROGRESS, SecurityCheckStatus.NOT_ENOUGH_DOCUMENTS -> colors.semantic.blue
        SecurityCheckStatus.NOT_APPROVED, SecurityCheckStatus.HAS_REMARK -> colors.semantic.red
        else -> colors.primary.gray64
    }
    Text(
        text = securityCheckResult?.displayName.orEmpty(),
        color = color,
        style = fonts.caption
    )

}

/**
 * Dark blue app bar with a white title, an optional back button and an optional filters icon.
 */
@Composable
fun TopBar(
    title: String,
    onBackBtnClick: () -> Unit,
    onFiltersIconClick: () -> Unit,
    hasFilters: Boolean,
    filtersIsVisible: Boolean,
    hasSupportHomeButton: Boolean = true
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                color = colors.base.white,
                fontSize = 18.sp
            )
        },
        navigationIcon = if (hasSupportHomeButton) {
            { IconButton(onClick = onBackBtnClick) { Icon(Icons.Filled.ArrowBack, null) } }
        } else null,
        actions = {
            if (filtersIsVisible) {
                // The icon shows the active variant when hasFilters is true; filtersIsVisible
                // alone decides whether it appears.
                IconButton(onClick = onFiltersIconClick) {
                    Image(
                        imageVector = ImageVector.vectorResource(
                            id = if (hasFilters) R.drawable.ic_filters_active else R.drawable.ic_filters
                        ),
                        contentDescription = null
                    )
                }
            }
        },
        backgroundColor = colors.base.darkBlue,
        contentColor = colors.base.white,
        elevation = 0.dp
    )
}

/**
 * Controlled single-line search box: initialText is the shown value and must be updated by the
 * caller through onTextChanged, or typed characters do not appear.
 */
@Composable
fun SearchField(
    initialText: String?,
    placeholder: String = getString(R.string.hint_search),
    onClearFieldClicked: () -> Unit,
    onTextChanged: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Unspecified)
) {
    val focusRequester = remember { FocusRequester() }
    // LaunchedEffect keyed on Unit runs once when the field enters composition, so focus is
    // requested only on first display. It runs after the focusRequester modifier is
    // applied, which requestFocus needs.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // zIndex 1 draws this card above later siblings, so its 8 dp shadow falls onto the list below
    // rather than under it.
    Card(
        modifier = Modifier.zIndex(1f),
        shape = RectangleShape,
        elevation = 8.dp,
    ) {
        TextField(
            value = initialText.orEmpty(),
            onValueChange = { text -> onTextChanged(text) },
            modifier = Modifiers.modifierFillMaxWidth
                .focusRequester(focusRequester),
            placeholder = { Text(text = placeholder) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = {
                IconButton(onClick = { onClearFieldClicked() }) {
                    // The clear icon switches to its empty variant when there is no text, but the
                    // button stays clickable and still calls onClearFieldClicked.
                    Image(
                        imageVector = ImageVector.vectorResource(
                            id = if (initialText.isNullOrEmpty()) {
                                R.drawable.ic_search_field_clear_empty
                            } else {
                                R.drawable.ic_search_field_clear
                            }
                        ),
                        contentDescription = null
                    )
                }
            },
            singleLine = true,
            keyboardOptions = keyboardOptions,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colors.base.white,
                focusedIndicatorColor = colors.base.white,
                unfocusedIndicatorColor = colors.base.white,
            )
        )
    }
}

/**
 * Draws only the non-empty clear icon, with no click handling of its own.
 */
@Composable
fun SearchClearIcon() = Image(
    imageVector = ImageVector.vectorResource(R.drawable.ic_search_field_clear),
    contentDescription = null
)

/**
 * Draws only the inactive filters icon; TopBar chooses between active and inactive itself.
 */
@Composable
fun FilterTopBarIcon() = Image(
    imageVector = ImageVector.vectorResource(R.drawable.ic_filters),
    contentDescription = null
)
