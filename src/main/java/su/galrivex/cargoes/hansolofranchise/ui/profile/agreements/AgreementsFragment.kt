/*
 * Shows a list of agreements and switches the screen between loading, error, ready and refreshing
 * views according to a state flow from the view model. Once the view is created, it shows the
 * action bar, builds the list adapter and wires swipe-to-refresh and the error retry button to the
 * view model. The state flow is collected only while the view is at least STARTED. Link taps in
 * the list open the URL in an external app, and the adapter reference is dropped when the view is
 * destroyed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.agreements

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.AgreementsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

class AgreementsFragment : BaseNavigationFragment(R.layout.agreements_fragment) {

    private val binding by viewBinding(AgreementsFragmentBinding::bind)
    private val viewModel: AgreementsViewModel by viewModels { AgreementsViewModelFactory() }

    /**
     * Nullable so it can be released in onDestroyView; bindAdapter sets it before collection
     * starts, so Ready states find an adapter in place.
     */
    private var agreementAdapter: AgreementsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showActionBar()
        bindAdapter()
        setupListener()

        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts a
        // new one on return, so views are not updated while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { setObservers() }
            }
        }
    }

    private fun setupListener() {
        binding.agreementSwipeToRefresh.setOnRefreshListener { viewModel.onSwipeToRefresh() }
        binding.errorContainer.repeatButton.setOnClickListener { viewModel.onRepeatButtonClick() }
    }

    private fun bindAdapter() {
        agreementAdapter = AgreementsAdapter(layoutInflater, onItemClickListener = object :
            OnItemLinkClickListener {
                override fun onItemLinkClick(url: String?) {
                    // A null URL is ignored and nothing is opened.
                    url?.let { openLinkWithBrowser(it) }
                }
        }).apply {
            ListExtension(binding.agreementList).setAdapter(this)
        }
    }

    /**
     * Error, Load and Ready each set all four views; Refresh only turns on the spinner and leaves
     * the list, error and progress visibility as they were.
     */
    private suspend fun setObservers(): Unit = viewModel.screenState.collect { screenState ->
        when (screenState) {
            is AgreementState.AgreementError -> {
                binding.errorContainer.root.visibility = View.VISIBLE
                binding.agreementSwipeToRefresh.isRefreshing = false
                binding.agreementList.visibility = View.GONE
                binding.agreementProgress.visibility = View.GONE
            }

            is AgreementState.AgreementLoad -> {
                binding.agreementProgress.visibility = View.VISIBLE
                binding.errorContainer.root.visibility = View.GONE
                binding.agreementSwipeToRefresh.isRefreshing = false
                binding.agreementList.visibility = View.GONE
            }

            is AgreementState.AgreementReady -> {
                binding.errorContainer.root.visibility = View.GONE
                binding.agreementSwipeToRefresh.isRefreshing = false
                binding.agreementProgress.visibility = View.GONE
                binding.agreementList.visibility = View.VISIBLE
                agreementAdapter?.updateWithDiffUtils(screenState.agreements)
            }

            is AgreementState.AgreementRefresh -> {
                binding.agreementSwipeToRefresh.isRefreshing = true
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no adapter from the destroyed view; the next
        // onViewCreated builds a new one.
        agreementAdapter = null
        super.onDestroyView()
    }

    private fun openLinkWithBrowser(url: String) = ExternalActions.openExternalApp(requireContext(), url)

}
