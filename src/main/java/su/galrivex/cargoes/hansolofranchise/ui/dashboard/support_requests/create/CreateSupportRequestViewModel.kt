/*
 * Drives the support-request creation screen. Comment edits update one screenData copy, which is
 * then pushed to a StateFlow. Submission validates the trimmed comment, then calls SupportModel
 * inside viewModelScope. On success it shows a toast and queues RequestCreated on an unlimited
 * channel exposed as a Flow; on failure it shows an error toast. The progress flag is set before
 * the call and cleared after it, and each new submission cancels any job still running.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.support.SupportModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showMessageToast

class CreateSupportRequestViewModel(
    private val type: String?,
    private val supportModel: SupportModel
): ViewModel()
{
    /**
     * Builds the view model with the given type and a SupportModel resolved through the project's
     * dependency helpers.
     */
    class Factory(
        private val type: String?
    ): ViewModelProvider.NewInstanceFactory()
    {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CreateSupportRequestViewModel(
                type,
                provideModel(provideDependency()).getModel(SupportModel::class.java)
            ) as T
    }

    private companion object
    {
        // Upper bound on comment length, enforced as the user types.
        const val MAX_CHARS = 512
    }

    private var createSupportRequestJob: Job? = null
    /**
     * Working copy of the state; every change must be followed by updateScreenState so observers
     * see it.
     */
    private var screenData = CreateSupportRequestScreenData()

    /**
     * UNLIMITED capacity means send never suspends, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val screenEventChannel = Channel<CreateSupportRequestScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow(screenData)

    val screenStateFlow: StateFlow<CreateSupportRequestScreenData>
        get() = mutableScreenState.asStateFlow()
    val screenEventFlow: Flow<CreateSupportRequestScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    fun onCommentChanged(value: String)
    {
        screenData =
            screenData.copy(
                comment = value.take(MAX_CHARS),
                commentError = null
            )

        updateScreenState()
    }

    fun onCreateSupportRequest()
    {
        // Without a type, submission does nothing and shows no error.
        if (type.isNullOrEmpty())
            return

        // A comment of only spaces trims to empty and is treated as missing.
        val comment = screenData.comment.orEmpty().trim()

        if (comment.isEmpty())
        {
            screenData =
                screenData.copy(
                    commentError = ResourcesUtils.getString(R.string.error_required_field)
                )
            updateScreenState()

            return
        }

        // A cancelled earlier job skips its own progress reset, but the new job sets the flag
        // again.
        createSupportRequestJob?.cancel()
        createSupportRequestJob =
            viewModelScope.launch {
                setUpdatingProcess(true)

                val response =
                    supportModel.createSupportRequest(
                        type = type,
                        description = comment
                    )

                if (response is ExecutionResult.Success)
                    showRequests()
                else if (response is ExecutionResult.Error)
                {
                    // Only Expected errors carry a server message; every other kind falls back to
                    // the generic text.
                    when (val error = response.error)
                    {
                        is ExecutionError.Expected -> showErrorMessage(error.data.message)
                        else -> showErrorMessage(null)
                    }
                }

                // Runs after both success and failure, so the progress flag is cleared either way.
                setUpdatingProcess(false)
            }
    }

    private fun setUpdatingProcess(value: Boolean)
    {
        screenData = screenData.copy(isUpdatingProcess = value)
        updateScreenState()
    }

    private fun showErrorMessage(error: String?)
    {
        showErrorToast(
            when
            {
                // A null or blank message becomes the generic unknown-error string.
                error.isNullOrEmpty() -> ResourcesUtils.getString(R.string.unknown_error)
                else -> error
            }
        )
    }

    private suspend fun showRequests()
    {
        showMessageToast(ResourcesUtils.getString(R.string.title_request_has_been_sent_successfully))
        sendEvent(CreateSupportRequestScreenEvent.RequestCreated)
    }

    /**
     * Assigns the whole snapshot, so a StateFlow equality check suppresses unchanged data.
     */
    private fun updateScreenState() { mutableScreenState.value = screenData }
    private suspend fun sendEvent(event: CreateSupportRequestScreenEvent) { screenEventChannel.send(event) }
}
