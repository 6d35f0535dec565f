/*
 * Closed set of screen states, so a when over them can be exhaustive.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem

sealed interface ReportTripProblemScreenState {

    /**
     * Every state except Loading and Error carries a ReportTripProblemFieldSet, so the user's
     * entries survive loading, reporting and empty-result states.
     */
    object Loading : ReportTripProblemScreenState
    /**
     * Falls back to a default field set when none is passed.
     */
    data class Initial(val fieldSet: ReportTripProblemFieldSet = ReportTripProblemFieldSet()) : ReportTripProblemScreenState
    data class TripProblemsLoading(val fieldSet: ReportTripProblemFieldSet) : ReportTripProblemScreenState
    data class TripProblemReporting(val fieldSet: ReportTripProblemFieldSet) : ReportTripProblemScreenState
    data class NoExecutingTrips(val fieldSet: ReportTripProblemFieldSet) : ReportTripProblemScreenState
    data class NoTripProblems(val fieldSet: ReportTripProblemFieldSet) : ReportTripProblemScreenState
    object Error : ReportTripProblemScreenState

}
