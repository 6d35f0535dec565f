/*
 * Shows a three-page onboarding carousel built with Jetpack Compose inside a fragment, then leaves
 * it through the navigation graph. The fragment's page list feeds a pager, a dot indicator and a
 * bottom button whose label and action depend on the current page. The close icon and system back
 * call the no-argument finish. On the last page, the bottom button calls the page-aware finish,
 * which reads that page's direction. The isStartedFromBanner navigation argument decides between
 * popping back and navigating onward, and each exit writes a flag to GeneralSharedPreference
 * before it moves.
 */
package su.galrivex.cargoes.hansolofranchise.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.extensions.setStatusBarColor
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.GeneralSharedPreference
import ui.MonoButton
import ui.theme.FuelTheme
import ui.theme.colors
import ui.theme.fonts

/**
 * Opt-in is needed for the pager APIs used in onCreateView and in the indicator.
 */
@OptIn(ExperimentalFoundationApi::class)
class OnBoardingFragment : BaseNavigationFragment(R.layout.user_resources_fragment) {

    /**
     * Resolved lazily from the fragment's arguments on first access, and isStartedFromBanner reads
     * it again each time it is asked.
     */
    private val args: OnBoardingFragmentArgs by navArgs()

    private val isStartedFromBanner: Boolean
        get() = args.isStartedFromBanner

    /**
     * Built once when the fragment instance is constructed, so titles and descriptions are
     * resolved through ResourcesUtils at that moment, not on each composition. Entry order is the
     * pager order. Only the last entry sets a direction explicitly, and on the last page that
     * direction decides both the button label and where the button leads.
     */
    private val list = listOf(
        OnBoardingData(
            title = ResourcesUtils.getString(R.string.title_onboarding_auction),
            description = ResourcesUtils.getString(R.string.description_onboarding_auction),
            image = R.drawable.img_onboarding_auction
        ),
        OnBoardingData(
            title = ResourcesUtils.getString(R.string.title_onboarding_make_stakes),
            description = ResourcesUtils.getString(R.string.description_onboarding_make_stakes),
            image = R.drawable.img_onboarding_make_stakes
        ),
        OnBoardingData(
            title = ResourcesUtils.getString(R.string.title_onboarding_monitoring_trades),
            description = ResourcesUtils.getString(R.string.description_onboarding_monitoring_trades),
            image = R.drawable.img_onboarding_monitoring_trades,
            direction = OnBoardingDirections.SearchScreen
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The status bar turns white here and goes back to dark blue in onDestroyView, so these
        // two calls must stay paired.
        setStatusBarColor(R.color.colorWhite)
        hideActionBar()
        // Ties disposal of the composition to the view lifecycle, so it is torn down with the view
        // when onDestroyView runs, not when the fragment itself is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        setContent {
            FuelTheme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = {
                                Row {}
                            },
                            actions = {
                                IconButton(
                                    onClick = ::finishStoriesFragment,
                                    content = {
                                        Icon(
                                            imageVector = Icons.Default.Close,
                                            contentDescription = null
                                        )
                                    }
                                )
                            },
                            elevation = 0.dp,
                            backgroundColor = Color.Transparent,
                            contentColor = colors.base.white
                        )
                    },
                    content = { paddingValues ->
                        val pagerState =
                            rememberPagerState(
                                pageCount = {
                                    list.size
                                }
                            )
                        val coroutineScope = rememberCoroutineScope()
                        val buttonTitle =
                            if (pagerState.currentPage < pagerState.pageCount - 1) {
                                // Example with three pages: pages 0 and 1 satisfy currentPage < 2
                                // and show button_next, while page 2 takes its label from the
                                // SearchScreen direction of the last entry.
                                R.string.button_next
                            } else list[pagerState.currentPage].direction.buttonTitleRes
                        Column(
                            modifier = Modifier.padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // While this is composed, system back goes to the same finish as the
                            // close icon. The function reference picks the no-argument overload
                            // because onBack takes no parameters.
                            BackHandler(onBack = ::finishStoriesFragment)
                            // Weight 1 lets the pager take all the height left after the indicator
                            // and the button.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.weight(1f),
                                verticalAlignment = Alignment.Top
                            ) { index ->
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    // With weight 1 the image fills whatever height the two texts
                                    // below it leave in the page column.
                                    Image(
                                        imageVector = ImageVector.vectorResource(
                                            list[index].image
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f)
                                    )
                                    Text(
                                        text = list[index].title,
                                        style = fonts.h6.copy(
                                            fontSize = 24.sp,
                                            lineHeight = 28.sp,
                                            fontWeight = FontWeight.SemiBold
                                        ),
                                        modifier = Modifier
                                            .padding(top = 16.dp)
                                            .fillMaxWidth()
                                    )
                                    // The minimum height keeps at least 120dp for the description,
                                    // so a short text does not let the weighted image above it
                                    // grow.
                                    Text(
                                        text = list[index].description,
                                        style = fonts.body1,
                                        modifier = Modifier
                                            .defaultMinSize(minHeight = 120.dp)
                                            .fillMaxWidth()
                                    )
                                }
                            }
                            // Dots appear only when there is more than one page, and with the
                            // three entries in the list they are always shown.
                            if (list.size > 1) {
                                HorizontalPagerIndicator(
                                    state = pagerState,
                                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                                    activeColor = colors.primary.gray80,
                                    inactiveColor = colors.primary.gray40
                                )
                            }

