/*
 * Hosts the "my trips" screen as a tab bar over a view pager whose positions map to TripsType
 * constants. On view creation it sets the action bar, builds the pager and its tab mediator,
 * registers the pager with the navigation tracker, listens for an "UPDATE_REQUESTS" result and
 * collects two event flows. Trips view model events either move the pager or, once initial trips
 * load, ask the activity-scoped rating view model to check. That view model's ShowRateApp event
 * navigates to the app rating screen.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TripsTabsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityEvent
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModel
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserNavigationTracker

class TripsTabsFragment :
    BaseNavigationFragment(R.layout.trips_tabs_fragment) {

    private val args: TripsTabsFragmentArgs by navArgs()

    /**
     * Scoped to this fragment and built from the tripsType navigation argument, so it is created
     * once per fragment instance.
     */
    private val viewModel: TripsTabsViewModel by viewModels {
        TripsTabsViewModelFactory(
            args.tripsType,
        )

    }

    /**
     * Activity-scoped, so the instance is shared with other fragments of the same activity and
     * outlives this fragment's view.
     */
    private val rateAppAvailabilityViewModel: RateAppAvailabilityViewModel
        by activityViewModels { RateAppAvailabilityViewModelFactory() }


    private val binding: TripsTabsFragmentBinding by viewBinding { TripsTabsFragmentBinding.bind(it) }

    /**
     * Nullable so it can be dropped with the view and detached before setupTabs builds a
     * replacement.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionBar()
        setupTabs()
        setupNavigationTracker()
        setupListeners()
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        // The mediator holds the tab bar and pager of this view.
        tabLayoutMediator = null
        super.onDestroyView()
    }

    private fun setupActionBar() {

        val barTitle =  getString(R.string.title_my_trips)

        setActionBarTitle(barTitle)
        showActionBar()
    }

    private fun setupTabs() {
        // Detaches the previous mediator before a rebuild so it stops syncing the tab bar and
        // pager; on the first call it is null and nothing happens.
        tabLayoutMediator?.detach()
        // A fresh adapter replaces any earlier one, so a rebuild recreates the pager's pages.
        binding.viewPager.adapter = TripsTabsAdapter(this)
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = getTabTitle(TripsType.values()[position])
        }.also { it.attach() }
    }

    private fun setupNavigationTracker() {
        UserNavigationTracker.setup(binding.viewPager)
    }

    private fun setupListeners() {
        // Each result under this key rebuilds the tabs; the result bundle is ignored.
        setFragmentResultListener("UPDATE_REQUESTS") { _, _ ->
            setupTabs()
        }
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return. Each
            // flow gets its own child coroutine because collect suspends, so one collect would
            // block the other.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeEvents() }
                launch { observeRateAppEvents() }
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is TripsTabsScreenEvent.SlideToTab -> {
                    handleSlideToTabEvent(event)
                }
               is TripsTabsScreenEvent.InitialTripsLoaded -> {
                    handleInitialTripsLoadedEvent()
                }
            }
        }
    }

    private fun handleSlideToTabEvent(event: TripsTabsScreenEvent.SlideToTab) {
        // Uses the ordinal as the pager position, the same mapping getTabTitle relies on.
        slideToTab(event.tripsType.ordinal)
    }

    private fun handleInitialTripsLoadedEvent() {
        rateAppAvailabilityViewModel.onAppRateTriggered()
    }

    private suspend fun observeRateAppEvents(){
        rateAppAvailabilityViewModel.eventFlow.collect { event ->
            when(event){
                is RateAppAvailabilityEvent.ShowRateApp -> {
                   handleShowRateAppEvent()
                }
            }
        }
    }

    private fun handleShowRateAppEvent() {
       navigate(
           MainNavigationDirections.actionToRateApp(
               RatingType.AppRating,
           )
       )
    }

    private fun slideToTab(tabPosition: Int) {
        // Already on the target page, so no jump and no layout listener is needed.
        if (binding.viewPager.currentItem == tabPosition) return

        // Switch the page only once the pager has been laid out
        if (binding.viewPager.isLaidOut && !binding.viewPager.isLayoutRequested) {
            binding.viewPager.setCurrentItem(tabPosition, false)
        } else {
            // If the pager has not been laid out, or a layout is pending, the jump is deferred to
            // the next layout pass.
            binding.viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removes itself first so the jump runs on one layout pass only, not on every
                    // later one.
                    v.removeOnLayoutChangeListener(this)
                    // Passing false jumps straight to the page without the scroll animation.
                    binding.viewPager.setCurrentItem(tabPosition, false)
                }
            })
        }
    }

    /**
     * The when is exhaustive, so adding a TripsType constant requires a title branch here.
     */
    private fun getTabTitle(tripsType: TripsType) =
        ResourcesUtils.getString(
            when (tripsType) {
                TripsType.EXECUTING -> R.string.title_executing
                TripsType.COMPLETED -> R.string.title_completed
            }
        )
}
