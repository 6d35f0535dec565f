/*
 * Builds the support requests screen with Jetpack Compose: a tabbed top bar, a swipe-to-refresh
 * list of requests that pages as it scrolls, an add button and a modal bottom sheet of request
 * types. SupportRequestsContent owns the view model, the sheet state and a coroutine scope. It
 * reads one screen state flow and passes plain values and callbacks down to ScreenLayout,
 * TopAppBarView, RequestTypesBottomSheetContent and RequestsContent. Choosing a type writes it
 * into the current back stack entry's saved state, hides the sheet and navigates to the create
 * screen. A flag left in that same saved state makes the list reload. Back presses close the sheet
 * first and only then leave the screen.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestType
import ui.BottomSheetLayout
import ui.CustomTab
import ui.fullContentItem
import ui.ProgressBar
import ui.RoundedBottomSheet
import ui.ScreenScaffoldView
import ui.TopBarWithTabBar
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Root of the screen. navController is used both to navigate and to reach the saved state that
 * carries arguments between screens. onChatClicked receives a request id, or an empty string when
 * the request has none.
 */
@Composable
fun SupportRequestsContent(
    navController: NavHostController,
    onBackPressed: () -> Unit,
    onChatClicked: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The factory is passed on every recomposition, but viewModel returns the instance already
    // stored for the current owner, so state survives recomposition and configuration changes.
    val viewModel = viewModel<SupportRequestsViewModel>(factory = SupportRequestsViewModel.Factory())
    // skipHalfExpanded makes the sheet go straight from hidden to fully expanded, so it never
    // stops halfway open.
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // This is null when there is no current back stack entry. Every use below is null-safe, so in
    // that case the request type is not stored and the reload check never fires.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle

    // show and hide are suspending animations, so they are launched in the remembered scope, which
    // is cancelled when this composable leaves composition.
    val showBottomSheet: () -> Unit = {
        coroutineScope.launch { modalBottomSheetState.show() }
    }

    val hideBottomSheet: () -> Unit = {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }

    // The order matters: an open sheet is closed first, so one back press closes the sheet and a
    // second one leaves the screen. Both the system back button and the top bar's back arrow use
    // this handler.
    val onHandleBackPressed: () -> Unit = {
        if (modalBottomSheetState.isVisible) hideBottomSheet()
        else onBackPressed()
    }

    // The type is stored before navigating, so it is already in the saved state when the create
    // screen is opened.
    val addNewRequest: (String) -> Unit = { type ->
        savedStateHandle?.set(
            "ARG_CREATE_REQUEST_TYPE",
            type
        )
        coroutineScope.launch {
            // hide suspends until the sheet animation ends, so navigation starts only after the
            // sheet is fully closed.
            modalBottomSheetState.hide()
            navController.navigate("CREATE_REQUEST")
        }
    }

    // Reload the requests when another screen left the update flag in the saved state
    LaunchedEffect(Unit) {
        // Only the presence of the flag is checked. Any non-null string triggers a reload through
        // onTryAgain.
        if (savedStateHandle?.get<String>("ARG_UPDATE_REQUESTS") != null)
            viewModel.onTryAgain()
        // Removing the flag stops a later entry into composition from reloading again because of
        // an old flag.
        savedStateHandle?.remove<String>("ARG_UPDATE_REQUESTS")
    }
    // Intercepts the system back button for as long as this screen is composed.
    BackHandler(onBack = onHandleBackPressed)

    // Every new screen state recomposes the lambdas below, and each of them reads
    // screenState.value again when it runs.
    val screenState = viewModel.screenStateFlow.collectAsState()
    // rememberSwipeRefreshState keeps one state object and updates its isRefreshing value on each
    // recomposition, so the refresh indicator follows the view model.
    ScreenLayout(swipeRefreshState = rememberSwipeRefreshState(screenState.value.isRefreshing),
        bottomSheetState = modalBottomSheetState,
        onRefresh = viewModel::onRefresh,
        onTryAgain = viewModel::onTryAgain,
        isLoading = screenState.value.isLoading,
        isError = screenState.value.isError,
        topBar = { TopAppBarView(screenState.value.tabs, screenState.value.selectedTabIndex, onHandleBackPressed) {
            // The tab bar reports only an index; the view model decides what that index selects.
            viewModel.onTabChanged(it)
        } },
        floatingActionButton = {
            if (screenState.value.isFabVisibility) FloatingActionButton(
                onClick = showBottomSheet,
                backgroundColor = colors.base.yellow,
                contentColor = colors.primary.gray,
                content = {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = null
                    )
                }
            )
        },
        sheetContent = {
            RequestTypesBottomSheetContent(screenState.value.types, hideBottomSheet, addNewRequest)
        },
        content = {
            RequestsContent(screenState.value.isNextLoadingStarted,
                screenState.value.items,
                hasNextLoadingAvailable = { viewModel.hasNextLoadingAvailable(it) },
                startNextLoadRequests = { viewModel.startNextLoadRequests() },
                onRequestClicked = onChatClicked,
            )
        })
}

