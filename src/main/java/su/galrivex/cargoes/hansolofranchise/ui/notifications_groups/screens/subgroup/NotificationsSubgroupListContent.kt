/*
 * Builds the rows of the subgroup's lazy notification list from the screen state. With no
 * notifications it emits one empty-state item; otherwise it emits one row per notification, then a
 * loading indicator or a bottom spacer. Each row may add a centered date caption when the next
 * notification falls on a different local day. Each row also asks the view model whether to start
 * loading the next page. A click goes to the view model first, then to the caller's callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.joda.time.DateTimeZone

import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.Notification
import su.galrivex.cargoes.hansolofranchise.core.utils.dayLongMonth
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

import ui.fullContentItem
import ui.theme.Modifiers
import ui.theme.fonts

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class NotificationsSubgroupListContent(private val screenState: State<NotificationsSubgroupScreenData>,
                                                       private val contentSize: MutableState<Size>,
                                                       private val viewModel: NotificationsSubgroupViewModel,
                                                       private val onNotificationClicked: (Notification) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) { 
        with(lazyColumn) {
                        if (screenState.value.notifications.isEmpty()) {
                            // The empty-state item is sized from the stored content size.
                            fullContentItem(size = contentSize.value,
                                            content = emptyNotificationsContent()
                                                         ) 
                        } else {
                            val notifications = screenState.value.notifications
                            items(notifications.size,
                                  contentType = { notifications[it]; null },
                                  key = null) { idx ->
                                val notification = notifications[idx]
                                // The view model handles the click before the caller's callback
                                // runs.
                                NotificationView(notification) { clickedNotification ->
                                    viewModel.onNotificationClicked(clickedNotification)
                                    onNotificationClicked(clickedNotification)
                                }
                                // getOrNull returns null for the last row, so nextDay is null and
                                // a caption always follows the final notification.
                                val nextNotification = screenState.value.notifications.getOrNull(idx + 1)
                                val nextDay = nextNotification?.createdAt
                                    ?.withZone(DateTimeZone.getDefault())
                                // Both times are moved into the device's default zone before their
                                // dates are compared, so day boundaries follow local time. For
                                // example, items created at 23:50 and 00:10 local time get a
                                // caption between them.
                                val thisDay = notification.createdAt
                                    .withZone(DateTimeZone.getDefault())
                                // Date caption after the last notification of a day
                                if (thisDay.toLocalDate() != nextDay?.toLocalDate()) {
                                    Text(text = JodaFormatPatterns.dayLongMonth(thisDay),
                                         modifier = Modifiers.modifierFillMaxWidth.padding(bottom = 16.dp),
                                         textAlign = TextAlign.Center,
                                         style = fonts.caption)
                                }
                                // This runs on every row composition with that row's index, and
                                // the view model decides from the index whether another page
                                // should be requested.
                                if (viewModel.hasNextLoadingAvailable(idx)) {
                                    viewModel.startNextLoadNotifications()
                                }
                            }
                            // The trailing item shows a loader while the next page loads, and a
                            // spacer otherwise.
                            if (screenState.value.isNextLoadingStarted) {
                                item(content = nextPageLoadingItem())
                            } else {
                                item(content = listBottomSpacerItem())
                            }
                        }
                    }
    }
}
