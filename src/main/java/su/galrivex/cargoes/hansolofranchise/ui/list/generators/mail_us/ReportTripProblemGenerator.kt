/*
 * Builds the report-trip-problem form as list items: a trip selection, a problem-type selection, a
 * message input and a send button, in that order. There are three variants, which differ in
 * whether the button is enabled and whether the problem type or an explanatory text appears. Each
 * public method clears a shared buffer, appends items and returns a copy. Values, editability and
 * validation state come from the ReportTripProblemFieldSet's fields, and a private Field extension
 * turns a failed required validation into a localized error message.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.mail_us

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthName
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem.ReportTripProblemFieldSet
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection.OutlinedSelectionData
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

/**
 * Contains selection(issued trips, trip problem types), text-input, send button
 */
class ReportTripProblemGenerator {

    private companion object {
        const val TRIP_SELECTION_TOP_PADDING_IN_DP = 16
        const val BUTTON_BOTTOM_PADDING_IN_DP = 16
        const val LIST_BOTTOM_PADDING_IN_DP = 24
    }

    /**
     * Cleared by every public method before building, and returned only as a copy.
     */
    private val listItems = mutableListOf<ListItem>()

    fun createListItemsForInitialState(
        fieldSet: ReportTripProblemFieldSet,
        isSendingMessage: Boolean
    ): List<ListItem> {
        resetListItems()

        addSelectionListItems(fieldSet)
        addMessageInputListItem(fieldSet.messageField)
        // Initial state: the button is enabled, the sending flag passes through, and with no
        // description after it the button takes the 24dp list bottom padding.
        addSendButtonListItem(true, isSendingMessage, false)

        return listItems.toList()
    }

    fun createListItemsForNoExecutingTripsState(fieldSet: ReportTripProblemFieldSet): List<ListItem> {
        resetListItems()

        addSelectionListItems(fieldSet)
        addMessageInputListItem(fieldSet.messageField)
        // No executing trips: the button is disabled and not sending, and a grey description
        // follows it, so the button gets 16dp and the description carries the 24dp list bottom
        // padding.
        addSendButtonListItem(false, false, true)
        addDescriptionListItem()

        return listItems.toList()
    }

    fun createListItemsForNoTripProblemsState(fieldSet: ReportTripProblemFieldSet): List<ListItem> {
        resetListItems()

        // No trip problems: the problem-type selection shows an error text instead of a value, and
        // the disabled button takes the 24dp bottom padding.
        addSelectionListItems(fieldSet, false)
        addMessageInputListItem(fieldSet.messageField)
        addSendButtonListItem(false, false, false)

        return listItems.toList()
    }

    private fun resetListItems() {
        listItems.clear()
    }

    /**
     * hasProblems defaults to true; only the no-trip-problems state passes false.
     */
    private fun addSelectionListItems(
        fieldSet: ReportTripProblemFieldSet,
        hasProblems: Boolean = true
    ) {
        addTripSelectionListItem(fieldSet.tripField)
        addProblemTypeSelectionListItem(fieldSet.problemTypeField, hasProblems)
    }

    private fun addMessageInputListItem(messageField: Field<String>) {
        // The input's enabled state follows messageField.isEditable, and its error comes from the
        // same required-validation check as the selections.
        listItems.add(
            MailUsCommonGenerator.createMessageInputListItem(
                title = ResourcesUtils.getString(R.string.title_describe_problem),
                message = messageField.value,
                error = messageField.findErrorForField(),
                isEnabled = messageField.isEditable
            )
        )
    }

