/*
 * Drives the screen that shows one business-account transaction. It loads the transaction when
 * created and again on retry, and lets the user save the transaction details or its electronic
 * payment order as files. Lasting screen data (loading flags, the error flag and the transaction)
 * lives in a StateFlow that the UI observes. One-off actions (closing, messages, errors and
 * opening a saved file) go through a buffered channel. Both downloads end in
 * handleFileLoadedSuccess, which takes the file name and type from the response headers before
 * saving.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.utils.downloads.FileSaver
import su.galrivex.cargoes.hansolofranchise.utils.errors.ExecutionErrorUtils
import su.galrivex.cargoes.hansolofranchise.utils.files.FilePermissionChecker

class TransactionDetailsScreenViewModel(
    private val accountType: AccountType,
    private val businessAccountModel: BusinessAccountModel,
    private val walletId: String,
    private val transactionId: String,
) : ViewModel() {

    /**
     * With unlimited capacity, send never suspends, so events raised while nothing is collecting
     * are buffered. receiveAsFlow hands each event to a single collector.
     */
    private val _channel = Channel<ScreenEvent>(Channel.UNLIMITED)

    val channel = _channel.receiveAsFlow()

    private val _stateFlow = MutableStateFlow(ScreenState())

    val stateFlow = _stateFlow.asStateFlow()

    /**
     * Reads the current value on each access, so copies taken after a suspension start from the
     * latest state.
     */
    private val state get() = _stateFlow.value

    private val fileSaver = FileSaver()

    /**
     * Loading starts at construction, so the first state the UI sees already has isLoading set.
     */
    init {
        getTransactionDetails()
    }

    fun tryAgain() {
        getTransactionDetails()
    }

    fun onCloseClicked() {
        sendEvent(ScreenEvent.CloseScreen)
    }

    fun onDownloadClicked() {
        // The download starts only when the checker runs this callback.
        FilePermissionChecker.checkReadWritePermissions {
            downloadTransactionDetail()
        }
    }

    fun onDownloadElectronicPaymentOrderClicked() {
        FilePermissionChecker.checkReadWritePermissions {
            downloadElectronicPaymentOrder()
        }
    }

    /**
     * A failed load only sets hasError in state, while the downloads report errors as events.
     * hasError is cleared here so that a retry hides the old error view.
     */
    private fun getTransactionDetails() {
        updateState(state.copy(isLoading = true, hasError = false))
        viewModelScope.launch {
            when (val result = businessAccountModel.getTransactionDetail(accountType, walletId, transactionId)) {
                is ExecutionResult.Error -> {
                    handleError()
                }
                is ExecutionResult.Success -> {
                    handleSuccess(result.data)
                }
            }
        }
    }

    private fun downloadElectronicPaymentOrder() = viewModelScope.launch {
        updateState(state.copy(isElectronicPaymentOrderDownLoading = true))

        when (val result = businessAccountModel.downloadElectronicPaymentOrder(walletId, transactionId)) {
            is ExecutionResult.Error -> {
                handleError(result.error)
            }
            is ExecutionResult.Success -> {
                handleFileLoadedSuccess(result.data)
            }
        }

        // Runs after either branch, so the progress flag is cleared on both success and error.
        // State is read again here, which keeps any change made while the request was suspended.
        updateState(state.copy(isElectronicPaymentOrderDownLoading = false))
    }

    /**
     * Follows the same steps as the payment order download but uses its own isFileDownLoading
     * flag, so each download shows its own progress.
     */
    private fun downloadTransactionDetail() = viewModelScope.launch {
        updateState(state.copy(isFileDownLoading = true))

        when (val result = businessAccountModel.downloadTransactionDetails(accountType, walletId, transactionId)) {
            is ExecutionResult.Error -> {
                handleError(result.error)
            }
            is ExecutionResult.Success -> {
                handleFileLoadedSuccess(result.data)
            }
        }

        updateState(state.copy(isFileDownLoading = false))
    }

    private fun handleFileLoadedSuccess(response: Response<ResponseBody>) {
        val headers = response.headers()
        val contentDisposition = headers["Content-Disposition"]
        val contentType = headers["Content-Type"]
        // For "attachment; filename*=UTF-8''report%20A.pdf", splitting on UTF-8'' gives
        // "report%20A.pdf", and cutting at the first ';' leaves it unchanged. A header without
        // that marker yields null.
        val fileName = contentDisposition
            ?.split("UTF-8''")
            ?.getOrNull(1)
            ?.split(";")
            ?.firstOrNull()

        // Without both a MIME type and a name the file cannot be saved properly, so an error
        // message is sent instead.
        if (contentType.isNullOrEmpty() || fileName.isNullOrEmpty()) {
            showError(ResourcesUtils.getString(R.string.error_file_not_loading))
        } else {
            // The Charset overload is used from API 33. Older versions use the String-only form,
            // which decodes with the platform default charset.
            val decoderFileName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                URLDecoder.decode(fileName, StandardCharsets.UTF_8)
            } else {
                URLDecoder.decode(fileName)
            }

            val uri = fileSaver.saveAnyFile(
                body = response.body(),
                fileName = decoderFileName,
                mimeType = contentType
            )
            // The message and the open-file event are sent only when the saver returns a Uri.
            if (uri != null) {
                sendEvent(ScreenEvent.ShowMessage(ResourcesUtils.getString(R.string.file_arg_loaded, decoderFileName)))
                sendEvent(ScreenEvent.OpenFile(uri, contentType))
            }
        }
    }

    private fun showError(errorMessage: String) {
        sendEvent(ScreenEvent.ShowError(errorMessage))
    }

    /**
     * Download failures appear as a one-off ShowError event rather than in state, so the
     * transaction already shown stays on screen.
     */
    private fun handleError(executionError: ExecutionError) {
        val errorMessage = ExecutionErrorUtils.getMessageByExecutionError(executionError)
        showError(errorMessage)
    }

    private fun handleSuccess(transaction: Transaction) {
        updateState(state.copy(isLoading = false, transaction = transaction))
    }

    private fun handleError() {
        updateState(state.copy(isLoading = false, hasError = true))
    }

    private fun updateState(newState: ScreenState) {
        _stateFlow.value = newState
    }

    /**
     * Sending runs in a viewModelScope coroutine, so callers need not suspend. Because the buffer
     * is unlimited, the send does not wait for a collector.
     */
    private fun sendEvent(screenEvent: ScreenEvent) = viewModelScope.launch {
        _channel.send(screenEvent)
    }
}
