/*
 * Shows the user's companies and switches the screen between loading, error, empty, refreshing and
 * ready layouts as the view model emits states. On view creation the adapter is built before the
 * observers start, so a ready state always has an adapter to fill. States are collected only while
 * the view is at least STARTED, and collection restarts when the view returns to that state.
 * Swipe-to-refresh and the error screen's repeat button pass their actions to the view model,
 * which answers with new states.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.companies

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentCompaniesBinding
import su.galrivex.cargoes.hansolofranchise.ui.profile.companies.adapter.CompaniesAdapter
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

class CompaniesFragment : BaseNavigationFragment(R.layout.fragment_companies) {

    /**
     * The view model is built by CompaniesViewModelFactory and scoped to this fragment, so it
     * survives view recreation.
     */
    private val viewModel: CompaniesViewModel by viewModels(factoryProducer = { CompaniesViewModelFactory() })
    private val binding by viewBinding(FragmentCompaniesBinding::bind)

    /**
     * Holds a value only between bindAdapter and onDestroyView, so it never outlives the views it
     * draws into.
     */
    private var companiesAdapter: CompaniesAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showActionBar()
        // This must run before setObservers; otherwise an early ready state would find the adapter
        // null, and the safe call below would drop the list.
        bindAdapter()
        setObservers()
        setListeners()
    }

    override fun onDestroyView() {
        // A fresh adapter is made on the next onViewCreated.
        companiesAdapter = null
        super.onDestroyView()
    }

    private fun bindAdapter() {
        companiesAdapter = CompaniesAdapter(layoutInflater)
        companiesAdapter?.let { adapter ->
            ListExtension(binding.companiesList).setAdapter(adapter)
        }
    }

    /**
     * This runs in the view's lifecycle scope, so it is cancelled when the view is destroyed;
     * repeatOnLifecycle stops collecting below STARTED and collects again on return.
     */
    private fun setObservers() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                observeScreenState()
            }
        }
    }

    private fun setListeners() {
        binding.companiesSwipeToRefresh.setOnRefreshListener { viewModel.onSwipeToRefresh() }
        binding.errorContainer.repeatButton.setOnClickListener { viewModel.onRepeatButtonClick() }
    }

    private suspend fun observeScreenState() {
        viewModel.screenState.collect { screenState ->
            when (screenState) {
                is CompaniesScreenState.CompaniesScreenLoad -> {
                    binding.errorContainer.root.visibility = View.GONE
                    binding.companiesProgress.visibility = View.VISIBLE
                    binding.companiesList.visibility = View.GONE
                    binding.companiesErrorLinearLayout.visibility = View.GONE
                    binding.companiesSwipeToRefresh.isRefreshing = false
                }
                is CompaniesScreenState.CompaniesScreenError -> {
                    binding.errorContainer.root.visibility = View.VISIBLE
                    binding.companiesProgress.visibility = View.GONE
                    binding.companiesList.visibility = View.GONE
                    binding.companiesErrorLinearLayout.visibility = View.GONE
                    binding.companiesSwipeToRefresh.isRefreshing = false
                }
                is CompaniesScreenState.CompaniesScreenRefresh -> {
                    // Only the spinner changes here; other views keep what the previous state set,
                    // so a ready list stays visible while refreshing.
                    binding.companiesSwipeToRefresh.isRefreshing = true
                }
                is CompaniesScreenState.CompaniesScreenReady -> {
                    binding.errorContainer.root.visibility = View.GONE
                    binding.companiesProgress.visibility = View.GONE
                    binding.companiesList.visibility = View.VISIBLE
                    binding.companiesErrorLinearLayout.visibility = View.GONE
                    binding.companiesSwipeToRefresh.isRefreshing = false
                    // A null profile or null names gives an empty list, which clears the adapter
                    // while the list view stays visible.
                    companiesAdapter?.updateWithDiffUtils(screenState.userProfile?.contractorNames ?: emptyList())
                }
                is CompaniesScreenState.CompaniesScreenEmpty -> {
                    binding.errorContainer.root.visibility = View.GONE
                    binding.companiesProgress.visibility = View.GONE
                    binding.companiesList.visibility = View.GONE
                    // The empty layout is separate from the error container, so no repeat button
                    // is shown here.
                    binding.companiesErrorLinearLayout.visibility = View.VISIBLE
                    binding.companiesSwipeToRefresh.isRefreshing = false
                }
            }
        }
    }
}
