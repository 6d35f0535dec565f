/*
 * Names the states a StakeStatus can carry; the names themselves are written to parcels.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.auction

enum class Status {
    NotParticipate, Changed, Accepted, WaitingResponse, Leader, NotLeader, Suspended
}
