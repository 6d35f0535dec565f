/*
 * Picks which contact options the mail-us screen offers by matching each entry against flags in
 * UserFeaturesModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us

import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

enum class MailUsElement {
    ReportTripProblem,
    TechnicalSupport,
    SupportRequests;

    companion object {

        fun getElements(
            userFeaturesModel: UserFeaturesModel
        ): List<MailUsElement> {

            val hasReportTripProblem = userFeaturesModel.isReportProblem

            val hasTechSupport = userFeaturesModel.isSupportService

            // Support requests are offered if the user may either view them or set them.
            val hasSupportRequests = userFeaturesModel
                .let { it.isViewSupportRequests || it.isSetSupportRequests }

            // Filtering entries keeps their declaration order. With all flags on, the result is
            // ReportTripProblem, TechnicalSupport, SupportRequests; with none on, it is empty.
            return entries.filter {
                (hasReportTripProblem && it == ReportTripProblem) ||
                        (hasTechSupport && it == TechnicalSupport) ||
                        (hasSupportRequests && it == SupportRequests)
            }
        }
    }
}
