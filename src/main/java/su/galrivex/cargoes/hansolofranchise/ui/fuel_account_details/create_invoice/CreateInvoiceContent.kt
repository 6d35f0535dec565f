/*
 * Renders the invoice-creation screen from the view model's screen state. It collects
 * screenStateFlow, turns the current status into boolean flags, and hands the loading and failure
 * flags to MainContent. MainContent shows a progress bar while the service contract loads, an
 * error view with retry if that load fails, and otherwise the form. The form is a scrolling column
 * above a fixed bottom bar. The bar's single button changes its label and callback as the status
 * moves on from creating the invoice to saving and then sharing the file. Amount edits go to the
 * view model, while button and keyboard actions go to the optional listener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.views.RequisitesView
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView

import ui.AlertBannerView
import ui.EditTextView
import ui.MonoButtonColor
import ui.MonoButton
import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

/**
 * With a null listener, the amount can still be typed but the button and the keyboard Done action
 * do nothing.
 */
@Composable
fun CreateInvoiceContent(
    viewModel: CreateInvoiceViewModel,
    listener: CreateInvoiceContentListener?,
) {

    // collectAsState recomposes this function each time the flow emits, so every flag below is
    // recomputed from the latest status.
    val viewState = viewModel.screenStateFlow.collectAsState()
    val screenData = viewState.value

    val status = screenData.status
    // A missing contract number becomes an empty string, so the title format still gets an
    // argument.
    val contractNumber = screenData.contractNumber ?: ""
    val isInitial = status == CreateInvoiceScreenStatus.Initial
    val isReceivingBankDetails =
        status == CreateInvoiceScreenStatus.ReceivingBankDetails
    val isCreatingInvoice = status == CreateInvoiceScreenStatus.CreatingAnInvoice
    val isInvoiceCreated = status == CreateInvoiceScreenStatus.InvoiceHasBeenCreated
    val isDownloadingInvoiceFile =
        status == CreateInvoiceScreenStatus.DownloadingInvoiceFile
    val isDownloadError =
        status == CreateInvoiceScreenStatus.DownloadError
    val isInvoiceFileDownloaded =
        status == CreateInvoiceScreenStatus.InvoiceFileDownloaded
    val isLoadingServiceContract =
        status == CreateInvoiceScreenStatus.LoadingServiceContract
    val isFailureServiceContract =
        status == CreateInvoiceScreenStatus.FailureServiceContract
    // The button shows a spinner during any of the three in-flight statuses. For example,
    // DownloadingInvoiceFile shows the save-on-device label with the spinner.
    val showLoaderOnButton =
        isReceivingBankDetails || isCreatingInvoice || isDownloadingInvoiceFile

    // This flag disables the button in every status, including the save and share steps, not only
    // before the invoice is created.
    val hasValidEnterPaymentValue = screenData.hasValidEnterPaymentValue

    // The loading and failure flags come from the service-contract status. The trailing lambda is
    // composed only when neither flag is set, and the error view's retry goes straight to the view
    // model.
    MainContent(
        Modifier
            .fillMaxSize()
            .background(colors.base.white),
        isLoadingServiceContract,
        isFailureServiceContract,
        { viewModel.onTryAgainLoadServiceContract() },
    ) {

        // weight(1f) is available because the content lambda has a ColumnScope receiver. It gives
        // this column all the height left over after the bottom Box, which keeps the button pinned
        // at the bottom while the form scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            AlertBannerView(
                label = stringResource(R.string.description_enrollment_within_an_hour),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                iconRes = R.drawable.ic_alert_triangle
            )

            // Заголовок
            Text(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(
                    R.string.title_create_payment_invoice_for_contract_number,
                    contractNumber,
                ),
                style = fonts.h6
            )

            // Заголовок для поля ввода
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.label_amount_for_replenishment),
                style = fonts.body2.copy(
                    fontWeight = FontWeight.Bold
                )
            )

            // The Number keyboard type only chooses the soft-keyboard layout. Whether the typed
            // text is a usable amount is decided through viewModel.onValueChange and reported back
            // as hasValidEnterPaymentValue.
            val keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            )

            // Edits are forwarded to the view model, and the keyboard Done action calls the same
            // create callback as the button.
            EditTextView(
                value = "",
                onValueChange = { newValue -> viewModel.onValueChange(newValue) },
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(
                    onDone = {
                        listener?.onCreateInvoiceClicked()
                    }
                ),
                enabled = true,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        colors.primary.gray40,
                        RoundedCornerShape(4.dp)
                    )
            )

            // Подпись
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.label_enter_amount),
                style = fonts.caption
            )

            // While bank details are being received, this bar shows under the amount field in
            // addition to the spinner on the button.
            if (status == CreateInvoiceScreenStatus.ReceivingBankDetails) {
                ProgressBar(
                    Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterHorizontally)
                )
            }

            // Таблица реквизитов
            if (screenData.requisitesRows.isNotEmpty()) {
                // An empty requisites list hides the table entirely, so nothing of it is laid out
                // before bank details arrive.
                RequisitesView(
                    screenData.requisitesRows,
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 16.dp)
                        .padding(horizontal = 16.dp)
                )
            }
        }

        // The modifier order matters here. The shadow and the white background are applied before
        // the padding, so the 16 dp padding sits inside the white bar instead of around it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    8.dp,
                    ambientColor = colors.primary.gray
                )
                .background(
                    colors.base.white
                )
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {

            MonoButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(
                    when {
                        // DownloadError keeps the save-on-device label, so after a failed download
                        // the same button offers saving again. InvoiceFileDownloaded switches to
                        // share. Every other status, such as Initial or CreatingAnInvoice, shows
                        // the create label.
                        isInvoiceCreated || isDownloadingInvoiceFile || isDownloadError -> R.string.button_save_on_device
                        isInvoiceFileDownloaded -> R.string.button_share
                        else -> R.string.button_create_invoice
                    }
                ),
                onClick = {
                    when {
                        // A save after a download error goes through the same listener callback as
                        // the first save of a newly created invoice.
                        isInvoiceCreated || isDownloadError -> {
                            listener?.onSaveInvoiceClicked()
                        }
                        isInvoiceFileDownloaded -> {
                            // Sharing is offered only once the status reports the invoice file as
                            // downloaded.
                            listener?.onShareInvoiceClicked()
                        }
                        else -> {
                            // This branch uses the same create callback as the keyboard Done
                            // action on the amount field.
                            listener?.onCreateInvoiceClicked()
                        }
                    }
                },
                isLoading = showLoaderOnButton,
                color = MonoButtonColor.Primary,
                enabled = hasValidEnterPaymentValue
            )
        }
    }
}

/**
 * Shows exactly one of its three children in a centered column. The centering places the progress
 * bar and the error view in the middle of the screen, while the content lambda arranges its own
 * children using weight.
 */
@Composable
private fun MainContent(
    modifier: Modifier,
    isLoading: Boolean,
    isFailure: Boolean,
    onTryAgainRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {

    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // isLoading is checked first, so if both flags were true the progress bar would win and
        // the error view would not be shown.
        when {
            isLoading -> ProgressBar()
            isFailure -> {
                LoadingErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    clicked = onTryAgainRequest
                )
            }
            else -> content()
        }

    }
}
