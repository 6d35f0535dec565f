/*
 * Pairs each transport kind with the fixed display label it carries.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.repair_request

enum class TransportType(val displayName: String) {
    RoadTrain("Сцепка"),
    Truck("Машина"),
    Trailer("Прицеп")
}
