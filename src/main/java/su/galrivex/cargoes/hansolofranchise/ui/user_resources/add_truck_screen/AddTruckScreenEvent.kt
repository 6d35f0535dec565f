/*
 * One-off model signals: scroll form to bottom, or open created truck.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen

sealed class AddTruckScreenEvent {
    object ScrollToBottom: AddTruckScreenEvent()
    data class TruckInfoCreated(val id: String): AddTruckScreenEvent()
}
