/*
 * Shows a bottom sheet that offers a news subscription and expands it fully once the dialog
 * appears. Button taps go to the view model. Its state flow switches the sheet between idle and a
 * loading state in which the close button is disabled, and its event flow dismisses the sheet. A
 * consent sentence ends with a tappable policy phrase that opens the URL from the navigation
 * arguments. The binding exists only between onCreateView and onDestroyView, so every later access
 * uses a null-safe call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.bottom_sheet.BottomSheetExtension
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback
import su.galrivex.cargoes.hansolofranchise.databinding.NewsSubscriptionSuggestionBottomSheetFragmentBinding
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class NewsSubscriptionSuggestionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var binding: NewsSubscriptionSuggestionBottomSheetFragmentBinding? = null

    private val viewModel: NewsSubscriptionSuggestionViewModel by viewModels {
        NewsSubscriptionSuggestionViewModelFactory()
    }

    private val args: NewsSubscriptionSuggestionBottomSheetFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewsSubscriptionSuggestionBottomSheetFragmentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        setupListeners()
        setupContactPolicyConsentText()
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun setupBottomSheet() {
        val callback = RoundedShapeBottomSheetCallback()
        // The cast holds because this class does not override onCreateDialog, and
        // BottomSheetDialogFragment creates a BottomSheetDialog by default.
        val behaviour = (dialog as BottomSheetDialog).behavior
        val bottomSheetExtension = BottomSheetExtension(behaviour)
        bottomSheetExtension.addCallback(callback)
        // Open the sheet fully as soon as the dialog is shown
        dialog?.setOnShowListener { bottomSheetExtension.expandView() }
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener { viewModel.onUserIgnoredNewsSubscription() }
        binding?.subscribeButton?.setOnClickListener { viewModel.onSubscribeButtonClicked() }
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start, so the view is never updated while hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, so collecting one never blocks the
                // other.
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            restoreInitialState()
            when (state) {
                is NewsSubscriptionSuggestionState.Initial -> Unit
                is NewsSubscriptionSuggestionState.Subscribing -> handleSubscribingState()
            }
        }
    }

    private fun restoreInitialState() {
        binding?.closeButton?.isEnabled = true
        binding?.subscribeButton?.setLoading(false)
    }

    private fun handleSubscribingState() {
        binding?.closeButton?.isEnabled = false
        binding?.subscribeButton?.setLoading(true)
    }

    private fun setupContactPolicyConsentText() {
        binding?.consentText?.text = createContactPolicyAgreementString()
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span, so the
        // policy link would not respond.
        binding?.consentText?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createContactPolicyAgreementString(): Spannable {
        val contactPolicyClickableString = createContactPolicyClickableString()
        val policyString = getString(R.string.description_news_subscription_consent)
        // With a consent text "A" and a policy phrase "B", the result is "A B", and only "B"
        // carries the click span.
        return SpannableStringBuilder(policyString).append(" ").append(contactPolicyClickableString)
    }

    private fun createContactPolicyClickableString(): Spannable {
        val contactsPolicyString = getString(R.string.description_in_contact_policy)
        return with(SpannableUtils) {
            getClickableString(contactsPolicyString) {
                // The URL is read when the user taps, not when the text is built.
                val url = args.contactsPolicyUrl
                // An empty URL makes the tap do nothing instead of trying to open an external app.
                if (url.isNotEmpty()) {
                    with(ExternalActions) {
                        openExternalApp(requireContext(), url)
                    }
                }
            }!!
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is NewsSubscriptionSuggestionEvent.Close -> dismiss()
            }
        }
    }

}
