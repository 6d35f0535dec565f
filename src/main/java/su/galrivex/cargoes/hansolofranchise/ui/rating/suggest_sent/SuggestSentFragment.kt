/*
 * Shows a bottom sheet confirming that a suggestion was sent, and closes it from either of two
 * controls. onCreateView inflates the view, then onViewCreated builds analytics from the
 * navigation type and period and attaches the listeners. Both controls send one close event before
 * dismissing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_sent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import su.galrivex.cargoes.hansolofranchise.analytics.screens.feedback.FeedbackScreenAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.databinding.SuggestSentFragmentBinding

class SuggestSentFragment : BaseBottomSheetFragment() {

    private val navArgs by navArgs<SuggestSentFragmentArgs>()

    /**
     * Stays null until onViewCreated, and closeScreen skips the event while it is still null.
     */
    private var analytics: FeedbackScreenAnalytics? = null

    private var binding: SuggestSentFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SuggestSentFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics = FeedbackScreenAnalytics(
            formType = navArgs.type,
            sessionTime = navArgs.period
        )

        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, and setupListeners and closeScreen
        // reach it only through safe calls.
        binding = null
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            closeScreen()
        }

        binding?.closeImage?.setOnClickListener {
            closeScreen()
        }
    }

    private fun closeScreen() {
        analytics?.sendFeedbackSuccessfulCloseClickEvent()
        dismiss()
    }
}
