/*
 * Builds PaymentInfo display models from either a ContractPayment or a Payment, picking fields by
 * PaymentMethod. Only AFTER_LOADING fills transfers with sums labelled through ResourcesUtils, and
 * every other method gives an empty list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.ContractPayment
import su.galrivex.cargoes.hansolofranchise.core.entities.Payment
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod

data class PaymentInfo(
    val title: String?,
    val daysOffset: Int?,
    val cost: Double?,
    val transfers: List<Pair<String, Double?>>?,
)

/**
 * Under AFTER_LOADING, the days offset comes from the second transfer (index 1); otherwise it
 * comes from the first. A missing transfer gives null.
 */
fun createPaymentInfo(payment: ContractPayment, paymentMethod: PaymentMethod) = PaymentInfo(
    title = payment.displayName,
    daysOffset = if (paymentMethod == PaymentMethod.AFTER_LOADING) payment.transfers?.getOrNull(1)?.daysOffset
    else payment.transfers?.firstOrNull()?.daysOffset,
    cost = payment.preview?.cost,
    transfers = if (paymentMethod == PaymentMethod.AFTER_LOADING) {
        /**
         * listOfNotNull drops an absent transfer, so one transfer gives one labelled entry and no
         * transfers give an empty list.
         */
        listOfNotNull(
            payment.transfers?.firstOrNull()?.let { transfer ->
                ResourcesUtils.getString(R.string.label_after_first_loading) to transfer.sum
            },
            payment.transfers?.getOrNull(1)?.let { transfer ->
                ResourcesUtils.getString(R.string.label_remains) to transfer.sum
            }
        )
    } else emptyList()
)

fun createPaymentInfo(payment: Payment, paymentMethod: PaymentMethod) = PaymentInfo(
    title = payment.displayName,
    daysOffset = payment.daysOffset,
    cost = payment.cost,
    transfers = if (paymentMethod == PaymentMethod.AFTER_LOADING) {
        // Unlike the contract variant, this always holds exactly one entry, and its sum is null
        // when loanConditions is absent.
        listOf(
            ResourcesUtils.getString(R.string.label_sum_of_prepayment) to payment.loanConditions?.amount
        )
    } else emptyList()
)
