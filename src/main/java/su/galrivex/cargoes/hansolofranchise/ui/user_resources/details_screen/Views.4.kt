package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Notification
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.NotificationType
import ui.theme.colors

@Composable
fun GlobalNotificationsItem(
    notifications: List<Notification>,
    onCloseClick: (() -> Unit)? = null
) {
    // The white background sits behind all three groups.
    Box(
        modifier = Modifier.background(colors.base.white),
        contentAlignment = Alignment.TopStart
    ) {
        // Every group receives the same close callback, and a null default is passed on unchanged.
        NotificationsItem(notifications, onCloseClick = onCloseClick)
    }
}

// Shows the notifications grouped by type: info first, then warnings, then errors.
@Composable
fun NotificationsItem(
    notifications: List<Notification>,
    modifier: Modifier = Modifier,
    onCloseClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each call gets only the notifications of its own type, so a type outside these three is
        // not shown here. A group with no notifications is still passed to InfoItem.
        InfoItem(
            notifications.filter { it.type == NotificationType.Info },
            NotificationType.Info,
            onCloseClick
        )
        InfoItem(
            notifications.filter { it.type == NotificationType.Warning },
            NotificationType.Warning,
            onCloseClick
        )
        InfoItem(
            notifications.filter { it.type == NotificationType.Error },
            NotificationType.Error,
            onCloseClick
        )
    }
}
