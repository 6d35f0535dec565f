/*
 * Describes installed equipment; both fields are nullable, so either may be left unset.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.data

data class TransportationAdditionalEquipmentRequestDto(
    val lockingArmIsInstalled: Boolean?,
    val spaceBarsInstalledCount: Int?)
