/*
 * Runs a screen for viewing and sending a cargo review. On creation it logs an analytics event,
 * loads the saved review and then the review template; the rating decides which tags and which
 * tag-group caption the template shows. All screen data lives in one ScreenState inside a
 * MutableStateFlow, and every change replaces it with a copy of the current value. One-off actions
 * (go back, error message, success) pass through an unbounded Channel exposed as a Flow. Sending
 * builds a request body from the rating, selected tag values and comment held in the current
 * state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_review.CargoReviewAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ReviewTemplate
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilter
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoReviewRequestBody
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_review.CargoReviewModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData
import su.galrivex.cargoes.hansolofranchise.utils.errors.ExecutionErrorUtils
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isViewCarrierDashboard

class ReviewFragmentViewModel(
    private val reviewModel: CargoReviewModel,
    private val userFeaturesModel: UserFeaturesModel,
    private val templateId: String,
    private val reviewObjectId: String,
    private val orderKeySt: String,
    private val rating: Int,
    private val fromPrm: Boolean
) : ViewModel() {

    /**
     * Stays null until getReviewById succeeds; updateTags reads its selected tags to preselect
     * newly shown chips.
     */
    private var review: Review? = null
    private val _stateFlow: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState(rating = rating))
    val stateFlow: StateFlow<ScreenState> = _stateFlow.asStateFlow()
    /**
     * With UNLIMITED capacity, send never suspends, so events queue up while nothing collects
     * them; receiveAsFlow hands each event to only one collector.
     */
    private val _eventChannel: Channel<ScreenEvent> = Channel(Channel.UNLIMITED)
    val eventChannel: Flow<ScreenEvent> = _eventChannel.receiveAsFlow()
    private var analytics = CargoReviewAnalytics(templateId,userFeaturesModel.userFeatures.isViewCarrierDashboard(),fromPrm)

    init {
        analytics.sendClickReviewEvent()
        loadReview()
    }

    private fun loadReview() = viewModelScope.launch {
        // Clearing isError here lets a retry from the error state drop the old error before
        // loading again.
        updateState(state.copy(isLoading = true, isError = false))
        when(val result = reviewModel.getReviewById(templateId, reviewObjectId)) {
            is ExecutionResult.Error -> {
                updateState(state.copy(isLoading = false, isError = true))
            }

            is ExecutionResult.Success -> {
                review = result.data
                updateState(
                    state.copy(
                        comment = review?.comment
                    )
                )
                // The template loads only after the review is stored, so updateTags can preselect
                // the tags the saved review chose.
                loadReviewTemplate(templateId)
            }
        }
        // Runs after either branch, so loading ends only once the template request has also
        // finished.
        updateState(state.copy(isLoading = false))
    }

    fun onTryAgainClicked() {
        loadReview()
    }

    fun onChipsClicked(chipsData: ChipsData) {
        analytics.sendTagsSelectEvent()
        // Chips are matched by value, and the match is replaced by a toggled copy of the passed
        // chip. For example, an unselected "fast" chip becomes selected. A null tag list stays
        // null.
        val tags = state.tags?.map {
            if (it.value.value == chipsData.value.value) chipsData.copy(isSelected = !chipsData.isSelected) else it
        }
        updateState(
            state.copy(tags = tags)
        )
    }

    fun onCommentChanged(comment: String?) {
        // A null comment counts as empty. A comment over 512 characters is ignored, not cut down,
        // so the state keeps the previous comment.
        if ((comment ?: "").length <= MAX_COMMENT_LENGTH) {
            updateState(
                state.copy(comment = comment)
            )
        }
    }

    fun onRatingChanged(rating: Int) {
        analytics.sendPointSelectEvent(rating)
        // The new rating reaches the state only through updateTags, so it stays unchanged while
        // the state holds no template.
        updateTags(state.template, rating)
    }

    fun onSendButtonClicked() = viewModelScope.launch {
        analytics.sendSaveClickEvent()
        updateState(
            state.copy(isSending = true)
        )
        // Only the values of selected chips are sent. If no tags are loaded, the tag list in the
        // body is null.
        val body = CargoReviewRequestBody(
            templateId,
            reviewObjectId,
            orderKeySt,
            state.rating,
            state.tags?.filter { it.isSelected }?.map { it.value.value },
            state.comment
        )
        when(val result = reviewModel.sendReview(body)) {
            is ExecutionResult.Error -> {
                handleError(result.error)
            }

            is ExecutionResult.Success -> {
                handleSendReviewSuccess()
            }
        }
        // Runs after success or failure, so the sending flag always resets once the request
        // returns.
        updateState(
            state.copy(isSending = false)
        )
    }

    fun onBackPressed() {
        analytics.sendSaveCancelClickEvent()
        sendEvent(
            ScreenEvent.NavigateBack
        )
    }

    class Factory(private val args: RatingFragmentArgs) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReviewFragmentViewModel(
                provideModel<CargoReviewModel>(),
                provideModel<UserFeaturesModel>(),
                args.templateId,
                args.reviewObjectId,
                args.orderKeySt,
                args.rating,
                args.fromPrm
            ) as T
        }
    }

    private suspend fun loadReviewTemplate(templateId: String) {
        when(val result = reviewModel.getTemplateById(templateId)) {
            is ExecutionResult.Error -> {
                // Sets only isError; loadReview clears isLoading after this returns.
                setErrorState()
            }

            is ExecutionResult.Success -> {
                updateTags(result.data, state.rating)
            }
        }
    }

    // Shows the tags whose point range covers the rating; a shown tag keeps its current selection, a newly shown one takes the saved review's
    private fun updateTags(template: ReviewTemplate?, rating: Int) {
        if (template == null) return
        // Null bounds count as 0. For example, a tag with minPoints 1 and maxPoints 3 shows for
        // ratings 1 to 3, while one with a null maxPoints shows only when rating is 0 or below.
        val tags = template.criterion?.tags?.filter {
            (it.minPoints ?: 0) <= rating && rating <= (it.maxPoints ?: 0)
        }?.map {
            val tag = it.tag
            // A tag already shown keeps its current selection; a newly shown tag is selected if the
            // saved review chose it.
            val isSelected = state.tags?.firstOrNull{ it.value.value == tag.value }?.isSelected
                ?: (review?.criterion?.selectedTags?.contains(tag.value) ?: false)
            ChipsData(
                isSelected = isSelected,
                value = AvailableFilter(
                    value = tag.value ?: "",
                    displayName = tag.displayName ?: ""
                )
            )
        }
        // The first group whose range covers the rating gives the caption; if none matches, the
        // caption is empty.
        val caption = template.criterion?.tagGroups?.firstOrNull{
            (it.minPoints ?: 0) <= rating && rating <= (it.maxPoints ?: 0)
        }?.caption ?: ""
        // The rating is stored in the same copy as the tags, so the state never pairs a rating
        // with another rating's tags.
        updateState(
            state.copy(
                rating = rating,
                template = template,
                tags = tags,
                groupTitle = caption
            )
        )
    }

    private fun handleError(error: ExecutionError) {
        val message = ExecutionErrorUtils.getMessageByExecutionError(error)
        sendEvent(
            ScreenEvent.ShowErrorMessage(message)
        )
    }

    private fun setErrorState() = updateState(
        state.copy(isError = true)
    )

    private fun updateState(newState: ScreenState) {
        _stateFlow.value = newState
    }

    /**
     * Each event gets its own coroutine in viewModelScope, so the send does not block the caller.
     */
    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    private fun handleSendReviewSuccess() {
        sendEvent(
            ScreenEvent.ShowSuccess
        )
    }

    /**
     * Each update builds on the value read here, so calls that run one after another see each
     * other's changes.
     */
    private val state
        get() = _stateFlow.value

    fun onCommentFocused(focused: Boolean) {
        // Only gaining focus is reported; losing focus sends nothing.
        if(focused) analytics.sendCommentEnterEvent()
    }

    companion object {
        private const val MAX_COMMENT_LENGTH = 512
    }
}