    private fun addSendButtonListItem(
        isEnabled: Boolean,
        isSendingMessage: Boolean,
        needShowDescription: Boolean
    ) {
        // A following description carries the list's bottom padding itself, so the button gets the
        // smaller 16dp gap; otherwise the button closes the list with 24dp.
        val bottomPadding = if (needShowDescription) {
            BUTTON_BOTTOM_PADDING_IN_DP
        } else {
            LIST_BOTTOM_PADDING_IN_DP
        }
        listItems.add(
            MailUsCommonGenerator.createSendButtonListItem(
                isSendingMessage = isSendingMessage,
                bottomPaddingInDp = bottomPadding,
                isEnabled = isEnabled
            )
        )
    }

    private fun addDescriptionListItem() {
        val data = TextData(
            ResourcesUtils.getString(R.string.description_no_executing_trips_for_report_problem),
            R.color.colorGrey80
        )
        // A zero top margin keeps the text directly under the button.
        val settings = Settings(marginTopInDp = 0, marginBottomInDp = LIST_BOTTOM_PADDING_IN_DP)
        listItems.add(ListItem(ListItemTypes.TEXT, data = data, settings = settings))
    }

    /**
     * Only this first selection gets a 16dp top margin; the problem-type selection uses the
     * default 0.
     */
    private fun addTripSelectionListItem(tripField: Field<Trip>) {
        listItems.add(
            createSelectionItemList(
                id = "TRIP",
                data = createOutlinedSelectionData(
                    title = ResourcesUtils.getString(R.string.title_request_number),
                    value = formatTripValue(tripField.value),
                    field = tripField
                ),
                topPaddingInDp = TRIP_SELECTION_TOP_PADDING_IN_DP
            )
        )
    }

    private fun addProblemTypeSelectionListItem(
        problemTypeField: Field<TripProblem>,
        hasProblems: Boolean
    ) {
        // With hasProblems false, the no-problem-types error string is shown as the value whatever
        // the field holds; otherwise it shows the chosen problem's name, or null when none is
        // chosen.
        listItems.add(
            createSelectionItemList(
                id = "TRIP_PROBLEM",
                data = createOutlinedSelectionData(
                    title = ResourcesUtils.getString(R.string.title_problem_type),
                    value = if (hasProblems) problemTypeField.value?.name else ResourcesUtils.getString(R.string.error_no_problem_types_found),
                    field = problemTypeField
                )
            )
        )
    }

    private fun createOutlinedSelectionData(
        title: String,
        value: String?,
        field: Field<*>,
    ): OutlinedSelectionData {
        val error = field.findErrorForField()
        // The two null arguments are left unset for every selection built here; the enabled state
        // comes from the field's isEditable.
        return OutlinedSelectionData(value, null, title, null, error, field.isEditable)
    }

    /**
     * A null trip gives null. Otherwise the parts are joined with joinToString's default ", ":
     * number "123", a loading date and cities A and B give "123, <formatted date>, A - B".
     */
    private fun formatTripValue(trip: Trip?): String? {
        return trip?.let {
            val date: DateTime? = it.loadingDate
            val route = "${it.loadingCity} - ${it.unloadingCity}"
            val dateString = date?.let { loadingDate -> JodaFormatPatterns.dayShortMonthName(loadingDate) }
            // listOfNotNull drops a missing number or date, so the route can stand alone.
            listOfNotNull(it.number, dateString, route)
                .joinToString()
        }
    }

    private fun createSelectionItemList(
        id: String,
        data: OutlinedSelectionData,
        topPaddingInDp: Int = 0
    ): ListItem {
        return ListItem(
            type = ListItemTypes.SELECT,
            id = id,
            data = data,
            settings = Settings(marginTopInDp = topPaddingInDp)
        )
    }

    /**
     * A valid field gives null. An invalid field for which findInvalidValidation reports a
     * RequiredValidation gives the required-field message. Any other invalid field also gives
     * null, so no message is shown for it.
     */
    private fun Field<*>.findErrorForField(): String? {
        return when {
            isValid -> null

            findInvalidValidation(RequiredValidation::class.java) != null -> {
                ResourcesUtils.getString(R.string.error_required_field)
            }

            else -> {
                null
            }
        }
    }

}
