/*
 * Shows a bottom sheet that asks the user for a star rating, with a title chosen by the rating
 * type in the navigation arguments, and forwards taps and star changes to RateAppViewModel. The
 * view model sends back screen state and one-off events as flows, and the fragment collects both
 * only while its view is at least STARTED. State sets the rate button's loading and enabled flags
 * and the stars. Events either dismiss the sheet or navigate to the improvement-suggestion screen
 * with the chosen rating. The binding exists only between onCreateView and onDestroyView, so each
 * view access uses a null-safe call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.RateAppFragmentBinding

class RateAppFragment : BaseBottomSheetFragment() {
    private val navArgs: RateAppFragmentArgs by navArgs()
    /**
     * The factory receives the same navigation arguments the screen was opened with.
     */
    private val viewModel: RateAppViewModel by viewModels {
        RateAppViewModelFactory(navArgs)
    }

    /**
     * Nullable so the view hierarchy is released in onDestroyView, after which null-safe view
     * calls do nothing.
     */
    private var binding: RateAppFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RateAppFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        observeStateAndEvents()
    }

    // Cancelling the sheet (back, swipe or tap outside) reports the same as the close button.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCloseButtonClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupViews() {
        // The when is used as an expression with no else branch, so every RatingType needs a title
        // here or the code will not compile.
        val titleRes = when (navArgs.type) {
            RatingType.AppRating -> {
                R.string.title_do_you_like_app
            }
            RatingType.CargoSearchSuccessful -> {
                R.string.title_feedback_cargo_search_successful
            }
            RatingType.CargoSearchFailed -> {
                R.string.title_feedback_cargo_search_failed
            }
        }
        binding?.titleText?.text = ResourcesUtils.getString(resId = titleRes)
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            viewModel.onCloseButtonClicked()
        }
        binding?.rateButton?.setOnClickListener {
            viewModel.onRateButtonClicked()
        }
        binding?.skipButton?.setOnClickListener {
            viewModel.onSkipButtonClicked()
        }
        // The rating is truncated to Int, so a value of 3.5 reaches the view model as 3.
        binding?.ratingBar?.setOnRatingChangedListener { _, rating ->
            viewModel.onRatingChanged(rating = rating.toInt())
        }
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns. Each collect suspends for as long as it runs, so each needs its own
            // launch, or the second would never start.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    observeState()
                }
                launch {
                    observeEvents()
                }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { screenState ->
            when (screenState) {
                is RateAppScreenState.Success -> {
                    handleSuccessState(data = screenState.data)
                }
            }
        }
    }

    private fun handleSuccessState(data: RateAppScreenData) {
        binding?.rateButton?.setLoading(isLoading = data.isMakingRequest)
        // A rating of 0 means no star is chosen, so the rate button stays disabled until the user
        // picks at least one.
        binding?.rateButton?.setEnabled(data.rating != 0)
        binding?.ratingBar?.setRating(rating = data.rating)
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { screenEvent ->
            when (screenEvent) {
                is RateAppScreenEvent.Close -> {
                    handleCloseEvent()
                }
                is RateAppScreenEvent.ShowSuggestImprovements -> {
                    handleShowSuggestImprovementsEvent(event = screenEvent)
                }
            }
        }
    }

    private fun handleCloseEvent() {
        dismiss()
    }

    private fun handleShowSuggestImprovementsEvent(event: RateAppScreenEvent.ShowSuggestImprovements) {
        // Uses the rating carried by the event, not the bar's current value, together with the
        // type and period this screen received.
        val action = RateAppFragmentDirections.actionRateAppToSuggestImprovements(
            navArgs.type,
            event.rating,
            navArgs.period,
        )
        navigate(action = action)
    }
}
