/*
 * Pairs each signature stamp state with a fixed integer code.
 */
package su.galrivex.cargoes.hansolofranchise.viewmodel.enums

enum class SignatureStampStatus(val value: Int) {
    REJECTED(0),
    ACCEPTED(1),
    NOT_ACCEPTED(2)
}
