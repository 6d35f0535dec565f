/*
 * Shows a bottom sheet where the user picks a replenishment method for the contract given in the
 * navigation arguments. On creation it asks the SPay SDK whether the device is ready and passes
 * that flag to the view model. It then renders Compose content from the view model's screen state:
 * a spinner, an error with retry, an empty view, or a list of replenishment items. Tapping an item
 * sends an analytics event, navigates to invoice creation or to the replenishment screen, and
 * dismisses the sheet. The contract id feeds the view model factory, the analytics event and both
 * navigation actions.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import java.util.UUID
import spay.sdk.SPaySdkApp
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.replenishment.ReplenishmentAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentItem
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import ui.ProgressBar
import ui.RoundedBottomSheet
import ui.UniversalErrorOnScreen
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.fonts

class ReplenishmentSelectionDialog : BaseBottomSheetFragment() {
    /**
     * The arguments are read lazily, so the contract id is resolved on each access rather than
     * stored.
     */
    private val args by navArgs<ReplenishmentSelectionDialogArgs>()
    private val contractId: String
        get() = args.contractId

    // A fresh id on every read
    private val correlationId
        get() = UUID.randomUUID().toString()

    /**
     * The view model is created lazily with a factory bound to the contract id, so the arguments
     * must already be attached when the view model is first touched in onCreateView.
     */
    private val viewModel by viewModels<ReplenishmentSelectionViewModel> {
        ReplenishmentSelectionViewModel.Factory(contractId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs before the content is set, so the flag is pushed to the view model before the
        // composable starts collecting its state.
        updateReadyForSPaySdkValue()
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    SelectionDialogContent()
                }
            }
        }
    }

    private fun updateReadyForSPaySdkValue() {
        // If the fragment has no context, readiness falls back to false instead of calling the
        // SDK.
        val isReadyForSPaySdk = context?.let { SPaySdkApp.getInstance().isReadyForSPaySdk(it) } ?: false
        viewModel.setReadyForSPaySdk(isReadyForSPaySdk)
    }

    private fun onReplenishmentTypeSelected(type: ReplenishmentType, title: String?) {
        ReplenishmentAnalytics(contractId, type.name).sendSelectReplenishmentTypeEvent()
        // PaymentOrder goes to invoice creation and drops the title. Every other type opens the
        // replenishment screen with the type and title.
        when (type) {
            ReplenishmentType.PaymentOrder -> navigateToCreateInvoice()

            else -> navigateToReplenishmentFragment(type, title)
        }
        // The sheet closes after navigating, whichever branch ran.
        dismiss()
    }

    private fun navigateToCreateInvoice() {
        navigate(MainNavigationDirections.actionToCreateInvoice(contractId, null))
    }

    private fun navigateToReplenishmentFragment(
        type: ReplenishmentType,
        title: String?,
    ) {
        // Reading correlationId here produces a new UUID, so each selection carries its own id.
        navigate(
            MainNavigationDirections.actionToReplenishmentFragment(
                contractId = contractId, correlationId = correlationId, replenishmentType = type, title = title
            ),
        )
    }

    @Composable
    private fun SelectionDialogContent() {
        // collectAsState recomposes the sheet on each new screen state.
        val screenState by viewModel.screenStateFlow.collectAsState()
        RoundedBottomSheet(
            title = stringResource(id = R.string.title_select_payment_method),
            onCloseClick = ::dismiss,
        ) {
            LazyColumn(modifier = Modifiers.modifierFillMaxWidth) {
                // Checks run in order: loading wins over error, and error wins over empty. For
                // example, a state with both isLoading and isError shows only the spinner.
                when {
                    screenState.isLoading -> {
                        item { LoadingContent() }
                    }

                    screenState.isError -> {
                        item {
                            // The retry button calls the view model's onTryAgain directly.
                            UniversalErrorOnScreen(
                                modifier = Modifiers.modifierFillMaxWidth.padding(16.dp),
                                clicked = viewModel::onTryAgain
                            )
                        }
                    }

                    screenState.isEmptyPaymentMethods -> {
                        item { SelectionDialogEmpty() }
                    }

                    else -> {
                        val items = screenState.replenishments
                        // Each replenishment becomes one row, and every row shares the dialog's
                        // selection handler.
                        items(items) { item ->
                            ReplenishmentItemView(item = item, ::onReplenishmentTypeSelected)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ReplenishmentItemView(item: ReplenishmentItem, onClick: (ReplenishmentType, String?) -> Unit) {
        val type = item.replenishmentType
        Row(
            modifier = Modifiers.modifierFillMaxWidth
                .heightIn(56.dp)
                .clickable { type?.let { onClick(it, item.label) } }
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The leading icon appears only when both the type and its icon are non-null. The
            // trailing chevron is always shown.
            type?.icon?.let {
                Icon(painter = painterResource(it), contentDescription = null, tint = Color.Unspecified)
            }
            Column(
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                val label = item.label
                // A null label or description is simply left out. The label sits in a box at least
                // 24dp tall, vertically centred.
                if (label != null) Box(modifier = Modifiers.modifierWrapContentSize.heightIn(min = 24.dp), contentAlignment = Alignment.CenterStart) { Text(text = label, style = fonts.body1) }
                val description = item.description
                if (description != null) Text(text = description, style = fonts.caption)
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }

    @Composable
    private fun LoadingContent() {
        // Centres the progress bar across the full width, with 16dp horizontal and 24dp vertical
        // padding.
        Box(
            modifier = Modifiers.modifierFillMaxWidth.padding(
                horizontal = 16.dp,
                vertical = 24.dp,
            ),
            contentAlignment = Alignment.Center
        ) {
            ProgressBar()
        }
    }
}
