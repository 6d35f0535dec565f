/*
 * Hosts a Compose filters screen inside a fragment. onCreateView builds the UI, onStart hides the
 * action bar, and the done callback posts an empty fragment result before going back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class MapFiltersFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    /**
     * Returns a ComposeView without calling super.onCreateView, so this method does not inflate
     * the layout id given to the base constructor.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    MapFiltersContent(
                        "Main",
                        ::onDonePressed
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        hideActionBar()
    }

    private fun onDonePressed() {
        // The result is set before onBackPressed, and its empty bundle reports only that the
        // screen finished.
        setFragmentResult(KEY_RESULT, bundleOf())
        onBackPressed()
    }

    private companion object {
        private const val KEY_RESULT: String = "FILTERS_RESULT"
    }
}