/**
 * Shows one full-width clickable row per request type. The click handler comes from
 * RequestTypeSelectedAction, built from addNewRequest and that type. A type without a displayName
 * shows an empty row.
 */
@Composable
private fun RequestTypesBottomSheetContent(
    types: List<SupportRequestType>,
    hideBottomSheet: () -> Unit,
    addNewRequest: (String) -> Unit
) {
    RoundedBottomSheet(title = stringResource(id = R.string.label_subject_of_request),
        onCloseClick = hideBottomSheet,
        contentPadding = PaddingValues(top = 8.dp),
        content = {
            types.forEach { type ->
                Row(modifier = Modifiers.modifierFillMaxWidth
                    .clickable(onClick = RequestTypeSelectedAction(addNewRequest, type))
                    .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Text(
                            text = type.displayName.orEmpty(), style = fonts.body1
                        )
                    })
            }
        })
}

/**
 * Shows a single empty-state item when there are no requests. Otherwise it shows the request rows,
 * followed by a loading row while the next page is loading.
 */
@Composable
private fun RequestsContent(
    isNextLoadingStarted: Boolean,
    requests: List<SupportRequest>,
    hasNextLoadingAvailable: (Int) -> Boolean,
    startNextLoadRequests: () -> Unit,
    onRequestClicked: (String) -> Unit,
) {
    // Pixels are divided by this density to get dp. For example, 1080 px at density 2.75 gives
    // about 392.7.
    val density = LocalDensity.current.density
    // The size stays Size.Zero until the list has been laid out once. Each measurement then
    // updates it and recomposes the content.
    var contentSize by remember { mutableStateOf(Size.Zero) }

    LazyColumn(modifier = Modifiers.modifierFillMaxSize.onGloballyPositioned {
        contentSize = Size(
            it.size.width / density,
            it.size.height / density
        )
    },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            if (requests.isEmpty()) {
                // Gets the list's own measured size, so the empty view can be laid out against the
                // space the list takes up.
                fullContentItem(contentSize) {
                    EmptyView()
                }
            } else {
                // Each row asks hasNextLoadingAvailable with its index when it is composed, and a
                // true answer calls startNextLoadRequests. Because LazyColumn composes only the
                // rows that come into view, paging is driven by scrolling.
                itemsIndexed(items = requests, itemContent = { index, item ->
                    RequestItemView(item, onRequestClicked)
                    if (hasNextLoadingAvailable(index)) startNextLoadRequests()
                })
                // Adds the spinner after the last request only while isNextLoadingStarted is true,
                // so it disappears once the flag is cleared.
                if (isNextLoadingStarted) item { NextLoadingRequestsView() }
            }
        })
}

