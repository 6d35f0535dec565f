/*
 * Lists the loading phases a finances screen block can be in.
 */
package su.galrivex.cargoes.hansolofranchise.ui.my_finances

enum class MyFinancesBlockState {
    Unknown,
    Loading,
    Error,
    Success,
}
