/*
 * Shows a map point search screen built in Compose, and returns the chosen point to whichever
 * screen listens for the "SEARCH_RESULT" fragment result. Picking a point saves the query in the
 * view model, posts the result, then navigates back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapSearchData
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class MapSearchFragment :
    BaseNavigationFragment(R.layout.compose_item_view){

    /**
     * The view model is scoped to this fragment and built by its factory.
     */
    private val viewModel: MapSearchViewModel by viewModels {
        MapSearchViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme() {
                    MapSearchContent(
                        viewModel,
                        ::onBackPressed,
                        ::onSearchPointClicked
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the action bar is hidden again when returning to this screen.
        hideActionBar()
    }

    private fun onSearchPointClicked(data: MapSearchData) {
        viewModel.saveSearchPointsQuery()
        // The result is posted before navigating back, so the listening screen can read
        // "SEARCH_DATA" when it resumes.
        setFragmentResult("SEARCH_RESULT", bundleOf("SEARCH_DATA" to data))
        onBackPressed()
    }
}
