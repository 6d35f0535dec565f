/*
 * Declares three transportation list kinds: active, completed and canceled.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

enum class TransportationsType {
    ACTIVE, COMPLETED, CANCELED;
}
