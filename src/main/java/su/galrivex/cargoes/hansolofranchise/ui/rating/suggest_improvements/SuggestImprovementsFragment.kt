/*
 * Shows a bottom sheet where the user writes improvement feedback during a rating flow, titled
 * according to the rating type in its navigation args. Text edits, send, both close controls and
 * swipe cancel are forwarded to a view model built from those same args. The fragment draws the
 * view model's state flow (send-button loading, message text) and reacts to its event flow by
 * dismissing itself or navigating to a follow-up screen. The binding and the input wrapper exist
 * only between onCreateView and onDestroyView, so every use goes through null-safe calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements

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
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SuggestImprovementsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.views.MessageInputView

internal class SuggestImprovementsFragment : BaseBottomSheetFragment(), KeyboardVisibilityListener {

    private val navArgs by navArgs<SuggestImprovementsFragmentArgs>()
    /**
     * The factory is handed the navigation args, and the delegate creates the view model lazily on
     * first access, which comes only after the view exists.
     */
    private val viewModel: SuggestImprovementsViewModel by viewModels {
        SuggestImprovementsViewModelFactory(navArgs)
    }

    private var binding: SuggestImprovementsFragmentBinding? = null
    /**
     * Wraps the layout and edit text with a 1024-character cap; it is created in setupViews and
     * released in onDestroyView.
     */
    private var messageInputView: MessageInputView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SuggestImprovementsFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupListeners attaches the text listener through messageInputView, so
        // running it first would silently skip that listener via the null-safe call.
        setupViews()
        setupListeners()

        observeStateAndEvents()
    }

    override fun onDestroyView() {
        // Dropping both references lets the destroyed view hierarchy be collected while the
        // fragment instance itself lives on.
        messageInputView = null
        binding = null

        super.onDestroyView()
    }

    // Cancelling by swipe or outside tap goes through the same close path as both close
    // controls.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCloseScreenClicked()
    }

    override fun onKeyboardHide() {
        super.onKeyboardHide()
        // Removing focus from whichever child holds it leaves no field looking active after the
        // keyboard closes.
        binding?.root?.focusedChild?.clearFocus()
    }

    private fun setupViews() {
        binding?.let { bnd ->
            messageInputView = MessageInputView(
                messageInputLayout = bnd.messageInputLayout,
                messageEditText = bnd.messageEditText,
                maximumMessageLength = 1024
            )
        }

        // This when is used as an expression, so it must cover every RatingType; for example,
        // CargoSearchFailed selects the failed-search step-two title.
        val titleTextRes = when (navArgs.type) {
            RatingType.AppRating -> R.string.title_what_we_can_improvement
            RatingType.CargoSearchSuccessful -> R.string.title_feedback_cargo_search_successful_step2
            RatingType.CargoSearchFailed -> R.string.title_feedback_cargo_search_failed_step2
        }

        binding?.titleText?.text = ResourcesUtils.getString(titleTextRes)
    }

    private fun setupListeners() {
        binding?.closeImage?.setOnClickListener {
            viewModel.onCloseScreenClicked()
        }

        binding?.closeButton?.setOnClickListener {
            viewModel.onCloseScreenClicked()
        }

        binding?.sendButton?.setOnClickListener {
            viewModel.onSendButtonClicked()
        }

        messageInputView?.doAfterTextChanged {
            viewModel.onMessageChanged(it)
        }

        setKeyboardVisibilityListener(this)
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED; they are cancelled when
            // it stops and relaunched on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { screenState ->
            when (screenState) {
                is SuggestImprovementsScreenState.Success -> {
                    handleSuccessState(screenState.data)
                }
            }
        }
    }

    private fun handleSuccessState(screenData: SuggestImprovementsScreenData) {
        val isMakingRequest = screenData.isMakingRequest
        binding?.sendButton?.setLoading(isMakingRequest)
        messageInputView?.setText(screenData.message)

        // The keyboard is hidden while a send request is in flight, so it does not cover the
        // loading button.
        if (isMakingRequest) {
            binding?.messageInputLayout?.let { hideKeyboard(it) }
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is SuggestImprovementsScreenEvent.Close -> {
                    closeScreen()
                }

                is SuggestImprovementsScreenEvent.ShowThankForRating -> {
                    handleShowThankForRatingEvent()
                }

                is SuggestImprovementsScreenEvent.ShowSuggestSent -> {
                    handleShowSuggestSentEvent()
                }
            }
        }
    }

    private fun handleShowThankForRatingEvent() {
        // Both follow-up screens receive the type and period unchanged from this screen's args.
        val direction = SuggestImprovementsFragmentDirections.actionRateAppToThankForRating(
            type = navArgs.type,
            period = navArgs.period
        )
        navigate(direction)
    }

    private fun handleShowSuggestSentEvent() {
        val direction = SuggestImprovementsFragmentDirections.actionSuggestImprovementsToSuggestSent(
            type = navArgs.type,
            period = navArgs.period
        )
        navigate(direction)
    }

    private fun closeScreen() {
        // Dismissal follows only the view model's Close event, even for taps on the close
        // controls.
        dismiss()
    }
}
