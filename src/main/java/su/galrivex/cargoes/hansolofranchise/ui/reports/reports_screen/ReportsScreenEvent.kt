/*
 * One-shot user actions on the reports list: going back, or picking a report, which the event
 * carries.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.reports_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Report

sealed class ReportsScreenEvent {
    object BackBtnClicked : ReportsScreenEvent()
    class ReportSelected(val report: Report) : ReportsScreenEvent()
}
