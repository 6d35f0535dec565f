/*
 * Hides the action bar and hosts the user-resources Compose UI in a ComposeView wrapped in
 * FuelTheme. The content is built by UserResourcesContent, which receives the fragment itself.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class UserResourcesFragment : BaseNavigationFragment(R.layout.user_resources_fragment) {

    /**
     * These arguments are read lazily from the fragment's arguments the first time the property is
     * used.
     */
    val navArgs: UserResourcesFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs on every view creation, so coming back to this fragment hides the action bar
        // again.
        hideActionBar()
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            setContent {
                FuelTheme {
                    // UserResourcesContent returns a composable lambda, and the trailing () calls
                    // it inside the theme.
                    UserResourcesContent(this@UserResourcesFragment)()
                }
            }
        }
    }
}
