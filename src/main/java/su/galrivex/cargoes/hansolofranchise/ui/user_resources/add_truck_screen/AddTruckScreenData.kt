/*
 * Immutable snapshot of the add-truck form that AddTruckScreen renders; defaults give an empty
 * form with Russian plate rules and no phones.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.core.enums.RegionRegistrationNumber
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.data.PhoneFieldData

data class AddTruckScreenData(
    val isCreatingProcess: Boolean = false,
    val regionNumber: RegionRegistrationNumber = RegionRegistrationNumber.Russia,
    val registrationNumberValue: String? = null,
    val registrationNumberError: String? = null,
    val truckBrandSelected: TruckBrand? = null,
    val truckBrandError: String? = null,
    val phones: List<PhoneFieldData> = emptyList()
){

    /**
     * Recomputed on every read from the current region and value; a null value is passed as "",
     * and a null mask becomes "".
     */
    val regionNumberMask: String
        get() = regionNumber.getMask(registrationNumberValue ?: "", true) ?: ""
}