                            MonoButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = ResourcesUtils.getString(buttonTitle),
                                onClick = {
                                    coroutineScope.launch(Dispatchers.Main) {
                                        // Example with three pages: on page 1, 2 < 3 holds and the
                                        // pager scrolls to page 2. On page 2, 3 < 3 fails and the
                                        // fragment finishes using page 2's direction.
                                        if (pagerState.currentPage + 1 < pagerState.pageCount) {
                                            // animateScrollToPage is a suspend function, so it
                                            // runs in the coroutine scope remembered with this
                                            // composition.
                                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                        } else {
                                            // Unlike the close icon, this uses the page-aware
                                            // overload so that the last page's direction is
                                            // honoured.
                                            finishStoriesFragment(pagerState.currentPage)
                                        }
                                    }
                                }
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Draws one dot per page and highlights the one matching state.currentPage. It reads the pager
     * state during composition, so the highlight follows swipes as well as button taps.
     */
    @Composable
    @ExperimentalFoundationApi
    private fun HorizontalPagerIndicator(
        state: PagerState,
        modifier: Modifier = Modifier,
        activeColor: Color,
        inactiveColor: Color
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(state.pageCount) {
                val color = if (state.currentPage == it) activeColor else inactiveColor
                // Each dot is an 8dp circle with 4dp of padding around it, and the Row adds 2dp
                // between dots. Each dot therefore takes 16dp, and dot centres sit 18dp apart.
                Spacer(
                    Modifier
                        .padding(4.dp)
                        .background(color, CircleShape)
                        .size(8.dp)
                )
            }
        }
    }

    override fun onDestroyView() {
        // Restores the dark blue status bar before the view goes away, undoing the white set in
        // onCreateView.
        setStatusBarColor(R.color.colorDarkBlue)
        super.onDestroyView()
    }

    // region Navigation
    private fun goToDashboard() {
        // The onboarding-viewed flag is written before navigating, on every path that leaves
        // through goToDashboard.
        GeneralSharedPreference.isOnBoardingViewed = true
        navigate(MainNavigationDirections.actionToDashboard(false))
    }

    /**
     * Maps a page direction to a destination. Any direction other than Dashboard or SearchScreen
     * does nothing and leaves the user on this screen.
     */
    private fun navigateByDirection(direction: OnBoardingDirections) {
        when (direction) {
            OnBoardingDirections.Dashboard -> goToDashboard()
            OnBoardingDirections.SearchScreen -> goToSearchScreen()
            else -> {
            }
        }
    }

    private fun goToSearchScreen() {
        // Like the dashboard path, this marks onboarding as viewed before navigating to search.
        GeneralSharedPreference.isOnBoardingViewed = true
        navigate(MainNavigationDirections.actionToSearch())
    }
    // endregion Navigation

    private fun popBackStack() {
        // Marks the story banner as watched. The onboarding-viewed flag is not touched on this
        // path.
        GeneralSharedPreference.isStoryBannerWatched = true
        findNavController().popBackStack()
    }

    /**
     * Used by the close icon and by back. When started from a banner it pops back; otherwise it
     * goes to the dashboard whatever page is showing.
     */
    private fun finishStoriesFragment() {
        if (isStartedFromBanner) {
            popBackStack()
        } else {
            goToDashboard()
        }
    }

    private fun finishStoriesFragment(currentPage: Int) {
        // The index comes from the pager's current page, which stays within the list bounds
        // because pageCount is list.size.
        val isDashboard = list[currentPage].direction == OnBoardingDirections.Dashboard
        // Example: the last page's direction is SearchScreen, so even when started from a banner
        // the button goes to search instead of popping back. Only a Dashboard direction together
        // with a banner start pops back.
        if (isStartedFromBanner && isDashboard) {
            popBackStack()
        } else {
            navigateByDirection(list[currentPage].direction)
        }
    }
}
