/*
 * Sends analytics events for the review screen. Each send method creates a fresh AppMetricaSender
 * for ScreenNames.Review with an action and usually a target. It then stamps the required fields
 * and calls sendEvent with the caller's result, which defaults to success. The template string is
 * kept as given, and the two flags are reduced once at construction to fixed author and type
 * labels. Every event from one instance therefore carries the same three values, and the methods
 * share no other state, so they can be called in any order.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_review

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.converters.app_metrica.AppMetricaEventBuilder
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

/**
 * Аналитика экрана [Отзыв]
 * */
class CargoReviewAnalytics(
    private val reviewTemplate: String,
    isViewCarrierDashboard: Boolean,
    fromPrm: Boolean
) {

    /**
     * PRM when the review comes from PRM, otherwise Cargo; for example fromPrm = false gives
     * "Cargo".
     */
    private val reviewType: String = if (fromPrm) PRM else CARGO
    /**
     * PlatformUser when the carrier dashboard is being viewed, otherwise Driver.
     */
    private val reviewAuthor: String = if (isViewCarrierDashboard) PLATFORM_USER else DRIVER

    fun sendClickReviewEvent(operationResult: OperationResult = OperationResult.Success) {
        // This is the only event in this class that passes an action with no target name.
        AppMetricaSender(ScreenNames.Review, "Click")
            .apply { addRequiredFields() }
            .sendEvent(operationResult)
    }

    fun sendPointSelectEvent(
        point: Int,
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Review, "Select", "Point")
            .apply {
                addRequiredFields()
                // The chosen point is sent as text after the required fields; for example 4
                // becomes "4".
                addValue(point.toString())
            }
            .sendEvent(operationResult)
    }

    fun sendTagsSelectEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Review, "Select", "Tag")
            .apply { addRequiredFields() }
            .sendEvent(operationResult)
    }

    fun sendCommentEnterEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Review, "Enter", "Comment")
            .apply { addRequiredFields() }
            .sendEvent(operationResult)
    }

    fun sendSaveClickEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Review, "Click", "Save")
            .apply { addRequiredFields() }
            .sendEvent(operationResult)
    }

    fun sendSaveCancelClickEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Review, "Click", "Cancel")
            .apply { addRequiredFields() }
            .sendEvent(operationResult)
    }

    /**
     * Adds the template, author and type to the receiver in that order and returns it. The callers
     * use it inside apply, which yields the receiver anyway, so the return value is not used
     * there.
     */
    private fun AppMetricaEventBuilder.addRequiredFields(): AppMetricaEventBuilder {
        addReviewTemplate(this@CargoReviewAnalytics.reviewTemplate)
        addReviewAuthor(this@CargoReviewAnalytics.reviewAuthor)
        addReviewType(this@CargoReviewAnalytics.reviewType)
        return this
    }

    companion object {
        const val PLATFORM_USER = "PlatformUser"
        const val DRIVER = "Driver"
        const val CARGO = "Cargo"
        const val PRM = "PRM"
    }

}
