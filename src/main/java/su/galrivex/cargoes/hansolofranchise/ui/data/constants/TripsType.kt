/*
 * Declares two trip list kinds: executing and completed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

enum class TripsType {

    EXECUTING, COMPLETED;
}
