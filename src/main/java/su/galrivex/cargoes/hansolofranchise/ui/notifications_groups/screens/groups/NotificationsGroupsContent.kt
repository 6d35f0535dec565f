/*
 * Shows notification groups as a horizontal row of chips, with the chats of the chosen group below
 * it. State arrives through screenStateFlow, and taps go to the view model. Opening a chat comes
 * back as a one-off ScreenEvent. The effect that handles this event stores the chat id and name in
 * this screen's saved state handle, and only then navigates to the subgroup destination, so the
 * arguments are in place before the next screen is created.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.joda.time.DateTimeZone
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthNameHoursMinutes
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationGroupResponse
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.NotificationsGroupsArguments
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.NotificationsGroupsDestination
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.views.NotificationsEmptyView
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.views.NotificationsScaffoldView
import su.galrivex.cargoes.hansolofranchise.ui.views.ChipItemView
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

/**
 * Notification center: the groups (chips) and the chats of the selected group.
 */
@Composable
fun NotificationsGroupsContent(
    navController: NavHostController,
    onBack: () -> Unit,
    onPushSettingsClicked: () -> Unit,
    viewModel: NotificationsGroupsViewModel = viewModel(factory = NotificationsGroupsViewModel.Factory()),
) {
    // Every emission recomposes the whole screen, the chips and the chat list alike.
    val state by viewModel.screenStateFlow.collectAsState()

    // Keyed on Unit, the effect starts once each time this screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        // On return from a chat its unread count may have changed.
        viewModel.reloadChats()
        // collect suspends for as long as the effect lives, so anything placed after it would
        // never run. reloadChats has to come before it.
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is ScreenEvent.OpenNotificationGroup -> {
                    // The values are written to the entry that is current before navigate, which
                    // is this screen's entry. If there is no entry or handle, nothing is stored,
                    // but navigation still happens.
                    navController.currentBackStackEntry?.savedStateHandle?.apply {
                        set(NotificationsGroupsArguments.CHAT_ID, event.chatId)
                        set(NotificationsGroupsArguments.CHAT_NAME, event.chatName)
                    }
                    navController.navigate(NotificationsGroupsDestination.SUBGROUP)
                }
            }
        }
    }

    // The swipe indicator follows state.isRefreshing, so it stops only when the view model clears
    // that flag.
    NotificationsScaffoldView(
        state = rememberSwipeRefreshState(state.isRefreshing),
        title = stringResource(R.string.label_notifications_title),
        isLoading = state.isLoading,
        isError = state.isError,
        swipeEnabled = true,
        onRefresh = viewModel::onSwipeToRefresh,
        onTryAgain = viewModel::onTryAgain,
        onBackPressed = onBack,
        actions = {
            IconButton(onClick = onPushSettingsClicked) {
                // The icon is decorative, so the button has no content description.
                Icon(painterResource(R.drawable.ic_bell_gray), contentDescription = null)
            }
        },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            LazyRow(
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A null badgeCount adds nothing to the label. A count of 3 gives the group name
                // followed by " 3".
                items(state.chips) { chip ->
                    val badge = chip.badgeCount?.let { " $it" }.orEmpty()
                    ChipItemView(
                        label = chip.value.displayName + badge,
                        selected = chip.isSelected,
                        onClick = { viewModel.onGroupClicked(chip) }
                    )
                }
            }
            when {
                // Only the list area waits, and the chips stay usable. Loading is tested before
                // emptiness, so an empty list that is still loading shows the loader rather than
                // the empty view.
                state.isItemsLoading -> ProgressBar(modifier = Modifier.align(Alignment.CenterHorizontally))
                state.items.isEmpty() -> NotificationsEmptyView()
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    itemsIndexed(state.items) { index, chat ->
                        ChatItemView(chat) { viewModel.onChatClicked(chat) }
                        // This is called from composition, so it runs each time an item is
                        // composed, as it scrolls into view or recomposes, not once per chat.
                        viewModel.onChatShown(index)
                    }
                }
            }
        }
    }
}

@Composable
private fun ChatItemView(chat: NotificationGroupResponse, onClick: () -> Unit) {
    // A null count is treated as zero, which gives no bold name and no badge.
    val unreadCount = chat.unreadCount ?: 0
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the width left over after the date and badge column.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = chat.name.orEmpty(),
                style = fonts.body1.copy(fontWeight = if (unreadCount > 0) FontWeight.Bold else FontWeight.Normal),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The second line appears only when the chat has a notification with a name.
            chat.notification?.name?.let {
                Text(
                    text = it,
                    style = fonts.body2.copy(color = colors.primary.gray80),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The timestamp is moved to the device's default time zone before formatting.
            chat.notification?.createdAt?.let {
                Text(
                    text = JodaFormatPatterns.dayShortMonthNameHoursMinutes(it.withZone(DateTimeZone.getDefault())),
                    style = fonts.caption.copy(color = colors.primary.gray80),
                )
            }
            // background comes before padding, so the circle fills the padded area. With text
            // wider than it is tall, the circle shape stretches into a pill.
            if (unreadCount > 0) {
                Text(
                    text = unreadCount.toString(),
                    style = fonts.caption.copy(color = colors.base.white),
                    modifier = Modifier
                        .background(colors.semantic.blue, CircleShape)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
        }
    }
}
