/*
 * Shows the dashboard settings screen as Compose content bound to a fragment-scoped view model,
 * and turns the view model's screen events into navigation. The view is built by this onCreateView
 * without calling super, so the base class's default view creation is skipped.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class DashboardSettingsFragment: BaseNavigationFragment(R.layout.compose_item_view) {

    /**
     * Created lazily on first access through the Factory and kept for this fragment's lifetime.
     */
    private val viewModel: DashboardSettingsViewModel by viewModels { DashboardSettingsViewModel.Factory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme { DashboardSettingsContent(viewModel) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeScreenEvent()
    }

    private fun observeScreenEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on the next start,
            // so events are handled only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.screenEventFlow.collect { event ->
                        when (event) {
                            // Leaves the screen through the fragment's back handling.
                            DashboardSettingsScreenEvent.PopBackStack -> onBackPressed()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including a return from another screen.
        hideActionBar()
    }
}
