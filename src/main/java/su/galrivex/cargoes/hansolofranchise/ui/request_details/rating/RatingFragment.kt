/*
 * Shows a review screen where the user sets a star rating and, when tags exist, picks tags and
 * writes an optional comment before publishing. The fragment hosts Compose content, and
 * ReviewFragmentViewModel owns the screen state as a flow plus a stream of one-off events. Taps,
 * text and focus changes go to the view model. The fragment only reacts to its events by showing
 * an error toast or navigating back. A system back press is also sent to the view model first, so
 * leaving the screen always goes through an event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.ui.transportation.reject.InputField
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.MonoButton
import ui.ScreenScaffoldView
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors

class RatingFragment : BaseNavigationFragment(
    R.layout.compose_item
) {

    private val args: RatingFragmentArgs by navArgs()
    /**
     * The factory receives the navigation args, so the view model is built from the same arguments
     * that goBack later reads.
     */
    private val viewModel: ReviewFragmentViewModel by viewModels { ReviewFragmentViewModel.Factory(args) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as lifecycle owner, so the callback lives as
        // long as the fragment. The system back button asks the view model instead of popping
        // directly. The pop happens only when a NavigateBack or ShowSuccess event arrives.
        setupBackPressedDispatcher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hideActionBar()
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is disposed when the view is
            // destroyed while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                FuelTheme {
                    // Keyed on Unit, so the collector starts once per composition. collectLatest
                    // cancels handling of an earlier event if a newer one arrives.
                    LaunchedEffect(Unit) {
                        viewModel.eventChannel.collectLatest {
                            when (it) {
                                is ScreenEvent.ShowErrorMessage -> showErrorToast(it.message)
                                ScreenEvent.NavigateBack -> goBack()
                                // Passing true asks the cargo screen to reload after a published
                                // review, even when fromPrm is false.
                                ScreenEvent.ShowSuccess -> goBack(true)
                            }
                        }
                    }
                    RatingContent(viewModel)
                }
            }
        }
    }

    private fun setupBackPressedDispatcher() {
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    @Composable
    private fun RatingContent(viewModel: ReviewFragmentViewModel) {
        // Reading the value of collectAsState recomposes this content on every state emission.
        val state = viewModel.stateFlow.collectAsState().value
        ScreenScaffoldView(
            navigateUpPainter = painterResource(id = R.drawable.ic_cross),
            title = stringResource(id = R.string.title_feedback),
            isLoading = state.isLoading,
            isError = state.isError,
            isNavigateUpVisible = true,
            onTryAgain = viewModel::onTryAgainClicked,
            onBackPressed = viewModel::onBackPressed
        ) {
            Column(
                modifier = Modifiers.modifierFillMaxSize.background(colors.base.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A weight of 1F gives the list all remaining height, which keeps the publish
                // button pinned below it.
                LazyColumn(
                    modifier = Modifier.weight(1F),
                    contentPadding = PaddingValues(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    item {
                        StarsBlock(
                            state.template?.criterion?.caption.orEmpty(),
                            state.rating,
                            viewModel::onRatingChanged
                        )
                    }
                    val tagsValue = state.tags
                    // With null or empty tags, only the stars are shown, and the dividers, tags
                    // and comment field are all skipped.
                    if (!tagsValue.isNullOrEmpty()) {
                        item { HorizontalDivider() }
                        item {
                            TagsBlock(state.groupTitle.orEmpty(), tagsValue, viewModel::onChipsClicked)
                        }
                        item { HorizontalDivider() }
                        item {
                            InputField(
                                title = stringResource(id = R.string.title_comment),
                                value = state.comment,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .onFocusChanged { fs -> viewModel.onCommentFocused(fs.isFocused) },
                                minHeight = 112.dp,
                                hint = stringResource(id = R.string.label_not_required_to_enter),
                                singleLine = false,
                                onChange = viewModel::onCommentChanged
                            )
                        }
                    }
                }
                MonoButton(
                    modifier = Modifiers.modifierFillMaxWidth.padding(16.dp),
                    text = stringResource(id = R.string.button_publish_review),
                    onClick = viewModel::onSendButtonClicked,
                    isLoading = state.isSending
                )
            }
        }
    }

    // A finished trip closes the flow; otherwise the cargo screen is asked to reload when needed.
    private fun goBack(withRefresh: Boolean = false) {
        // A completed trip takes precedence, so EXIT is set and UPDATE_CARGO never is. For
        // example, with isCompletedTrip false and fromPrm false, NavigateBack sets no result,
        // while ShowSuccess sets UPDATE_CARGO.
        if (args.isCompletedTrip) {
            setFragmentResult("EXIT", bundleOf())
        } else if (withRefresh || args.fromPrm) {
            setFragmentResult("UPDATE_CARGO", bundleOf())
        }
        // The result is set before onBackPressed is called.
        onBackPressed()
    }
}
