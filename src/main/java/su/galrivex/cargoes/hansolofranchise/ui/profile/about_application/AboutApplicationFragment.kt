/*
 * Hosts the Compose about-application screen inside a fragment. It routes the screen's back action
 * to the fragment's back handling and hides the action bar each time the fragment starts.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.about_application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class AboutApplicationFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view lifecycle, not the fragment, is destroyed, so a
        // recreated view starts a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            FuelTheme {
                // Keyed on the fragment, so the same lambda is kept across recompositions instead
                // of being rebuilt each time.
                val onBack = remember<() -> Unit>(this@AboutApplicationFragment) { { onBackPressed() } }
                AboutApplicationScreen(onBackPressed = onBack)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start after super, so returning to this screen hides the bar again.
        hideActionBar()
    }
}
