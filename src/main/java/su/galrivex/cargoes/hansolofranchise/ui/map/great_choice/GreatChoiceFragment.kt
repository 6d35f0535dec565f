/*
 * Hosts a Compose screen in a fragment: onCreateView returns a ComposeView whose content is
 * GreatChoiceContent inside FuelTheme. The composable gets two callbacks. One opens a URL in an
 * external app, and the other is the fragment's onBackPressed. This keeps navigation and
 * Android-context work in the fragment, not in the UI code.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.great_choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class GreatChoiceFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    GreatChoiceContent(
                        onUrlClicked = ::onUrlClicked,
                        onBackPressed = ::onBackPressed
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, not once at creation, so the action bar is hidden again each time
        // the fragment becomes visible.
        hideActionBar()
    }

    private fun onUrlClicked(url: String) {
        ExternalActions.openExternalApp(requireContext(), url)
    }
}
