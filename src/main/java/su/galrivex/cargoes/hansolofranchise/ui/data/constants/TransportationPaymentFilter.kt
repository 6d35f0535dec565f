/*
 * Declares three payment filter values: default, standard and express.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

enum class TransportationPaymentFilter {

    DEFAULT, STANDARD, EXPRESS
}
