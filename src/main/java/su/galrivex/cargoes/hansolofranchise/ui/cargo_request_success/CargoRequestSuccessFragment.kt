/*
 * Shows the confirmation screen after a cargo request succeeds and switches its layout between
 * loading, plain and advertising variants as the view model's screen state changes. Navigation
 * arguments feed both the view model factory and the optional integration button. State and
 * one-off events are collected in parallel while the view is started. Every route back to the
 * cargo search passes through navigateToCargosSearch, which first notifies the activity-scoped
 * rating view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.CargoRequestSuccessFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ProgressingButtonType
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModel
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class CargoRequestSuccessFragment :
    BaseNavigationFragment(R.layout.cargo_request_success_fragment) {
    private val binding by viewBinding(CargoRequestSuccessFragmentBinding::bind)

    private val navArgs: CargoRequestSuccessFragmentArgs by navArgs()

    /**
     * Scoped to this fragment and built from the navigation arguments, so the view model sees the
     * same arguments that this screen reads.
     */
    private val viewModel: CargoRequestSuccessViewModel by viewModels {
        CargoRequestSuccessViewModelFactory(navArgs)
    }

    /**
     * Scoped to the activity rather than the fragment, so the success notification reaches an
     * instance that outlives this screen after it navigates away.
     */
    private val rateAppAvailabilityViewModel: RateAppAvailabilityViewModel by activityViewModels {
        RateAppAvailabilityViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Back presses reach navigateToCargosSearch both through this dispatcher callback and
        // through the onBackPressed override, so both stay consistent.
        setupOnBackPressedDispatcher()
        setupViews()
        setupListeners()
        observeStateAndEvent()
    }

    override fun onBackPressed() {
        navigateToCargosSearch()
    }

    private fun setupOnBackPressedDispatcher() {
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // it does not pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            navigateToCargosSearch()
        }
    }

    private fun setupViews() {
        with(binding.externalIntegrationButton) {
            // The button is hidden only for NONE; any other integration type shows it.
            isVisible = navArgs.externalType != ExternalIntegrationTypeStatus.NONE
        }
        // One integration type gets its own connect label, and every other value falls to the
        // second label, including NONE, whose button stays hidden.
        val externalIntegrationButtonText = when (navArgs.externalType) {
            ExternalIntegrationTypeStatus.OZON -> getString(R.string.button_connect_ozon)
            else -> getString(R.string.button_connect_wb)
        }
        binding.externalIntegrationButton.text = externalIntegrationButtonText
    }

    private fun setupListeners() {
        binding.earnMoreButton.setOnClickListener {
            navigateToMultiserviceDetails()
        }
        binding.returnToSearchButton.setOnClickListener {
            viewModel.onReturnToSearchButtonClicked()
        }
        binding.externalIntegrationButton.setOnClickListener {
            // Opens the integration screen with no order number and marks it as reached from
            // the success screen.
            navigate(
                CargoRequestSuccessFragmentDirections.actionRequestSuccessToWbDrive(
                    cargoId = navArgs.cargoId,
                    orderKeySt = navArgs.orderKeySt,
                    orderNumber = null,
                    fromSuccess = true,
                    externalType = navArgs.externalType,
                ),
            )
        }
    }

    private fun observeStateAndEvent() {
        with(viewLifecycleOwner) {
            // repeatOnLifecycle cancels both collectors when the view stops and restarts them on
            // start. Each collect suspends indefinitely, so the two need separate child launches;
            // called one after the other, the second would never run.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { observeState() }
                    launch { observeEvents() }
                }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            when (state) {
                is CargoRequestSuccessScreenState.Default -> handleDefaultState()
                is CargoRequestSuccessScreenState.MultiserviceAdvertising -> handleMultiserviceAdvertising(
                    state,
                )

                is CargoRequestSuccessScreenState.Loading -> handleLoadingState()
            }
        }
    }

    /**
     * Only swaps the container visibilities; the buttons keep whatever state the previous render
     * left them in.
     */
    private fun handleLoadingState() {
        binding.contentView.isVisible = false
        binding.loadingView.isVisible = true
    }

    /**
     * Explicitly hides the earn-more button and resets the return button to primary, undoing
     * anything the advertising state may have set.
     */
    private fun handleDefaultState() {
        binding.earnMoreButton.isVisible = false
        binding.loadingView.isVisible = false
        binding.contentView.isVisible = true
        binding.returnToSearchButton.type = ProgressingButtonType.PRIMARY.code
        binding.descriptionText.setText(
            getString(
                R.string.description_cargo_request_success,
            ),
        )
    }

    /**
     * Makes the return button a ghost button so the earn-more button becomes the main action.
     */
    private fun handleMultiserviceAdvertising(
        state: CargoRequestSuccessScreenState.MultiserviceAdvertising,
    ) {
        with(binding) {
            loadingView.isVisible = false
            contentView.isVisible = true
            earnMoreButton.isVisible = true
            returnToSearchButton.type = ProgressingButtonType.GHOST.code
            val offerCurrency: String =
                getString(R.string.rubles, state.fuelOffer)
            val message = getString(
                R.string.description_mutliservice_advertising,
                offerCurrency,
            )
            // Highlight the offer amount inside the description
            val startIndex = message.indexOf(offerCurrency)
            val endIndex = startIndex + offerCurrency.length
            descriptionText.setText(
                SpannableUtils.getRoundedBackgroundString(
                    string = message,
                    backgroundColor = ResourcesUtils.getColor(R.color.colorGreen),
                    textColor = ResourcesUtils.getColor(R.color.colorWhite),
                    startIndex = startIndex,
                    endIndex = endIndex,
                ),
            )
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                // A single event type exists; it is produced when the return-to-search button
                // reports its click to the view model.
                CargoRequestSuccessScreenEvent.ShowCargosSearch -> navigateToCargosSearch()
            }
        }
    }

    private fun navigateToMultiserviceDetails() {
        navigate(CargoRequestSuccessFragmentDirections.actionRequestSuccessToMultiserviceDetails())
    }

    private fun navigateToCargosSearch() {
        // The notification comes before navigate, so the shared rating view model is updated
        // before the destination screen is shown.
        rateAppAvailabilityViewModel.onCargoRequestSucceed()
        navigate(CargoRequestSuccessFragmentDirections.actionRequestSuccessToCargosSearch())
    }
}
