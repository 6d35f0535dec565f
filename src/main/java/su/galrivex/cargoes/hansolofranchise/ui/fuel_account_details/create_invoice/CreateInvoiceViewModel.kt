/*
 * Runs a screen that creates a payment invoice for one service contract and then downloads or
 * shares its PDF. On creation it loads the contract's number and, when a notification id is given,
 * marks that notification read. Creating an invoice is a chain: an amount must be entered, bank
 * requisites are fetched, and only then is the invoice created. The PDF can be downloaded only
 * after that, and sharing reads the file name and uri the download left behind. Screen data lives
 * in one state flow that is changed by copying it, while share requests go out through an event
 * channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.dateFormatForFile
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreatePaymentInvoiceRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreatePaymentInvoiceResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.RequisitesResponse
import su.galrivex.cargoes.hansolofranchise.model.create_invoice.CreateInvoiceModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.service_contract.ServiceContractsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModel
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.downloads.FileDownloader
import su.galrivex.cargoes.hansolofranchise.utils.downloads.FileSaver
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showToast

/**
 * Passes itself to its FileDownloader as the listener, so onFileExists and onDownloadingStarted
 * below are that downloader's callbacks.
 */
class CreateInvoiceViewModel(
    private val contractId: String,
    private val notificationId: String?,
    private val notificationsModel: NotificationsModel,
    private val refreshNotificationsModel: RefreshNotificationsModel,
    private val unreadNotificationsModel: UnreadNotificationsModel,
    private val serviceContractsModel: ServiceContractsModel,
    private val createInvoiceModel: CreateInvoiceModel,
) : ViewModel(), FileDownloader.FileDownloaderListener {

    /**
     * With an unlimited buffer, send never suspends. Because the flow comes from receiveAsFlow,
     * each event reaches only one collector.
     */
    private val screenEventChannel = Channel<CreateInvoiceScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow(CreateInvoiceScreenData())
    private val fileDownloader = FileDownloader(this)
    private val fileSaver = FileSaver()
    /**
     * Each kind of work keeps its own job, so starting it again cancels the earlier run instead of
     * letting two runs race on the state.
     */
    private var loadServiceContractJob: Job? = null
    private var loadInvoiceRequisitesJob: Job? = null
    private var downloadInvoiceFileJob: Job? = null
    private var readNotificationJob: Job? = null
    /**
     * Stays null while the entered text is not a number. The invoice chain needs it to be
     * non-null.
     */
    private var paymentValue: Double? = null
    private var paymentInvoiceId: String? = null
    private var invoiceFileName: String? = null
    private var invoiceFileUri: Uri? = null

    /**
     * Starts the contract load and the notification read right away; both run in viewModelScope.
     */
    init {
        loadServiceContract()
        readNotificationIfNeed()
    }

    val screenEventFlow: Flow<CreateInvoiceScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    val screenStateFlow: StateFlow<CreateInvoiceScreenData>
        get() = mutableScreenState.asStateFlow()

    fun onTryAgainLoadServiceContract() {
        loadServiceContract()
    }

    fun onValueChange(value: String) {
        paymentValue = value.toDoubleOrNull()
        checkValidityOfEnteredPaymentValue()
    }

    fun onCreatePaymentInvoiceClicked() {
        // Only a null amount stops this chain; the validity flag is not checked here.
        loadRequisitesAndCreatePaymentInvoice()
    }

    fun onDownloadClicked() {
        downloadOrShareInvoiceFile()
    }

    fun onShareInvoiceClicked() {
        val fileName = invoiceFileName ?: ""

        // A file placed in Downloads by the download manager is preferred. Otherwise the uri
        // returned by the direct save is used.
        if (FileUtils.isFileExistsInDownloads(fileName)) {
            val uri = FileUtils.createFileUriInDownloads(fileName)
            shareInvoice(uri)
        } else if (invoiceFileUri != null) {
            val uri = invoiceFileUri
            shareInvoice(uri)
        }
    }

    private fun checkValidityOfEnteredPaymentValue() {
        // A null amount counts as 0, so null, 0 and -5 are invalid and 0.01 is valid.
        val paymentValueComparing = paymentValue ?: 0.toDouble()
        val invalidEnteredValue = paymentValueComparing <= 0
        val validEnteredValue = !invalidEnteredValue

        mutableScreenState.value = mutableScreenState.value.copy(
            hasValidEnterPaymentValue = validEnteredValue,
        )
    }

    private fun loadServiceContract() {
        // Cancelling first means a retry after a failure drops any load still running.
        loadServiceContractJob?.cancel()
        loadServiceContractJob = viewModelScope.launch {
            updateScreenStatus(CreateInvoiceScreenStatus.LoadingServiceContract)
            // If no active contract matches contractId, the number is null but the screen still
            // moves to Initial.
            when (val result = serviceContractsModel.getContracts(isActiveOnly = true)) {
                is ExecutionResult.Success -> {
                    // Takes the first active contract whose id matches; the list comes from a call
                    // that asks for active contracts only.
                    val serviceContract = result.data.firstOrNull { it.id == contractId }
                    mutableScreenState.value = mutableScreenState.value.copy(
                        contractNumber = serviceContract?.number,
                        status = CreateInvoiceScreenStatus.Initial,
                    )
                }
                is ExecutionResult.Error -> {
                    // The contract number keeps whatever value it had before.
                    updateScreenStatus(CreateInvoiceScreenStatus.FailureServiceContract)
                }
            }
        }
    }

    private fun loadRequisitesAndCreatePaymentInvoice() {
        loadInvoiceRequisitesJob?.cancel()
        loadInvoiceRequisitesJob = viewModelScope.launch {
            // With no amount the job ends quietly and the status stays as it was.
            val paymentValueTmp = paymentValue ?: return@launch
            updateScreenStatus(CreateInvoiceScreenStatus.ReceivingBankDetails)
            // On success the requisites step goes on into invoice creation inside this same job,
            // so cancelling the job stops the whole chain.
            loadRequisites(paymentValueTmp)
        }
    }

    private suspend fun loadRequisites(paymentValue: Double) {
        when (val result = createInvoiceModel.getRequisites()) {
            is ExecutionResult.Success -> onLoadRequisitesSuccess(paymentValue, result)
            is ExecutionResult.Error -> onLoadRequisitesAndCreatePaymentInvoiceError(result)
        }
    }

    private suspend fun createPaymentInvoice(paymentValue: Double) {
        updateScreenStatus(CreateInvoiceScreenStatus.CreatingAnInvoice)
        // Sends the contract id given at construction together with the amount entered.
        val request = CreatePaymentInvoiceRequestBody(contractId, paymentValue)

        when (val result = createInvoiceModel.createPaymentInvoice(request)) {
            is ExecutionResult.Success -> onPaymentInvoiceCreated(result)
            is ExecutionResult.Error -> onLoadRequisitesAndCreatePaymentInvoiceError(result)
        }
    }

    private fun downloadOrShareInvoiceFile() {
        downloadInvoiceFileJob?.cancel()
        downloadInvoiceFileJob = viewModelScope.launch {
            downloadInvoiceFile()
        }
    }

    private suspend fun downloadInvoiceFile() {
        // Nothing happens until an invoice has been created and its id stored.
        val paymentInvoiceId = paymentInvoiceId ?: return
        updateScreenStatus(CreateInvoiceScreenStatus.DownloadingInvoiceFile)

        when (val result = createInvoiceModel.getPaymentInvoicePdfUrl(paymentInvoiceId)) {
            is ExecutionResult.Success -> downloadInvoiceFile(result.data)
            is ExecutionResult.Error -> onDownloadInvoiceError()
        }
    }

    private suspend fun onLoadRequisitesSuccess(
        paymentValue: Double,
        result: ExecutionResult.Success<RequisitesResponse>,
    ) {
        val requisites = result.data
        val rows = CreateInvoiceGenerator(requisites).generateRequisitesRows()

        // BankingDetailsReceived lasts only until createPaymentInvoice sets CreatingAnInvoice a
        // moment later.
        mutableScreenState.value = mutableScreenState.value.copy(
            requisitesRows = rows,
            status = CreateInvoiceScreenStatus.BankingDetailsReceived,
        )

        createPaymentInvoice(paymentValue)
    }

    private fun onPaymentInvoiceCreated(result: ExecutionResult.Success<CreatePaymentInvoiceResponse>) {
        // This id is what downloadInvoiceFile later uses to ask for the PDF url.
        paymentInvoiceId = result.data.paymentInvoiceId
        updateScreenStatus(CreateInvoiceScreenStatus.InvoiceHasBeenCreated)
    }

    private fun onLoadRequisitesAndCreatePaymentInvoiceError(result: ExecutionResult.Error) {
        // This runs inside the job it cancels. The steps after it do not suspend, so the status
        // reset and the toast still happen.
        loadInvoiceRequisitesJob?.cancel()
        loadInvoiceRequisitesJob = null

        updateScreenStatus(CreateInvoiceScreenStatus.Initial)
        handleErrorMessage(result.error)
    }

    private fun handleErrorMessage(error: ExecutionError) {
        // Assigned only in the Failure branch.
        val textResId: Int

        when (error) {
            is ExecutionError.Expected -> {
                // A null or empty server message falls back to the generic unknown error text.
                val errorMessage = error.data.message ?: ""
                showErrorToast(errorMessage.ifEmpty { ResourcesUtils.getString(R.string.unknown_error) })
            }
            is ExecutionError.Failure -> {
                textResId = getTextResourceIdForThrowable(error.throwable)
                showErrorToast(ResourcesUtils.getString(textResId))
            }
            is ExecutionError.EmptyError -> showErrorToast(ResourcesUtils.getString(R.string.unknown_error))
        }
    }

    @StringRes
    private fun getTextResourceIdForThrowable(throwable: ApplicationThrowable): Int {
        // Each NetworkThrowable case gets its own message; any other ApplicationThrowable gets the
        // generic text.
        return when (throwable) {
            is NetworkThrowable -> when (throwable) {
                is NetworkThrowable.IO -> R.string.network_io_error
                is NetworkThrowable.Parsing -> R.string.network_parsing_error
                is NetworkThrowable.Timeout -> R.string.network_timeout_error
                is NetworkThrowable.ServerError -> R.string.network_server_error
                is NetworkThrowable.Unknown -> R.string.network_unknown_error
            }
            else -> R.string.unknown_error
        }
    }

    private fun updateScreenStatus(status: CreateInvoiceScreenStatus) {
        // Copying keeps every other field of the screen data and changes only the status.
        mutableScreenState.value = mutableScreenState.value.copy(status = status)
    }

    private suspend fun sendEvent(event: CreateInvoiceScreenEvent) {
        screenEventChannel.send(event)
    }

    private fun downloadInvoiceFileByManager(url: String, fileName: String) {
        fileDownloader.downloadPDF(url, fileName)
    }

    private suspend fun downloadInvoiceFile(url: String) {
        // Built from the current time, so every download attempt gets a new name. It is set even
        // when the download then fails.
        invoiceFileName = generateInvoiceFileName()

        when (val result = createInvoiceModel.downloadFile(url)) {
            is ExecutionResult.Success -> {
                // A null uri means the bytes could not be saved directly.
                invoiceFileUri = fileSaver.savePdf(result.data, invoiceFileName!!)

                // Fall back to the download manager when the file could not be saved directly
                if (invoiceFileUri == null) {
                    // The download manager works in the background and reports back through the
                    // listener callbacks below.
                    downloadInvoiceFileByManager(url, invoiceFileName!!)
                }

                // Set even when only the fallback download has been started, not finished.
                updateScreenStatus(CreateInvoiceScreenStatus.InvoiceFileDownloaded)
            }
            is ExecutionResult.Error -> onDownloadInvoiceError()
        }
    }

    private fun onDownloadInvoiceError() {
        showErrorToast(ResourcesUtils.getString(R.string.unknown_error))
        // DownloadError is set after the toast, whether the url lookup failed or the file download
        // failed.
        updateScreenStatus(CreateInvoiceScreenStatus.DownloadError)
    }

    private fun shareInvoice(uri: Uri?) {
        // A null uri is ignored, so no share event is sent.
        uri ?: return

        // sendEvent is a suspend function, so it needs a coroutine even though the unlimited
        // channel never waits.
        viewModelScope.launch {
            sendEvent(CreateInvoiceScreenEvent.ShareAnInvoice(uri))
        }
    }

    private fun generateInvoiceFileName(): String {
        // Puts the formatted date into the invoice_file_name string resource.
        return ResourcesUtils.getString(
            R.string.invoice_file_name,
            JodaFormatPatterns.dateFormatForFile(DateTime.now())
        )
    }

    override fun onFileExists(uri: Uri?, mimeType: String?) {
        // When the downloader finds the file already in place, it is shared instead of downloaded
        // again.
        shareInvoice(uri)
    }

    override fun onDownloadingStarted(fileName: String) {
        // The message names the file that started downloading.
        showToast(ResourcesUtils.getString(R.string.description_file_downloading_started, fileName))
    }

    private fun readNotificationIfNeed() {
        val currentNotificationId = notificationId ?: ""

        // A null or empty id means there is nothing to mark as read.
        if (currentNotificationId.isEmpty()) {
            return
        }

        readNotificationJob?.cancel()
        readNotificationJob = viewModelScope.launch {
            // Both notification flags are updated before the read request is sent for this id.
            unreadNotificationsModel.setHasUnreadInformationNotifications(false)
            refreshNotificationsModel.setHasNewInformationNotifications(true)
            notificationsModel.readNotification(currentNotificationId)
        }
    }

}
