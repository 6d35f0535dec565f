/*
 * Turns one IndividualLimitResponse into the display strings and status flags for the individual
 * limit details screen. It keeps no state besides the wrapped response, so each method reads the
 * response afresh and the methods can be called in any order. The limit unit decides whether
 * amounts are formatted as money or as fuel volume. Missing amounts fall back to zero, while a
 * missing date, unit or contract gives null. getLimitRemainsWithEndDate takes a remains string
 * that is already formatted and adds the limit end date to it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.enums.IndividualLimitStatus
import su.galrivex.cargoes.hansolofranchise.core.enums.IndividualLimitUnit
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.hoursMinutesWithDotsDayShortMonthYear
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitResponse
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import kotlin.math.roundToInt

class IndividualLimitWrapper(private val individualLimit: IndividualLimitResponse) {

    fun getContractNumber(): String? {
        val contract = individualLimit.contract?.mapToContract()

        var result: String? = null
        if (contract != null) {
            val startDate = contract.startDate
            val number = contract.number

            // A label is built only when both the number and the start date are non-empty;
            // otherwise null is returned. DateTime.parse throws if the start date is not a
            // parsable date string.
            if (startDate.isNotEmpty() && number.isNotEmpty()) {
                val contractNumberFromDateFallback = ResourcesUtils.getString(
                    R.string.contract_number_from_date,
                    number,
                    JodaFormatPatterns.dayMonthLongYear(DateTime.parse(startDate)),
                )

                result = contractNumberFromDateFallback
            }
        }

        return result
    }

    fun getCashBalance(): String? {
        // A missing balance is shown as a formatted zero rather than hidden.
        val contractBalance = individualLimit.contractBalance ?: ZERO_LIMIT_NUMBER

        return FormatUtils.formatPrice(contractBalance)
    }

    fun getLimitValidityPeriod(): String? {
        return individualLimit.limitTypeStatus?.displayName
    }

    fun getLimitValueByUnitStatus(): String? {
        var result: String? = null

        val limit = individualLimit.limit
        if (limit != null) {
            val limitInitial = limit
            val unitStatus = individualLimit.limitUnitStatus?.status

            // Only the Cost and Volume units produce a value; a null unit or any other unit leaves
            // the result null.
            when(unitStatus) {
                IndividualLimitUnit.Cost -> {
                    result = FormatUtils.formatPrice(limitInitial)
                }
                IndividualLimitUnit.Volume -> {
                    result = FormatUtils.formatRefuelVolume(limitInitial.toFloat())
                }
                else -> Unit
            }
        }

        return result
    }

    fun getLimitRemains(): String? {
        val unitStatus = individualLimit.limitUnitStatus?.status

        var result: String? = null

        // Any known unit other than volume is shown as money
        when(unitStatus) {
            // With no unit known, nothing is shown, even when balances are present.
            null -> Unit
            IndividualLimitUnit.Volume -> {
                val availableFuelLimit = individualLimit.availableFuelLimit ?: ZERO_LIMIT_NUMBER
                // The value is rounded to whole units before formatting, so 12.5 becomes 13.0;
                // roundToInt throws on NaN.
                result = FormatUtils.formatRefuelVolume(availableFuelLimit.roundToInt().toFloat())
            }
            else -> {
                val contractBalance = individualLimit.availableBalance ?: ZERO_LIMIT_NUMBER
                result = FormatUtils.formatPrice(contractBalance.roundToInt())
            }
        }

        return result
    }

    fun getLimitRemainsWithEndDate(limitRemainsValue: String): String? {
        // Without an end date the whole label is dropped, rather than shown without a date.
        val endDate = individualLimit.endDate ?: return null

        return ResourcesUtils.getString(
            R.string.label_remains_value_to,
            limitRemainsValue,
            JodaFormatPatterns.hoursMinutesWithDotsDayShortMonthYear(DateTime.parse(endDate)),
        )
    }

    fun getErrorTextByUnitStatus(): String? {
        val unitStatus = individualLimit.limitUnitStatus

        // A null unit falls through to the account balance message, the same as Cost.
        return if (unitStatus?.status == IndividualLimitUnit.Volume) {
            ResourcesUtils.getString(R.string.error_top_up_limits)
        } else {
            ResourcesUtils.getString(R.string.error_top_up_account_balance)
        }
    }

    fun isContractSuspendedStatus() = individualLimit.limitStatus?.status == IndividualLimitStatus.ContractSuspended

    fun isLimitReachedStatus() = individualLimit.limitStatus?.status == IndividualLimitStatus.LimitReached

    private companion object {
        const val ZERO_LIMIT_NUMBER = 0.0
    }
}
