/*
 * Shows a list of cargo items. The list comes from a JSON payload that another screen leaves in
 * NavObjectStore. The payload is found through the "id" argument, parsed into FoundRequestsData
 * and handed to the view model's factory. The Compose content follows the view model's state flow,
 * showing loading, error with retry, an empty-state item or one clickable row per cargo. A tap
 * sends an analytics event and then navigates to the cargo screen. The payload is parsed lazily,
 * so the lookup first runs when the composable first reads the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.found

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me.LoadMeAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.FoundRequestsData
import su.galrivex.cargoes.hansolofranchise.ui.views.CargoItemView
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.fullContentItem
import ui.ScreenScaffoldView
import ui.theme.FuelTheme
import ui.theme.Modifiers

class FoundRequestsFragment :
    BaseNavigationFragment(R.layout.compose_item_view) {

    // Screen data is stored in NavObjectStore under the "id" argument.
    private val foundRequestsData: FoundRequestsData by lazy {
        val id = arguments?.getString("id")
            ?: throw IllegalArgumentException("id not found in arguments")
        val json = NavObjectStore.getJson(id)
            ?: throw IllegalStateException("json not found in NavObjectStore")
        val adapter = NavObjectStore.getJsonAdapter(FoundRequestsData::class.java)
        // runCatching turns any parse exception into null, so a thrown exception and a null result
        // both end in the NullPointerException below.
        runCatching { adapter.fromJson(json) }.getOrNull()
            ?: throw NullPointerException("serializing error")
    }
    /**
     * The factory reads foundRequestsData only when the view model is first created, which is
     * where a bad argument surfaces.
     */
    private val viewModel by viewModels<FoundRequestsViewModel> {
        FoundRequestsViewModel.Factory(foundRequestsData)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            FuelTheme { FoundRequestsContent() }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again whenever the fragment becomes visible, so the action bar is hidden
        // again after returning from the cargo screen.
        hideActionBar()
    }

    @Composable
    private fun FoundRequestsContent() {
        val density = LocalDensity.current.density
        // List size in dp, used to fill the empty-state item.
        var contentSize by remember { mutableStateOf(Size.Zero) }
        val screenState by viewModel.screenStateFlow.collectAsState()
        ScreenScaffoldView(
            title = stringResource(R.string.label_applications_found),
            isLoading = screenState.isLoading,
            isError = screenState.isError,
            onTryAgain = viewModel::onTryAgain,
            onBackPressed = ::onBackPressed
        ) {
            LazyColumn(
                modifier = Modifiers.modifierFillMaxSize.onGloballyPositioned {
                    // Dividing pixels by density gives dp. For example, 1080 px at density 3.0
                    // becomes 360 dp.
                    contentSize = Size(it.size.width / density, it.size.height / density)
                },
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Before the first layout pass, contentSize is still Size.Zero, so the empty item
                // starts with zero size.
                if (screenState.items.isEmpty()) {
                    fullContentItem(contentSize, content = foundRequestsEmptyContent)
                } else {
                    items(screenState.items) { item ->
                        CargoItemView(cargo = item, onClick = { showCargo(item) })
                    }
                }
            }
        }
    }

    private fun showCargo(cargo: Cargo) {
        LoadMeAnalytics.sendMatchedItemEvent()
        navigate(
            FoundRequestsFragmentDirections.actionFoundRequestsToCargo(
                cargo.id.orEmpty(),
                cargo.number.orEmpty()
            )
        )
    }
}
