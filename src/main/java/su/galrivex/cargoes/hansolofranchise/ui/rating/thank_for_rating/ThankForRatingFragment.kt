/*
 * Shows a bottom sheet thanking the user for a rating, built from navigation arguments that carry
 * a rating type and an optional period. The view binding is created in onCreateView and cleared in
 * onDestroyView. onViewCreated then builds the analytics object from the arguments and wires the
 * click handlers, so listeners and analytics exist only once a view does. Both close controls log
 * a close event and dismiss the sheet, while the store button starts the Play in-app review
 * request.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.thank_for_rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.google.android.play.core.review.ReviewManagerFactory

import su.galrivex.cargoes.hansolofranchise.analytics.screens.feedback.FeedbackScreenAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.databinding.ThankForRatingFragmentBinding

class ThankForRatingFragment : BaseBottomSheetFragment() {

    private val navArgs: ThankForRatingFragmentArgs by navArgs()
    /**
     * Nullable so the fragment holds no views after onDestroyView; every use goes through a safe
     * call.
     */
    private var binding : ThankForRatingFragmentBinding? = null
    /**
     * Stays null until onViewCreated, so any event requested earlier is silently skipped.
     */
    private var analytics: FeedbackScreenAnalytics? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ThankForRatingFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics = FeedbackScreenAnalytics(navArgs.type, navArgs.period)
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupListeners() {
        binding?.closeImage?.setOnClickListener {
            sendAnalyticsAndCloseScreen()
        }

        binding?.closeButton?.setOnClickListener {
            sendAnalyticsAndCloseScreen()
        }

        binding?.openGooglePlayButton?.setOnClickListener {
            requestReviewFlow()
            // Logged immediately, while the review request is still pending, so it counts clicks
            // rather than completed reviews.
            analytics?.sendFeedbackAppStoreClickEvent()
        }
    }

    // Launches the in-app review; opens the store page if the review can't be requested.
    private fun requestReviewFlow() {
        val manager = ReviewManagerFactory.create(requireActivity())
        val request = manager.requestReviewFlow()
        // The result arrives asynchronously, possibly after the sheet was detached, when
        // requireActivity and requireContext would throw.
        request.addOnCompleteListener { task ->
            if (!isAdded) return@addOnCompleteListener
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                // The listener ignores the task outcome, so the sheet closes whether or not a
                // review was shown.
                flow.addOnCompleteListener { _ ->
                    if (isAdded) dismiss()
                }
            } else {
                // Falls back to the store page when the review request itself failed.
                dismiss()
                ExternalActions.openAppStore(requireContext())
            }
        }
    }

    private fun sendAnalyticsAndCloseScreen() {
        analytics?.sendFeedbackSuccessfulCloseClickEvent()
        dismiss()
    }
}
