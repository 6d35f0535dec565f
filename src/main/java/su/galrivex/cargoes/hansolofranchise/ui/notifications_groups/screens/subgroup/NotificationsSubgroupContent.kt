/*
 * Compose screen that shows one chat's notifications, with swipe refresh, retry, a "read all"
 * menu, day captions and paging. The chat's id and name are read from the previous back stack
 * entry's savedStateHandle. The id goes into the view model's factory, and the name becomes the
 * title. The list asks the view model for the next page while composing its items and shows a
 * spinner or a spacer as its footer. NotificationView draws one card, and the small builder
 * functions below supply the slot lambdas for the menu, the empty state and the list footer.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.joda.time.DateTimeZone
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.ActionType
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.Notification
import su.galrivex.cargoes.hansolofranchise.core.utils.dayLongMonth
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.NotificationsGroupsArguments
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.views.NotificationsEmptyView
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.views.NotificationsScaffoldView
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import ui.ProgressBar
import ui.fullContentItem
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * One chat's messages; the groups screen puts the chat's id and name into savedStateHandle.
 */
@Composable
fun NotificationsSubgroupContent(
    navController: NavHostController,
    onBack: () -> Unit,
    onNotificationClicked: (Notification) -> Unit,
) {
    // The previous back stack entry is the screen that opened this one; if it is missing, both the
    // id and the name become empty strings.
    val arguments = navController.previousBackStackEntry?.savedStateHandle
    val chatId = arguments?.get<String>(NotificationsGroupsArguments.CHAT_ID).orEmpty()
    val chatName = arguments?.get<String>(NotificationsGroupsArguments.CHAT_NAME).orEmpty()
    // viewModel() returns the instance already stored for this owner, so the factory and its
    // chatId are used only when the instance is first created.
    val viewModel: NotificationsSubgroupViewModel =
        viewModel(factory = NotificationsSubgroupViewModel.Factory(chatId))
    val screenState = viewModel.screenStateFlow.collectAsState()
    val state by screenState
    // Whether the overflow menu is open; remember keeps it across recompositions.
    val showPopupMenu = remember { mutableStateOf(false) }
    // The list's size in dp, kept so the empty-state item can fill the whole visible area.
    val contentSize = remember { mutableStateOf(Size.Zero) }
    val density = LocalDensity.current.density

    // Runs on each entry: the first load, and a quiet reload after returning from a target.
    LaunchedEffect(Unit) { viewModel.reloadNotifications() }

    NotificationsScaffoldView(
        state = rememberSwipeRefreshState(state.isRefreshing),
        title = chatName,
        isLoading = state.isLoading,
        isError = state.isError,
        isUpdating = state.isReading,
        swipeEnabled = true,
        onRefresh = viewModel::onSwipeToRefresh,
        onTryAgain = viewModel::onTryAgain,
        onBackPressed = onBack,
        actions = {
            Box {
                // The button toggles the menu, so a second tap closes it.
                IconButton(onClick = { showPopupMenu.value = !showPopupMenu.value }) {
                    Icon(painterResource(R.drawable.ic_more_vertical), contentDescription = null)
                }
                DropdownMenu(
                    expanded = showPopupMenu.value,
                    onDismissRequest = { showPopupMenu.value = false }
                ) {
                    // Read all is disabled until there is content; the menu closes after the
                    // click.
                    DropdownMenuItem(
                        onClick = {
                            viewModel.onReadAllNotificationsInGroup()
                            showPopupMenu.value = false
                        },
                        enabled = state.isContentAvailable,
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        content = readAllNotificationsText()
                    )
                }
            }
        },
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned {
                    // The layout size arrives in pixels and is divided by the density to get dp,
                    // e.g. 1080 px at density 2.75 gives about 392.7 dp.
                    contentSize.value = Size(it.size.width / density, it.size.height / density)
                },
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        ) {
            val notifications = state.notifications
            if (notifications.isEmpty()) {
                // An empty chat shows one item sized to the measured list, so the empty view is
                // centred in the screen.
                fullContentItem(size = contentSize.value, content = emptyNotificationsContent())
            } else {
                // Items are built by index so that each item can look at its neighbour for the day
                // caption.
                items(notifications.size) { idx ->
                    val notification = notifications[idx]
                    NotificationView(notification) { clickedNotification ->
                        viewModel.onNotificationClicked(clickedNotification)
                        onNotificationClicked(clickedNotification)
                    }
                    // Both times are converted to the device's default zone before their dates are
                    // compared; for the last item nextDay is null, so it always gets a caption.
                    val nextDay = notifications.getOrNull(idx + 1)?.createdAt?.withZone(DateTimeZone.getDefault())
                    val thisDay = notification.createdAt.withZone(DateTimeZone.getDefault())
                    // Date caption after the last notification of a day
                    if (thisDay.toLocalDate() != nextDay?.toLocalDate()) {
                        // The caption appears after each run of notifications that share a local
                        // date, e.g. two items on one day followed by one on another day give a
                        // caption after the second and after the third.
                        Text(
                            text = JodaFormatPatterns.dayLongMonth(thisDay),
                            modifier = Modifiers.modifierFillMaxWidth.padding(bottom = 16.dp),
                            textAlign = TextAlign.Center,
                            style = fonts.caption
                        )
                    }
                    // The check runs while the item is being composed, so it can run again each
                    // time that item recomposes.
                    if (viewModel.hasNextLoadingAvailable(idx)) {
                        viewModel.startNextLoadNotifications()
                    }
                }
                // The footer shows a spinner while the next page loads and a bottom spacer
                // otherwise.
                if (state.isNextLoadingStarted) {
                    item(content = nextPageLoadingItem())
                } else {
                    item(content = listBottomSpacerItem())
                }
            }
        }
    }
}

/**
 * A notification card. Only notifications with an action are clickable.
 */
@Composable
fun NotificationView(notification: Notification, onClick: (Notification) -> Unit) {
    val actionType = notification.actionType
    // Only these two action types make the card clickable; for any other type the click handler is
    // disabled.
    val isClickable = actionType == ActionType.OpenDetails || actionType == ActionType.OpenLinkedItem
    Column(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .background(
                if (notification.wasRead) colors.primary.gray8 else colors.semantic.blue16,
                RoundedCornerShape(8.dp)
            )
            .clickable(enabled = isClickable) { onClick(notification) }
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = notification.title,
            style = fonts.body1.copy(fontWeight = if (notification.wasRead) FontWeight.Normal else FontWeight.Bold),
        )
        Text(text = notification.body, style = fonts.body2)
        // The button text is shown only on clickable cards and only when it is not blank.
        notification.buttonText?.takeIf { isClickable && it.isNotBlank() }?.let {
            Text(text = it, style = fonts.body2.copy(color = colors.semantic.blue))
        }
        Text(
            text = notification.createdAt.withZone(DateTimeZone.getDefault()).toString("HH:mm"),
            modifier = Modifier.align(Alignment.End),
            style = fonts.caption.copy(color = colors.primary.gray80),
        )
    }
}

/** The "read all" menu item. */
fun readAllNotificationsText(): @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.label_read_all_notifications), style = fonts.body1)
}

/** An empty chat. */
fun emptyNotificationsContent(): @Composable BoxScope.() -> Unit = {
    NotificationsEmptyView()
}

/** Loading of the next page. */
fun nextPageLoadingItem(): @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        ProgressBar(radius = 30.dp)
    }
}

/** The space below the list. */
fun listBottomSpacerItem(): @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
}
