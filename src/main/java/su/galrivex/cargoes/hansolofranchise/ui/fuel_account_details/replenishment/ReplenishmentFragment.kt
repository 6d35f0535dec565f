/*
 * Hosts a Compose screen for topping up a fuel account. The contract, correlation id,
 * replenishment type and payment-completed flag come from navigation arguments and are used to
 * build the view model. The composed UI renders the view model's screen state and routes each
 * one-shot event to one of four outlets: a shared modal bottom sheet, the web acquiring screen,
 * the SPay SDK payment flow, or an external app opened by URL. SDK payment results and user
 * choices made in the sheets go back to the view model, which drives the next state. The sheet's
 * title and content live in remembered state; the event handler overwrites them before showing the
 * sheet, and the content is cleared once the sheet settles hidden.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentResult
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.isWebViewInstalled
import su.galrivex.cargoes.hansolofranchise.ui.views.CustomModalBottomSheetLayout
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.MonoButtonColor
import ui.MonoButton
import ui.ScreenScaffoldView
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

class ReplenishmentFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    /**
     * Read lazily from the fragment's arguments, so it is only valid once arguments are attached;
     * every argument-backed getter below goes through it.
     */
    private val args by navArgs<ReplenishmentFragmentArgs>()

    /**
     * The factory lambda runs only on first access to the view model, and the same instance is
     * then reused for this fragment, so the arguments it captures are the ones present at that
     * moment.
     */
    internal val viewModel by viewModels<ReplenishmentViewModel> {
        ReplenishmentViewModel.Factory(
            contractId = contractId,
            correlationId = args.correlationId,
            replenishmentType = replenishmentType,
            isPaymentCompleted = args.isPaymentCompleted,
        )
    }

    private val contractId get() = args.contractId
    internal val replenishmentType get() = args.replenishmentType
    /**
     * A null or empty title argument falls back to the replenishment type's own title. For
     * example, null becomes "" and ifEmpty then yields replenishmentType.title, while a non-empty
     * title such as "Top up" is used as given.
     */
    private val title: String
        get() {
            val providedWindowTitle = args.title ?: ""
            return providedWindowTitle.ifEmpty { replenishmentType.title }
        }

    /**
     * The returned ComposeView is the whole fragment view, and wrapping the content in FuelTheme
     * lets the colors and fonts used by the composables below resolve.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            FuelTheme {
                ScreenContent()
            }
        }
    }

    /**
     * Hiding the action bar in onStart rather than once at creation reapplies it every time the
     * fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()

        hideActionBar()
    }

    /**
     * The view model's back-click event is sent before the base class handles the back press, so
     * it fires on every back press that reaches this method, including the one from the
     * sheet-aware handler.
     */
    override fun onBackPressed(shouldHideKeyboard: Boolean) {
        viewModel.sendReplenishmentClickBackEvent()
        super.onBackPressed(shouldHideKeyboard)
    }

    internal fun navigateToFuelAccount() {
        navigate(ReplenishmentFragmentDirections.actionFromReplenishmentFragmentToFuelAccountDetails(contractId))
    }

    /**
     * If the activity or its package manager is unavailable, the elvis default treats WebView as
     * installed and navigation is attempted. Only a definite false sends the URL to an external
     * app instead.
     */
    internal fun navigateToWebAcquiring(url: String) {
        val webViewHaveBeenInstalled = activity?.packageManager?.isWebViewInstalled() ?: true

        if (webViewHaveBeenInstalled) {
            val action =
                MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
            navigate(action)
        } else openExternalApp(url)
    }

    /**
     * Does nothing when the fragment has no context. The SDK reports back through the callback:
     * success moves the screen to confirm, processing to in progress, and both cancel and error to
     * canceled.
     */
    internal fun showSPaySdk(invoiceId: String, orderNumber: String) {
        context?.let { context ->
            SPaySdkApp.getInstance().payWithBankInvoiceId(
                context,
                "YOUR_SPAY_API_KEY",
                "YOUR_MERCHANT_LOGIN",
                invoiceId,
                orderNumber,
                "su.galrivex.online",
            ) { result ->
                when (result) {
                    is PaymentResult.Success -> viewModel.setScreenStatusToConfirm()
                    is PaymentResult.Processing -> viewModel.setScreenStatusToInProgress()
                    is PaymentResult.Cancel,
                    is PaymentResult.Error,
                        -> viewModel.setScreenStatusToCanceled()
                }
            }
        }
    }

    /**
     * Any exception thrown while opening the URL is caught and dropped. onSuccess runs only when
     * the call returns normally, so follow-up work such as status polling is chained only on a
     * successful open.
     */
    internal fun openExternalApp(url: String, onSuccess: () -> Unit = {}) {
        runCatching {
            ExternalActions.openExternalApp(context, url)
        }.onSuccess {
            onSuccess.invoke()
        }
    }

    /**
     * Returns true only for a non-empty URL that at least one installed activity can handle with
     * ACTION_VIEW. MATCH_ALL removes the default filtering of the query, and a missing context or
     * a query failure yields false.
     */
    private fun isDeepLinkSupported(url: String): Boolean {
        if (url.isEmpty()) return false

        val packageManager = context?.packageManager ?: return false

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        return runCatching {
            val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
            resolveInfoList.isNotEmpty()
        }.getOrDefault(false)
    }

    @Composable
    internal fun ScreenContent() {
        // The scope is tied to this composition, so sheet show and hide animations launched from
        // it are cancelled if the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // With skipHalfExpanded, show() goes straight to fully expanded, leaving the sheet only
        // hidden and expanded states.
        val modalBottomSheetState =
            rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

        val screenState by viewModel.screenStateFlow.collectAsState()

        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        var bottomSheetTitle by remember { mutableStateOf("") }
        // Holding the content as a nullable composable lambda lets one sheet layout show banks,
        // information or deletion confirmation in turn. Null draws nothing.
        var bottomSheetContent: @Composable (ColumnScope.() -> Unit)? by remember { mutableStateOf(null) }
        // The keyboard is hidden first so it does not cover the sheet. Title and content are set
        // before the show animation is launched, so the sheet opens with the new content rather
        // than the previous one.
        val showBottomSheet: (String, @Composable (ColumnScope.() -> Unit)) -> Unit = { title, content ->
            softwareKeyboardController?.hide()
            bottomSheetTitle = title
            bottomSheetContent = content
            coroutineScope.launch { modalBottomSheetState.show() }
        }
        val hideBottomSheet: () -> Unit = { coroutineScope.launch { modalBottomSheetState.hide() } }

        // A back press first closes an open sheet and only leaves the screen when no sheet is
        // visible. This handler is passed to the body in place of the plain back action.
        val onHandleBackPressed: () -> Unit = {
            if (modalBottomSheetState.isVisible) {
                hideBottomSheet.invoke()
            } else {
                onBackPressed(true)
            }
        }

        // A bank URL with no app able to handle it is ignored and the sheet stays open. Once the
        // app opens, the view model starts checking the replenishment status and then the sheet is
        // closed.
        val onBankMemberClicked: (String) -> Unit = { url ->
            if (isDeepLinkSupported(url)) {
                openExternalApp(url,
                    onSuccess = {
                        viewModel.startCheckingReplenishmentStatus()
                        hideBottomSheet.invoke()
                    }
                )
            }
        }

        // Drops the sheet content once the sheet has been hidden
        LaunchedEffect(modalBottomSheetState) {
            // snapshotFlow turns the sheet's current value into a flow, so content is cleared only
            // once that value reaches Hidden and not while the sheet is still shown.
            snapshotFlow { modalBottomSheetState.currentValue }
                .collect { bottomSheetValue ->
                    if (bottomSheetValue == ModalBottomSheetValue.Hidden) bottomSheetContent = null
                }
        }

        // Keyed on Unit, the collector starts once and lives as long as this composition.
        // collectLatest cancels any handler still running when a newer event arrives.
        LaunchedEffect(Unit) {
            viewModel.screenEventFlow.collectLatest { screenEvent ->
                when (screenEvent) {
                    is ReplenishmentScreenEvent.ShowBanks -> showBottomSheet(getString(R.string.title_select_bank_for_payment)) { BankSelectionContent(screenEvent.banks, onBankMemberClicked) }
                    is ReplenishmentScreenEvent.ShowWebAcquiring -> screenEvent.let { event -> navigateToWebAcquiring(event.url) }
                    is ReplenishmentScreenEvent.ShowSPaySdk -> screenEvent.let { event ->
                        showSPaySdk(
                            invoiceId = event.invoiceId,
                            orderNumber = event.orderNumber,
                        )
                    }

                    is ReplenishmentScreenEvent.ShowInformation -> screenEvent.let { event ->
                        showBottomSheet(event.title) { InformationContent(event.description, hideBottomSheet) }
                    }

                    is ReplenishmentScreenEvent.ShowPaymentAgreement -> openExternalApp(screenEvent.url)
                    is ReplenishmentScreenEvent.ShowDeletionConfirmation -> screenEvent.let { event ->
                        showBottomSheet(getString(R.string.common_accept_deleting)) {
                            // onCardDeleted is bound to the view model here, so the sheet content
                            // only needs the card id and masked number it displays.
                            DeletionConfirmationDialogContent(
                                cardId = event.cardId,
                                maskedCardNumber = event.maskedCardNumber,
                                onCardDeleted = viewModel::onCardDeleted,
                                hideBottomSheet,
                            )
                        }
                    }
                }
            }
        }

        // The sheet wraps the whole scaffold. Its content lambda reads bottomSheetContent during
        // composition, so replacing that state recomposes the sheet with the new content.
        CustomModalBottomSheetLayout(
            title = bottomSheetTitle,
            modalBottomSheetState,
            hideBottomSheet,
            sheetContent = { bottomSheetContent?.invoke(this) },
        ) {
            // The loading, error and updating overlays come straight from the collected screen
            // state, with isDeleting mapped to the updating flag. The body gets the state through
            // rememberUpdatedState so it always reads the latest value.
            ScreenScaffoldView(
                title = title,
                backgroundColor = colors.base.white,
                isLoading = screenState.isLoading,
                isError = screenState.isError,
                isUpdating = screenState.isDeleting,
                onBackPressed = ::onBackPressed,
                onTryAgain = viewModel::onTryAgain,
                content = {
                    ScreenContentBody(
                        onHandleBackPressed,
                        this@ReplenishmentFragment,
                        rememberUpdatedState(screenState),
                    ).invoke()
                },
            )
        }
    }

    /**
     * Shows a plain description with a single button that only closes the sheet; it calls nothing
     * on the view model.
     */
    @Composable
    internal fun InformationContent(
        description: String,
        hideBottomSheet: () -> Unit,
    ) {
        Column(
            modifier = Modifiers.modifierFillMaxWidth.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(description, style = fonts.body1)
            MonoButton(
                modifier = Modifiers.modifierFillMaxWidth.padding(vertical = 16.dp),
                text = stringResource(R.string.button_understand),
                color = MonoButtonColor.Secondary,
                onClick = hideBottomSheet,
            )
        }
    }

    @Composable
    internal fun DeletionConfirmationDialogContent(
        cardId: String,
        maskedCardNumber: String,
        onCardDeleted: (cardId: String) -> Unit,
        hideBottomSheet: () -> Unit,
    ) {
        Column(
            modifier = Modifiers.modifierFillMaxWidth.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                stringResource(R.string.description_delete_linked_bank_card, maskedCardNumber),
                style = fonts.body1
            )
            Row(
                modifier = Modifiers.modifierFillMaxWidth.padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Cancel has weight 0.5 and submit has weight 1, so submit takes two thirds of the
                // row width left after the 8 dp gap, for example 200 dp out of 300 dp.
                MonoButton(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.button_cancel),
                    color = MonoButtonColor.Secondary,
                    onClick = hideBottomSheet,
                )

                // Submit closes the sheet before reporting the card id, so the sheet is already
                // hiding when the view model starts deleting.
                MonoButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.button_submit),
                    color = MonoButtonColor.Primary,
                    onClick = {
                        hideBottomSheet.invoke()
                        onCardDeleted.invoke(cardId)
                    },
                )
            }
        }
    }
}
