/*
 * Fragment that hosts the push settings Compose screen and opens the system notification settings
 * when its view model asks for them. The view model outlives the ComposeView and is shared by the
 * content and the event collector. Each resume asks the view model to check the system setting
 * again.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.repeatOnViewLifecycleStart
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

/**
 * Push notification settings: the main switch and the switches of the groups.
 */
class PushSettingsFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    /**
     * Scoped to this fragment and created by the view model's own factory.
     */
    private val viewModel by viewModels<PushSettingsViewModel> { PushSettingsViewModel.Factory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed together with the fragment's view, not with the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            FuelTheme {
                PushSettingsContent(viewModel = viewModel, onBackPressed = ::onBackPressed)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected only while the view is started.
        repeatOnViewLifecycleStart {
            viewModel.screenEventFlow.collect { event ->
                when (event) {
                    PushSettingsScreenEvent.OpenNotificationsSettings ->
                        ExternalActions.openNotificationsSettings(requireContext())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The action bar is hidden again on every start.
        hideActionBar()
    }

    override fun onResume() {
        super.onResume()
        // The system switch may have changed while the user was in the settings.
        viewModel.checkNotificationSettings()
    }
}
