/*
 * Shows a screen for a service that is not connected. It sets the action bar, sends connect-button
 * taps to the view model, and renders a bulleted features text. The view model is built by a
 * factory from this fragment's navigation arguments. Screen events from the view model are
 * collected while the view is started, and a navigate event opens its URL outside the app.
 */
package su.galrivex.cargoes.hansolofranchise.ui.advertising_notification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.AdvertisingNotificationFragmentBinding
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class AdvertisingNotificationFragment :
    BaseNavigationFragment(R.layout.advertising_notification_fragment) {
    private val navArgs by navArgs<AdvertisingNotificationFragmentArgs>()
    private val binding by viewBinding(AdvertisingNotificationFragmentBinding::bind)
    /**
     * The navigation arguments reach the view model only through the factory, so the view model is
     * created with the arguments this fragment was opened with.
     */
    private val viewModel: AdvertisingNotificationViewModel by viewModels { AdvertisingNotificationViewModelFactory(navArgs) }

    /**
     * Every setup step uses the view binding, so it runs here once the view exists, after the base
     * class setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupListeners()
        observeEvents()
        showFeatures()
    }

    private fun setupAppBar() {
        val title = getString(R.string.title_multiservice_not_connected)
        setActionBarTitle(title)
        showActionBar()
        setHasOptionsMenu(true)
    }

    private fun setupListeners() {
        binding.connectButton.setOnClickListener {
            viewModel.onConnectClicked()
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the start of
            // the flow when it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenEventFlow.collect {
                    when (it) {
                        is AdvertisingNotificationScreenEvent.NavigateToSite -> {
                            ExternalActions.openExternalApp(
                                requireContext(),
                                it.url ?: return@collect
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showFeatures(){
        val features = getString(R.string.description_advertising_fuel_features)
        binding.featuresText.text = SpannableUtils.getBulletedString(features)

    }

}
