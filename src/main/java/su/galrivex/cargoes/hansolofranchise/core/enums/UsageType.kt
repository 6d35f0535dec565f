/*
 * Plain enumeration of three usage kinds, with no attached data or lookup helper.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class UsageType {
    Rent,
    Leasing,
    Loan,
}
