/*
 * A single screen that walks the user through a short numbered checklist with links and actions,
 * choosing between two variants (WBDrive or OZONDrive) by the view model's isOzon state flag.
 * onCreateView hosts Compose content; ScreenContent builds the view model from the navigation
 * args, collects its state and wires every button and link back to view model methods. One modal
 * bottom sheet is shared by the whole screen: its content is held in a nullable composable slot,
 * filled by showBottomSheet and cleared when the sheet becomes hidden. The step rows draw a dotted
 * connector whose height comes from the row's measured size.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.app.StringResources
import su.galrivex.cargoes.hansolofranchise.ui.business_account.ChangeStatusBarColor
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.MonoButtonColor
import ui.MonoButton
import ui.RightArrowShape
import ui.RoundedBottomSheet
import ui.ScreenScaffoldView
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Fragment whose view is a ComposeView built in onCreateView, not the layout resource passed to
 * the base class constructor.
 */
class ExternalIntegrationFragment : BaseNavigationFragment(R.layout.compose_item_view) {
    /**
     * Navigation arguments supply orderNumber for the title, fromSuccess for the primary button
     * label, and are also handed to the view model factory.
     */
    private val args by navArgs<ExternalIntegrationFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The action bar is hidden because the Compose scaffold draws its own title bar with back
        // handling.
        hideActionBar()
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    ScreenContent()
                }
            }
        }
    }

    @JvmName("screenContent")
    internal fun ScreenContent(composer: Composer, changed: Int) =
        (@Composable { ScreenContent() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun ScreenContent() {
        // A new factory is built on each recomposition, but viewModel() returns the instance
        // already held by the owner's ViewModelStore, so the factory is used only when the view
        // model is first created.
        val viewModelFactory = ExternalIntegrationFragmentViewModel.Factory(args)
        val viewModel: ExternalIntegrationFragmentViewModel =
            viewModel(factory = viewModelFactory)

        // Reading value subscribes this composable to the state flow, so each emitted state
        // triggers recomposition and may switch between the OZONDrive and WBDrive layouts.
        val state = viewModel.stateFlow.collectAsState().value
        val uriHandler = LocalUriHandler.current
        val context = LocalContext.current

        // true switches the primary button label from the understand text to the return-to-search
        // text in either layout.
        val fromSuccess = args.fromSuccess

        ChangeStatusBarColor()

        val coroutineScope = rememberCoroutineScope()

        // Holds whatever composable the sheet should show; null means the sheet renders nothing.
        // It is stored in remembered state so that setting it recomposes ModalBottomSheetLayout.
        var sheetContent by remember { mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null) }
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

        // Drop the sheet content once the sheet has been closed
        LaunchedEffect(sheetState) {
            // snapshotFlow re-emits whenever isVisible changes. Clearing the slot only after the
            // sheet reports invisible keeps the content on screen during the hide animation.
            snapshotFlow { sheetState.isVisible }
                .collect { isVisible ->
                    if (!isVisible) {
                        sheetContent = null
                    }
                }
        }

        // hide() suspends for the animation, so it is launched in the remembered scope instead of
        // being called from a click handler directly.
        val hideBottomSheet: () -> Unit = {
            coroutineScope.launch { sheetState.hide() }
        }

        // The content is stored before show() is launched, so the sheet already has content when
        // it starts to animate in; calling this while a sheet is open replaces its content in
        // place.
        val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit = { content ->
            sheetContent = content
            coroutineScope.launch { sheetState.show() }
        }

        // Keyed on Unit, this effect starts once while ScreenContent stays in composition and is
        // not restarted on recomposition, so the view model receives the lambdas from the first
        // composition. They remain usable because they close over the remembered scope, sheet
        // state and content slot.
        LaunchedEffect(Unit) {
            viewModel.screenContentEffect(
                context = context,
                fragment = this@ExternalIntegrationFragment,
                showBottomSheet = showBottomSheet,
                uriHandler = uriHandler,
                hideBottomSheet = hideBottomSheet
            )
        }

        // The sheet has rounded top corners only and a light scrim tinted from the theme's dark
        // blue at 20% alpha.
        ModalBottomSheetLayout(
            sheetContent = {
                sheetContent?.invoke(this)
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
            sheetElevation = 12.dp,
            scrimColor = colors.base.darkBlue.copy(alpha = 0.2f),
        ) {
            // When orderNumber is present the title is the formatted transportation number; when
            // it is null the title falls back to the success string.
            ScreenScaffoldView(
                title = args.orderNumber
                    ?.let { stringResource(R.string.title_transportation_number, it) }
                    ?: stringResource(R.string.title_success),
                backgroundColor = colors.base.white,

                onBackPressed = { viewModel.onUnderstandClicked() },
            ) {
                // Both branches receive the same view model callbacks; only OZONDrive takes the
                // string resources from state.
                if (state.isOzon) {
                    OZONDrive(
                        resources = state.stringResources,
                        fromSuccess = fromSuccess,
                        onLinkClicked = viewModel::onLinkClicked,
                        onUnderstandClicked = viewModel::onUnderstandClicked,
                        onManualClicked = viewModel::onManualClicked,
                        onCopyClicked = viewModel::onCopyClicked,
                    )
                } else {
                    WBDrive(
                        fromSuccess = fromSuccess,
                        onLinkClicked = viewModel::onLinkClicked,
                        onCopyClicked = viewModel::onCopyClicked,
                        onManualClicked = viewModel::onManualClicked,
                        onUnderstandClicked = viewModel::onUnderstandClicked,
                    )
                }
            }
        }
    }

    @Composable
    internal fun SelectRoleBottomSheet(
        hideBottomSheet: () -> Unit,
        onForDriverClicked: () -> Unit,
        onForCarrierClicked: () -> Unit,
    ) {
        // Each button hides the sheet first and then runs its action, so the sheet starts closing
        // before the selected action runs.
        RoundedBottomSheet(
            title = stringResource(R.string.title_download_manual),
            onCloseClick = hideBottomSheet
        ) {
            MonoButton(
                modifier = Modifiers.modifierFillMaxWidth,
                text = stringResource(R.string.button_for_driver),
                onClick = {
                    hideBottomSheet()
                    onForDriverClicked()
                },
                color = MonoButtonColor.Secondary
            )

            MonoButton(
                modifier = Modifiers.modifierFillMaxWidth,
                text = stringResource(R.string.button_for_carrier),
                onClick = {
                    hideBottomSheet()
                    onForCarrierClicked()
                },
                color = MonoButtonColor.Secondary
            )
        }
    }

    @Composable
    internal fun WBDrive(
        fromSuccess: Boolean,
        onLinkClicked: (String) -> Unit,
        onCopyClicked: () -> Unit,
        onManualClicked: () -> Unit,
        onUnderstandClicked: () -> Unit,
    ) {
        // SpaceBetween pushes the instruction block to the top and the button group to the bottom
        // of the screen.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                Column(
                    modifier = Modifier.padding(top = 34.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.description_to_take_request_need_wb_drive),
                        style = fonts.h6
                    )

                    // The count passed here must match the number of InstructionItem rows below
                    // (three); it is written by hand and does not follow the list.
                    Text(
                        text = stringResource(R.string.description_execute_count_steps, 3),
                        style = fonts.body2
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    // needDots is true for every row except the last, so the connector joins each
                    // badge to the next one and stops after step three.
                    InstructionItem(1, stringResource(R.string.sent_link_to_driver), true, onLinkClick = { link ->
                        (link as? LinkAnnotation.Url)?.let { onLinkClicked(it.url) }
                    })
                    InstructionItem(2, stringResource(R.string.description_receive_info_from_driver), true, onLinkClick = { link ->
                        (link as? LinkAnnotation.Url)?.let { onLinkClicked(it.url) }
                    })
                    InstructionItem(3, stringResource(R.string.sent_phone_to_wb_drive_register), onLinkClick = { link ->
                        (link as? LinkAnnotation.Url)?.let { onLinkClicked(it.url) }
                    })

                }
            }

            // Buttons are ordered from weakest to strongest: Ghost copy, Secondary manual
            // download, Primary finish.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                MonoButton(
                    modifier = Modifiers.modifierFillMaxWidth,
                    text = stringResource(R.string.button_copy),
                    onClick = onCopyClicked,
                    color = MonoButtonColor.Ghost
                )

                MonoButton(
                    modifier = Modifiers.modifierFillMaxWidth,
                    text = stringResource(R.string.button_download_instruction),
                    onClick = onManualClicked,
                    color = MonoButtonColor.Secondary
                )

                MonoButton(
                    modifier = Modifiers.modifierFillMaxWidth,
                    text = if (fromSuccess)
                        stringResource(R.string.button_return_to_search)
                    else stringResource(R.string.button_understand),
                    onClick = onUnderstandClicked,
                    color = MonoButtonColor.Primary
                )
            }
        }
    }

    @Composable
    internal fun OZONDrive(
        resources: StringResources?,
        fromSuccess: Boolean,
        onLinkClicked: (String) -> Unit,
        onUnderstandClicked: () -> Unit,
        onManualClicked: () -> Unit,
        onCopyClicked: () -> Unit
    ) {
        // Same layout skeleton as WBDrive, but with two steps and header text taken from the
        // server-provided string resources.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                Column(
                    modifier = Modifier.padding(top = 34.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // When resources is null the header renders as empty text instead of failing;
                    // it fills in once state carries string resources.
                    Text(
                        text = resources?.ozonModalWindowHeader
                            .orEmpty(),
                        style = fonts.h6
                    )

                    // Two here matches the two InstructionItem rows below.
                    Text(
                        text = stringResource(R.string.description_execute_count_steps, 2),
                        style = fonts.body2
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    // The app name from resources is formatted into the string resource; with no
                    // resources it is formatted with an empty value.
                    InstructionItem(
                        number = 1,
                        text = stringResource(
                            R.string.sent_ozon_link_to_driver,
                            resources?.ozonModalWindowAppName
                                .orEmpty()
                        ),
                        needDots = true,
                        onLinkClick = { link ->
                            (link as? LinkAnnotation.Url)?.let { onLinkClicked(it.url) }
                        }
                    )

                    InstructionItem(
                        number = 2,
                        text = stringResource(R.string.use_electronic_bill_lading),
                        needDots = false,
                        onLinkClick = { link ->
                            (link as? LinkAnnotation.Url)?.let { onLinkClicked(it.url) }
                        }
                    )
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Unlike WBDrive, the callbacks are wrapped in lambdas; behaviour is the same.
                MonoButton(
                    modifier = Modifiers.modifierFillMaxWidth,
                    text = stringResource(R.string.button_copy),
                    onClick = { onCopyClicked() },
                    color = MonoButtonColor.Ghost
                )

                MonoButton(
                    modifier = Modifiers.modifierFillMaxWidth,
                    text = stringResource(R.string.button_download_instruction),
                    onClick = { onManualClicked() },
                    color = MonoButtonColor.Secondary
                )

                MonoButton(
                    modifier = Modifiers.modifierFillMaxWidth,
                    text = if (fromSuccess)
                        stringResource(R.string.button_return_to_search)
                    else stringResource(R.string.button_understand),
                    onClick = { onUnderstandClicked() },
                    color = MonoButtonColor.Primary
                )
            }
        }
    }

    @Composable
    private fun InstructionItem(
        number: Int,
        text: String,
        needDots: Boolean = false,
        onLinkClick: (LinkAnnotation) -> Unit
    ) {
        // Last measured size of the whole row in pixels, starting at Size.Zero; writing it from
        // onGloballyPositioned triggers a recomposition that resizes the connector.
        var size by remember { mutableStateOf(Size.Zero) }
        Row(
            Modifier.onGloballyPositioned {
                // The size is recorded after layout, so the connector height always lags one
                // layout pass behind the text height and settles after one recomposition.
                size = it.size.toSize()
            },
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The 32.dp badge size is the same value subtracted when sizing the connector
                // below it.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(colors.semantic.blue16, RightArrowShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = number.toString(),
                        style = fonts.subtitle1.copy(color = colors.semantic.blue)
                    )
                }

                // Connector height is the row height minus the badge, e.g. a 100.dp row yields a
                // 68.dp column of dots, so badge plus dots equals the row height and the row does
                // not grow from its own measurement.
                if (needDots) {
                    // Dotted connector fills the rest of the row height below the number badge
                    Box(
                        modifier = Modifier.height(with(LocalDensity.current) { size.height.toDp() } - 32.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Dots()
                    }
                }
            }

            // The text is parsed as HTML, so step strings may contain anchor tags that become
            // tappable links.
            HtmlText(
                text = text,
                modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                style = fonts.body2,
                onLinkClick = onLinkClick
            )
        }
    }

    @Composable
    private fun HtmlText(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = fonts.caption,
        onLinkClick: (LinkAnnotation) -> Unit
    ) {
        // fromHtml converts markup into an AnnotatedString; links keep the body style but are
        // coloured semantic blue, and taps pass the LinkAnnotation to onLinkClick instead of
        // opening it directly.
        Text(
            text = AnnotatedString.fromHtml(
                htmlString = text,
                linkStyles = TextLinkStyles(
                    style = style.copy(
                        color = colors.semantic.blue
                    ).toSpanStyle()
                ),
                linkInteractionListener = LinkInteractionListener(onLinkClick)
            ),
            modifier = modifier,
            style = style
        )
    }

    @Composable
    private fun Dots() {
        // Vertical padding of 4.dp shrinks the drawing area, so the dashes start and end slightly
        // inside the box.
        Canvas(
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 4.dp)
        ) {
            // Canvas size is in pixels while lineStep is the raw dp number, so a step is 4 pixels
            // regardless of screen density.
            val height = size.height
            val xPosition = size.width / 2
            val lineStep = 4.dp.value

            // The height is split into whole 4-pixel slots and any remainder is dropped, e.g. a
            // height of 50 gives 12 slots with the last 2 pixels empty.
            repeat((height / lineStep).toInt()) {
                // Only even slots are drawn, so dashes and gaps alternate: 12 slots give 6 dashes
                // at 0–4, 8–12, … 40–44.
                if (it % 2 == 0) {
                    // Each dash is drawn down the horizontal centre of the canvas with a 2-pixel
                    // stroke.
                    drawLine(
                        color = Color(0xFFD3E1EF),
                        start = Offset(xPosition, it * lineStep),
                        end = Offset(xPosition, (it + 1) * lineStep),
                        strokeWidth = 2.dp.value,
                    )
                }
            }
        }
    }
}
