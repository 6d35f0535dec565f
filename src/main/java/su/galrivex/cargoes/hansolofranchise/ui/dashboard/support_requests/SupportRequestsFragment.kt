/*
 * Hosts a Compose screen in a fragment, with an inner navigation graph holding a support-request
 * list and a request-creation form. The ComposeView renders MainContent under FuelTheme. Both
 * destinations share one navController and one back handler. Opening a chat leaves the inner graph
 * and uses the fragment's own navigation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatScreenMode
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests.create.CreateSupportRequestContent
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme
import ui.theme.Modifiers

class SupportRequestsFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    /**
     * The layout id given to the base constructor is not inflated here; the view is a ComposeView
     * built directly.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { FuelTheme { MainContent() } }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, so the action bar is hidden again each time the fragment becomes
        // visible.
        hideActionBar()
    }

    @Composable
    fun MainContent() {
        // rememberNavController keeps one controller across recompositions, so the inner back
        // stack survives redraws.
        val navController = rememberNavController()
        // Pops the inner navigation first, leaves the fragment when nothing is left to pop
        val backHandling: () -> Unit = { if (!navController.popBackStack()) onBackPressed() }

        // Routes are plain strings, so any navigate call must use exactly these names.
        NavHost(
            navController = navController,
            startDestination = "REQUESTS",
            modifier = Modifiers.modifierFillMaxSize
        ) {
            composable("REQUESTS") {
                SupportRequestsContent(
                    navController = navController,
                    onBackPressed = backHandling,
                    onChatClicked = ::onChatClicked
                )
            }
            composable("CREATE_REQUEST") {
                CreateSupportRequestContent(navController, backHandling)
            }
        }
    }

    fun onChatClicked(requestId: String) {
        // Opens the chat for this request id in SUPPORT mode.
        navigate(MainNavigationDirections.actionToChatFragment(requestId, ChatScreenMode.SUPPORT))
    }
}
