/*
 * Screen state for the payment schedule: loading and error flags plus the schedule items to show.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.payment_schedule

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.PaymentSchedule

data class PaymentScheduleScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val items: List<PaymentSchedule> = listOf()
)
