/*
 * Hosts the transportation rejection screen in a Compose view. The view model is built from the
 * navigation arguments, and its event flow is collected once and routed through handleScreenEvent.
 * A modal bottom sheet is driven by a nullable content state plus show and hide callbacks: content
 * is set before the sheet opens and cleared when it heads to Hidden. A confirmed rejection posts
 * two fragment results and then navigates back. The message shower exists only between
 * onViewCreated and onDestroyView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class TransportationRejectFragment : BaseNavigationFragment(R.layout.transportation_reject_fragment) {

    /**
     * These arguments feed both the view model factory and the fine description text.
     */
    val navArgs: TransportationRejectFragmentArgs by navArgs()

    val viewModel: TransportationRejectViewModel by viewModels {
        TransportationRejectViewModelFactory(navArgs)
    }

    /**
     * Created in onViewCreated and set back to null in onDestroyView, so it does not outlive the
     * view it was built on.
     */
    var messagesShower: MessagesShower? = null

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hideActionBar()
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view lifecycle, not the fragment's, so each new view
            // from onCreateView gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                FuelTheme {
                    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                    // Null means no sheet body. It is remembered so the value survives
                    // recompositions.
                    val bottomSheetContent = remember {
                        mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
                    }
                    val coroutineScope = rememberCoroutineScope()
                    // Content is assigned before the show animation is launched, so the sheet
                    // opens with its body already in place.
                    val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit = { content ->
                        bottomSheetContent.value = content
                        coroutineScope.launch { bottomSheetState.show() }
                    }
                    val hideBottomSheet: () -> Unit = {
                        coroutineScope.launch { bottomSheetState.hide() }
                    }

                    // Clears the sheet content once the sheet starts hiding
                    LaunchedEffect(bottomSheetState.targetValue) {
                        resetBottomSheetContentWhenHidden(bottomSheetState, bottomSheetContent)
                    }

                    ModalBottomSheetLayout(
                        sheetState = bottomSheetState,
                        sheetContent = { BottomSheetContentSlot(bottomSheetContent) }
                    ) {
                        Scaffold(
                            topBar = { RejectToolbar(fragment = this@TransportationRejectFragment) }
                        ) { paddingValues ->
                            LaunchedEffect(Unit) {
                                // Keyed on Unit, collection starts once and lasts as long as the
                                // composition. collectLatest cancels an unfinished handler when a
                                // newer event arrives.
                                viewModel.screenEventsFlow.collectLatest { event ->
                                    handleScreenEvent(event, showBottomSheet, hideBottomSheet)
                                }
                            }
                            TransportationRejectScreen(
                                viewModel,
                                fineOfDescription,
                                Modifier.padding(paddingValues)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messagesShower = MessagesShower(
            this,
            requireView(),
            layoutInflater
        )
    }

    override fun onDestroyView() {
        messagesShower = null
        super.onDestroyView()
    }

    /**
     * Both results are posted under fixed keys with empty bundles before leaving, so listeners see
     * them on return.
     */
    fun handleRejectedEvent() {
        setFragmentResult("TRANSPORTATION_REJECTED", bundleOf())
        setFragmentResult("UPDATE_REQUESTS", bundleOf())
        onBackPressed()
    }

    /**
     * A null or empty argument falls back to the penalty warning string. For example, null becomes
     * "", which then becomes the resource text.
     */
    val fineOfDescription: String
        get() = navArgs.fineOfDescription
            .orEmpty()
            .ifEmpty { ResourcesUtils.getString(R.string.label_rejection_reason_may_result_in_penalties) }
}
