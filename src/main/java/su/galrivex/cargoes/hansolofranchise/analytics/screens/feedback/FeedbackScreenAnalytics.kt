/*
 * Sends click events for three steps of a feedback form: rating, feedback and success. Each public
 * method builds an AppMetricaSender from a step's screen name, "Click" and a button label, adds
 * the shared fields through addRequiredFields, and sends it with the given result. The form type
 * and optional session time are fixed when the object is built, so every event from one instance
 * carries them.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.feedback

import org.joda.time.Period
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.converters.app_metrica.AppMetricaEventBuilder
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

/**
 * When sessionTime is null, events carry only the form type.
 */
class FeedbackScreenAnalytics(private val formType: RatingType, private val sessionTime: Period?) {

    /**
     * Prints hours:minutes:seconds, each padded to two digits. For example, 1 h 5 min 3 s prints
     * as "01:05:03" and an empty period as "00:00:00". Fields print as stored, so a period of 90
     * minutes prints as "00:90:00".
     */
    private val formatter: PeriodFormatter =
        PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendHours().appendSeparator(":")
            .appendMinutes().appendSeparator(":")
            .appendSeconds().toFormatter()

    /**
     * Skip and SetRating use the rating-step screen name; the methods below use the feedback and
     * success step names.
     */
    fun sendFeedbackSkipClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(ScreenNames.FeedbackForm_Rating, "Click", "Skip")
            .apply { addRequiredFields() }
            .sendEvent(operationResult)

    fun sendFeedbackSetRatingClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(ScreenNames.FeedbackForm_Rating, "Click", "SetRating")
            .apply { addRequiredFields() }
            .sendEvent(operationResult)

    fun sendFeedbackCloseClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(ScreenNames.FeedbackForm_Feedback, "Click", "Close")
          .apply { addRequiredFields() }
          .sendEvent(operationResult)

    fun sendFeedbackSendClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(ScreenNames.FeedbackForm_Feedback, "Click", "Send")
          .apply { addRequiredFields() }
          .sendEvent(operationResult)

    fun sendFeedbackSuccessfulCloseClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(ScreenNames.FeedbackForm_Successful, "Click", "Close")
          .apply { addRequiredFields() }
          .sendEvent(operationResult)

    fun sendFeedbackAppStoreClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(ScreenNames.FeedbackForm_Successful, "Click", "AppStore")
          .apply { addRequiredFields() }
          .sendEvent(operationResult)

    /**
     * Written as an extension on the event builder so it can run inside apply on each sender; it
     * returns the same builder.
     */
    private fun AppMetricaEventBuilder.addRequiredFields(): AppMetricaEventBuilder = apply {
        addRatingFormType(formType)
        // When no time was given, the session-time field is left out rather than sent empty.
        if (sessionTime != null) {
            addSearchSessionTime(formatter.print(sessionTime))
        }
    }
}
