/*
 * Period kinds an individual limit can use, such as daily, interval or monthly auto-renewable.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class IndividualLimitType {
    Sliding,

    Daily,

    Interval,

    MonthlyAutoRenewable,
}
