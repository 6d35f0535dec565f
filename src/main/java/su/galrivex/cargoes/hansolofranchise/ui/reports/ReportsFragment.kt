/*
 * Hosts the reports flow inside a fragment as one Compose tree: a NavHost with three string
 * routes, wrapped in a modal bottom sheet that the report screen can fill and dismiss through the
 * showBottomSheet and hideBottomSheet lambdas. Destinations take their arguments from the previous
 * back stack entry's savedStateHandle, so the screen that navigates must store them there first.
 * Back presses go to the sheet while it is visible, then pop the navigation stack, and reach the
 * fragment's own onBackPressed only when nothing was popped. The sheet's body lives in one state
 * variable that is cleared whenever the sheet settles hidden.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Report
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transport
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportationType
import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ReportScreen
import su.galrivex.cargoes.hansolofranchise.ui.reports.reports_screen.ReportsScreen
import su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection.TransportSelectionScreen
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme
import ui.theme.colors

class ReportsFragment : BaseNavigationFragment(R.layout.reports_fragment) {

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hideActionBar()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the remembered
            // nav controller, sheet state and sheet content live until that view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                FuelTheme {
                    val navHostController = rememberNavController()

                    val coroutine = rememberCoroutineScope()

                    // Holds the current sheet body; null means no content, and the sheet then
                    // shows only a placeholder spacer.
                    var bottomSheetContent by remember { mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null) }

                    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
                    // Drop the sheet content once the sheet has been hidden
                    LaunchedEffect(bottomSheetState) {
                        // Reacting to the settled sheet value, rather than clearing inside
                        // hideBottomSheet, also clears content when the sheet is dismissed by a
                        // swipe or a tap on the scrim.
                        snapshotFlow { bottomSheetState.currentValue }
                            .collect { value ->
                                if (value == ModalBottomSheetValue.Hidden) bottomSheetContent = null
                            }
                    }

                    // runCatching absorbs the cancellation thrown when another show or hide
                    // interrupts the running animation.
                    val hideBottomSheet: () -> Unit =
                        { coroutine.launch { runCatching { bottomSheetState.hide() } } }

                    val showBottomSheet: (content: @Composable ColumnScope.() -> Unit) -> Unit =
                        { content: @Composable ColumnScope.() -> Unit ->
                            coroutine.launch {
                                // Content is assigned before show() starts, so the sheet opens
                                // with the new body; the wrapper adds a BackHandler so back closes
                                // the sheet whatever the caller's content does.
                                bottomSheetContent = { BackHandler(onBack = hideBottomSheet); content() }
                                runCatching { bottomSheetState.show() }
                            }
                        }

                    // Pops the navigation stack first; only when popBackStack reports that nothing
                    // was popped does the press fall through to the fragment.
                    val onHandleBackPressed: () -> Unit =
                        {
                            if (navHostController.popBackStack().not())
                                onBackPressed()
                        }

                    val overlayColor = colors.base.darkBlue.copy(alpha = 0.2f)
                    val cornerShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                    // Disabled while the sheet is visible, leaving back presses to the handler
                    // that showBottomSheet wraps around the sheet content.
                    BackHandler(enabled = bottomSheetState.isVisible.not()) { onHandleBackPressed() }
                    ModalBottomSheetLayout(
                        sheetContent = { bottomSheetContent?.invoke(this@ModalBottomSheetLayout) ?: Spacer(modifier = Modifier.height(1.dp)) },
                        sheetState = bottomSheetState,
                        sheetShape = cornerShape,
                        sheetElevation = 12.dp,
                        scrimColor = overlayColor
                    ) {
                        // "REPORTS" is the start destination; routes carry no path arguments, and
                        // data travels only through savedStateHandle.
                        NavHost(
                            navHostController,
                            "REPORTS",
                        ) {
                            composable("REPORTS") { ReportsScreen(navHostController, onBackBtnClick = onHandleBackPressed) }
                            composable("REPORT") {
                                // If no Report is stored under "REPORT" in the previous entry, or
                                // there is no previous entry, this route composes nothing.
                                navHostController.previousBackStackEntry?.savedStateHandle?.get<Report>("REPORT")?.let { report ->
                                    ReportScreen(
                                        navHostController,
                                        report = report,
                                        onBackClick = onHandleBackPressed,
                                        showBottomSheet = showBottomSheet,
                                        hideBottomSheet = hideBottomSheet
                                    )
                                }
                            }
                            composable("TRANSPORT_SELECTOR") {
                                // Unlike the report route, missing values are not guarded here:
                                // transport and type are passed on as null.
                                val savedStateHandle = navHostController.previousBackStackEntry?.savedStateHandle
                                val transport = savedStateHandle?.get<Transport>("TRANSPORT")
                                val type = savedStateHandle?.get<TransportationType>("TRANSPORT_TYPE")
                                TransportSelectionScreen(navHostController, transport, type, onBackPressed = onHandleBackPressed)
                            }
                        }

                    }

                }

            }
        }
    }
}
