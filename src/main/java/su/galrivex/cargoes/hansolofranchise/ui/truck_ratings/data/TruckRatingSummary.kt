package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.data

/**
 * One row of a ratings table: licence plate, place in the ranking and revenue text.
 */
class TruckRatingSummary(licensePlate: String, physicalAmount: String, grade: String) {
    val truck = licensePlate
    val rating = grade
    val revenue = physicalAmount
}
