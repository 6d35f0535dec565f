/*
 * Enumerates repair request states, with Unknown as the first constant.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

enum class RepairRequestStatus() {
    Unknown,
    New,
    InProgress,
    OnSto,
    Cancelled,
    Closed
}
