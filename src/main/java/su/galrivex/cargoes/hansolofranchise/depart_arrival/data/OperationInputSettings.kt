/*
 * Holds the response of both required-data endpoints: which equipment inputs an operation needs.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.data

data class OperationInputSettings(
    val hasTemperatureControl: Boolean,
    val hasLockingArm: Boolean,
    val spaceBarsCount: Int
    )
