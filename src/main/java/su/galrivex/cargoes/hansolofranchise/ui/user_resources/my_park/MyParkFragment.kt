/*
 * Hosts the park screen as Compose content inside a fragment: the action bar is hidden, then a
 * themed composition receives the fragment's navigation controller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class MyParkFragment : BaseNavigationFragment(R.layout.compose_item) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hideActionBar()
        return ComposeView(requireContext()).apply {
            // Disposing when the view lifecycle is destroyed ties the composition to the view
            // rather than the fragment, which can outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                FuelTheme {
                    MyParkScreen(findNavController())
                }
            }
        }
    }
}