/**
 * clickable comes before background and padding, so the whole padded white card is the tap target.
 * A request without an id passes an empty string.
 */
@Composable
fun RequestItemView(
    request: SupportRequest,
    onClick: (String) -> Unit
) {
    // Inside the top row, the date takes the remaining width through weight and the type badge
    // wraps its text. Both are cut to one line with an ellipsis, so a long date shrinks rather
    // than pushing the badge out.
    Column(horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifiers.modifierFillMaxWidth
            .clickable { onClick(request.id.orEmpty()) }
            .background(colors.base.white)
            .padding(16.dp),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically, content = {
                Text(modifier = Modifier.weight(1f),
                    text = request.date,
                    style = fonts.caption.copy(fontWeight = FontWeight.Bold),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
                Text(
                    modifier = Modifier.wrapContentSize()
                        .clip(RoundedCornerShape(4.dp))
                        .background(colors.semantic.blue16)
                        .padding(horizontal = 4.dp)
                        .padding(vertical = .5.dp),
                    text = request.type?.displayName.orEmpty(),
                    style = fonts.caption.copy(
                        color = colors.primary.gray, fontWeight = FontWeight.Bold
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
            })
            Text(modifier = Modifier,
                text = request.description.orEmpty(),
                style = fonts.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        })
}

/**
 * Placeholder shown when there are no requests: an image, a title and a gray description, all
 * centred with 24 dp side padding.
 */
@Composable
fun EmptyView() {
    Column(
        modifier = Modifiers.modifierFillMaxWidth.padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_nothing_found_messages),
                contentDescription = null
            )
            Text(
                text = stringResource(id = R.string.title_no_requests_yet),
                textAlign = TextAlign.Center,
                style = fonts.h6
            )
            Text(
                text = stringResource(id = R.string.description_no_requests_yet),
                textAlign = TextAlign.Center,
                style = fonts.body2.copy(color = colors.primary.gray80)
            )
        })
}

/**
 * Full-width row with a centred spinner, appended below the list while the next page loads.
 */
@Composable
fun NextLoadingRequestsView() {
    Box(modifier = Modifiers.modifierFillMaxWidth
        .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
        content = {
            ProgressBar(radius = 25.dp)
        })
}

/**
 * The bottom sheet layout wraps the whole scaffold, so an open sheet covers the top bar and the
 * add button as well. Swipe to refresh is always enabled; the loading and error flags decide what
 * the scaffold shows.
 */
@Composable
private fun ScreenLayout(
    swipeRefreshState: SwipeRefreshState,
    bottomSheetState: ModalBottomSheetState,
    isLoading: Boolean,
    isError: Boolean,
    onRefresh: () -> Unit,
    onTryAgain: () -> Unit,
    topBar: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
) {
    BottomSheetLayout(bottomSheetState = bottomSheetState, sheetContent = sheetContent) {
        ScreenScaffoldView(
            state = swipeRefreshState,
            isLoading = isLoading,
            isError = isError,
            swipeEnabled = true,
            onRefresh = onRefresh,
            onTryAgain = onTryAgain,
            floatingActionButton = floatingActionButton,
            topBar = topBar,
            content = content
        )
    }
}

/**
 * A tab counts as selected when its index equals selectedTabIndex. Each tab shows its label, and
 * clicking it reports its position in the array.
 */
@Composable
private fun TopAppBarView(
    tabs: Array<SupportRequestsTabs>,
    selectedTabIndex: Int,
    onBackPressed: () -> Unit,
    onTabChanged: (Int) -> Unit
) {
    TopBarWithTabBar(
        title = stringResource(id = R.string.label_requests),
        onBackPressed = onBackPressed,
        selectedTabIndex = selectedTabIndex,
        tabs = {
            tabs.forEachIndexed { index, selectableTab ->
                CustomTab(
                    selectableTab.label, selectedTabIndex == index, onClick = {
                        onTabChanged(index)
                    })
            }
        })
}
