/*
 * Hosts the truck ratings Compose screen in a navigation fragment, wrapped in the app theme, with
 * back presses routed to the fragment's handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class TruckRatingsFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated from the layout id given to the base
        // class.
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    TruckRatingsContent(
                        onBackPressed = ::onBackPressed
                    )
                }
            }
        }
    }

    override fun onStart() {
        // Runs on every start, so the action bar is hidden again each time the screen becomes
        // visible.
        super.onStart()
        hideActionBar()
    }

}
