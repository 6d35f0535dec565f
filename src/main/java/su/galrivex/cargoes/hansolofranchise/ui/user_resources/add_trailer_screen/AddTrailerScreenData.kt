/*
 * Holds the immutable state of the add-trailer screen: the loading, error and creation flags, the
 * region and registration number, the trailer type options and selection, the brand and the
 * per-field error texts. It starts in the loading state, and the input mask is derived on read.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.enums.RegionRegistrationNumber

data class AddTrailerScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isCreatingProcess: Boolean = false,
    val regionNumber: RegionRegistrationNumber = RegionRegistrationNumber.Russia,
    val registrationNumberValue: String? = null,
    val registrationNumberError: String? = null,
    val trailerTypes: List<TrailerType> = emptyList(),
    val trailerTypeSelected: TrailerType? = null,
    val trailerTypeError: String? = null,
    val trailerBrandSelected: TrailerBrand? = null,
    val trailerBrandError: String? = null,
) {
    /**
     * Recomputed on every read. A null number is passed to getMask as an empty string, and a null
     * mask becomes an empty string, so the result is never null.
     */
    val regionNumberMask: String
        get() {
            return regionNumber.getMask(registrationNumberValue ?: "", false) ?: ""
        }
}
