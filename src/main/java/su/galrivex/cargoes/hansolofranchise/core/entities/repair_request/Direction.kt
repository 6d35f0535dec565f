/*
 * Two directions, incoming or outgoing, used by repair request comments.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.repair_request

enum class Direction {
    Incoming,
    Outgoing
}
