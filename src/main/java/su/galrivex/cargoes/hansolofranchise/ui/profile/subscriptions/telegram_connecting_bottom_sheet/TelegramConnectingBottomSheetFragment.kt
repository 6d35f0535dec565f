/*
 * Shows a bottom sheet where the user accepts a contact policy before connecting Telegram, and
 * passes every user action to a view model. The fragment inflates its binding and wires the
 * listeners. While the view is at least STARTED, it collects a state flow that switches between
 * the progress, error and instruction panels. It also collects an event flow that opens a link in
 * an external app and then closes the sheet. The binding is nulled in onDestroyView, so every
 * render path goes through binding?.let and does nothing once the view is gone.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.telegram_connecting_bottom_sheet

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.databinding.TelegramConnectingBottomSheetFragmentBinding
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class TelegramConnectingBottomSheetFragment: BaseBottomSheetFragment() {

    /**
     * Nullable so the view tree can be released in onDestroyView; only onCreateView asserts it is
     * non-null.
     */
    private var binding: TelegramConnectingBottomSheetFragmentBinding? = null
    /**
     * Built by TelegramConnectingDialogViewModelFactory and scoped to this fragment, so it
     * survives the view being recreated while the binding does not.
     */
    private val viewModel by viewModels<TelegramConnectingDialogViewModel> {
        TelegramConnectingDialogViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TelegramConnectingBottomSheetFragmentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, which setupListeners reads.
        setupListeners()
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // relaunches them on return. The two child launches are needed because each collect
            // suspends until its flow ends, so one collector would block the other.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
        super.onDestroyView()
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFLow.collect { event ->
            when (event) {
                is TelegramConnectingDialogEvent.OpenTelegramScreen -> {
                    // The sheet is dismissed right after the external app is asked to open the
                    // event's url.
                    ExternalActions.openExternalApp(requireContext(), event.url)
                    dismiss()
                }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenState.collect { state ->
            when (state) {
                is TelegramConnectingDialogState.Initial -> {
                    // Initial only disables the connect button and leaves panel visibility as the
                    // layout defines it.
                    binding?.telegramConnectButton?.isEnabled = false
                }
                is TelegramConnectingDialogState.Error -> {
                    showStateError()
                }
                is TelegramConnectingDialogState.Loading -> {
                    showStateLoading()
                }
                is TelegramConnectingDialogState.AgreementReady -> {
                    showAgreementReadyState(state)
                }
                is TelegramConnectingDialogState.CheckboxChanged -> {
                    showCheckboxChangedState(state)
                }
            }
        }
    }

    /**
     * The connect button follows isChecked. The agreement text is rebuilt only when the state
     * carries an agreement; otherwise the text from the previous state stays.
     */
    private fun showCheckboxChangedState(telegramConnectingDialogState: TelegramConnectingDialogState.CheckboxChanged) {
        binding?.let {
            with(it) {
                errorContainer.root.isGone = true
                subsProgress.isGone = true
                telegramInstructionContainer.isVisible = true
                // Without LinkMovementMethod the clickable span in the agreement text would not
                // receive taps.
                telegramConnectingAgreementText.movementMethod = LinkMovementMethod.getInstance()
                telegramConnectButton.isEnabled = telegramConnectingDialogState.isChecked
                telegramConnectingDialogState.agreement?.let { agreement ->
                    telegramConnectingAgreementText.text = createContactPolicyAgreementString(
                        createContactPolicyClickableString(agreement.link)
                    )
                }
            }
        }
    }

    private fun showAgreementReadyState(state: TelegramConnectingDialogState.AgreementReady) {
        binding?.let {
            with(it) {
                errorContainer.root.isGone = true
                subsProgress.isGone = true
                telegramInstructionContainer.isVisible = true
                // Stays disabled until a CheckboxChanged state enables it.
                telegramConnectButton.isEnabled = false
                telegramConnectingAgreementText.movementMethod = LinkMovementMethod.getInstance()

                telegramConnectingAgreementText.text = createContactPolicyAgreementString(
                    createContactPolicyClickableString(state.agreement.link)
                )
            }
        }
    }

    /**
     * Produces the consent text, one space, then the clickable part, so the link reads as the end
     * of the sentence.
     */
    private fun createContactPolicyAgreementString(clickablePart: Spannable): Spannable {
        val agreementText = getString(R.string.description_news_subscription_consent)

        return SpannableStringBuilder(agreementText)
            .append(" ")
            .append(clickablePart)
    }

    private fun createContactPolicyClickableString(contactsPolicyUrl: String): Spannable {
        // The result of getClickableString is force-unwrapped, so a null return would throw here.
        return SpannableUtils.getClickableString(
            getString(R.string.description_in_contact_policy)
        ) {
            // With an empty url, tapping the link does nothing instead of launching an external
            // app.
            if (contactsPolicyUrl.isEmpty()) return@getClickableString
            ExternalActions.openExternalApp(requireContext(), contactsPolicyUrl)
        }!!
    }

    /**
     * Loading hides both the error and instruction panels, so only the progress indicator shows.
     */
    private fun showStateLoading() {
        binding?.let {
            with(it) {
                errorContainer.root.isGone = true
                subsProgress.isVisible = true
                telegramInstructionContainer.isGone = true
            }
        }
    }

    /**
     * Error shows the error container, whose repeat button calls onRepeatBtnClick.
     */
    private fun showStateError() {
        binding?.let {
            with(it) {
                errorContainer.root.isVisible = true
                subsProgress.isGone = true
                telegramInstructionContainer.isGone = true
            }
        }
    }

    private fun setupListeners() {
        binding?.let {
            with(it) {
                closeButton.setOnClickListener {
                    dismiss()
                }
                errorContainer.repeatButton.setOnClickListener {
                    viewModel.onRepeatBtnClick()
                }
                // Every check change is forwarded, and the view model answers with a
                // CheckboxChanged state that drives the connect button.
                contactPolicyCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.onContactPolicyCheckboxChanged(isChecked)
                }
                telegramConnectButton.setOnClickListener {
                    viewModel.onConnectBtnClick()
                }
            }
        }
    }
}
