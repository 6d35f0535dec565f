/*
 * Backs the about-application screen by gathering profile, roles, user features and a push token
 * into an info list, first on creation and again after a successful push check. Each state change
 * edits the private screenState copy and then publishes it into state through updateScreenState. A
 * copy click joins the list into text and sends it as a one-off event. A push check cancels any
 * earlier check, marks the screen as updating, and then either toasts the error or reloads with
 * the token the check returned.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.about_application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.push.PushTokenModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.about_app.AboutAppInfoUtils
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

class AboutApplicationViewModel(
    private val userModel: UserModel,
    private val userFeaturesModel: UserFeaturesModel,
    private val tokenModel: PushTokenModel
) :
    ViewModel() {

    /**
     * Keeps the running push check so that a repeated click cancels it before starting another.
     */
    private var checkPushNotificationsJob: Job? = null

    /**
     * The modelClass argument is ignored, so the unchecked cast holds only when this view model's
     * class is requested.
     */
    companion object Factory : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AboutApplicationViewModel(
                provideModel<UserModel>(),
                provideModel<UserFeaturesModel>(),
                provideModel<PushTokenModel>()
            ) as T
        }
    }

    /**
     * Working copy of the state; observers see changes only after updateScreenState copies it into
     * state.
     */
    private var screenState: ScreenState = ScreenState()
    val state = MutableStateFlow(screenState)
    /**
     * An unlimited buffer means send never suspends, and receiveAsFlow hands each event to a
     * single collector.
     */
    private val screenEventChannel = Channel<ScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<ScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    init {
        setSuccessState()
    }

    private fun setSuccessState(newToken: String? = null) {
        viewModelScope.launch {
            val profile = userModel.getUserProfile()
            val roles = userModel.getUserRoles()
            // A token returned by a successful check is used as-is instead of being fetched again.
            val token = newToken ?: tokenModel.getPushToken()
            val userFeatures = userFeaturesModel.userFeatures

            val info = AboutAppInfoUtils(
                profile,
                roles,
                userFeatures,
                token
            )

            // Resets both state flags and shows the collected info
            screenState = screenState.copy(
                false,
                false,
                info.applicationInfoList
            )
            updateScreenState()
        }
    }

    fun onCopyBtnClicked() {
        // Each pair becomes "first:\nsecond", so ("A","1") and ("B","2") give "A:\n1\nB:\n2".
        val infoString = screenState.applicationInfoList.joinToString(separator = "\n") {
            "${it.first}:\n${it.second}"
        }
        sendScreenEvent(
            ScreenEvent.SendMailToSupportEvent(text = infoString)
        )
    }

    fun onCheckPushNotificationsClicked() {
        checkPushNotificationsJob?.cancel()
        checkPushNotificationsJob = viewModelScope.launch {
            setScreenStateToUpdating(true)
            val (errorText, token) = tokenModel.validateToken()
            // A null error text and an empty one both count as success.
            if (errorText.orEmpty().isNotEmpty()) {
                showValidateError(errorText.orEmpty())
            } else {
                // The reload runs in its own coroutine, so it clears isUpdating later and is not
                // stopped by cancelling this job.
                setSuccessState(token)
            }
        }
    }

    private fun showValidateError(message: String) {
        setScreenStateToUpdating(false)
        showErrorToast(message)
    }

    private fun setScreenStateToUpdating(withProgress: Boolean) {
        screenState = screenState.copy(isUpdating = withProgress)
        updateScreenState()
    }

    private fun updateScreenState() {
        state.value = screenState
    }

    /**
     * Sending from a coroutine keeps the click handler from suspending.
     */
    private fun sendScreenEvent(event: ScreenEvent) = viewModelScope.launch {
        screenEventChannel.send(event)
    }


}
