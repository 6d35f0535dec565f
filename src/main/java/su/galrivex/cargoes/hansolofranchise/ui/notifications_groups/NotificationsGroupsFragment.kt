/*
 * Hosts the notification center as Compose content inside a fragment. An inner NavHost starts on
 * the groups list and can move to a subgroup screen. Both screens share one back handler, which
 * pops the inner stack first and leaves the fragment only when nothing was popped. Clicks from the
 * screens become an analytics event plus navigation on the fragment's own navController, either to
 * push settings or to the target that a notification's action type selects.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.notification_center.NotificationCenterScreenAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.ActionType
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.Notification
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.groups.NotificationsGroupsContent
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup.NotificationsSubgroupContent
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import su.galrivex.cargoes.hansolofranchise.utils.notifications.NotificationDestinationGenerator
import ui.theme.FuelTheme

class NotificationsGroupsFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    NotificationsContent()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart rather than once at creation, so the bar is hidden again each time the
        // fragment returns to the foreground, for example after coming back from push settings.
        hideActionBar()
    }

    @Composable
    private fun NotificationsContent() {
        // The inner controller is remembered across recompositions and is separate from the
        // fragment's navController, which is used only for leaving the notification center.
        val navHostController = rememberNavController()
        // Pops the inner graph first; leaves the fragment only when nothing is left to pop
        val handleBackPressed: () -> Unit = {
            if (!navHostController.popBackStack()) {
                onBackPressed()
            }
        }
        // Routes system back through the same lambda the screens get as onBack, so hardware back
        // and on-screen back behave alike.
        BackHandler(onBack = handleBackPressed)

        NavHost(
            navController = navHostController, startDestination = NotificationsGroupsDestination.GROUPS
        ) {
            composable(
                route = NotificationsGroupsDestination.GROUPS
            ) {
                // Gets the same back lambda, so back from the start screen falls through to the
                // fragment's onBackPressed once the inner controller reports nothing popped.
                NotificationsGroupsContent(
                    navController = navHostController,
                    onBack = handleBackPressed,
                    onPushSettingsClicked = ::onPushSettingsClicked,
                )
            }
            composable(route = NotificationsGroupsDestination.SUBGROUP) {
                NotificationsSubgroupContent(
                    navController = navHostController,
                    onBack = handleBackPressed,
                    onNotificationClicked = ::onNotificationClicked,
                )
            }
        }
    }

    /**
     * The analytics event is sent before navigating away.
     */
    private fun onPushSettingsClicked() {
        NotificationCenterScreenAnalytics.sendClickSettingsEvent()
        navigateToPushSettings()
    }

    private fun navigateToPushSettings() {
        navigate(MainNavigationDirections.actionToPushSettings())
    }

    private fun onNotificationClicked(notification: Notification) {
        // The payload is built once and shared by both action branches below.
        val pushPayload = notification.toPushPayload()
        // Built on the fragment-level navController, not the inner one, so these destinations
        // leave the groups graph.
        val notificationGenerator = NotificationDestinationGenerator(navController)

        // Only the two handled action types send analytics and navigate; any other type does
        // nothing.
        when (notification.actionType) {
            ActionType.OpenDetails -> {
                NotificationCenterScreenAnalytics.sendClickMessageItemOpenDetailsEvent(
                    notification.id,
                    notification.itemType
                )
                // Opens the details view for this payload.
                notificationGenerator.toNotificationDetails(pushPayload)
            }

            ActionType.OpenLinkedItem -> {
                NotificationCenterScreenAnalytics.sendClickMessageItemEvent(
                    notification.id,
                    notification.itemType
                )
                // Goes to whatever target the payload points at.
                notificationGenerator.navigateTo(pushPayload)
            }

            else -> Unit
        }
    }
}
