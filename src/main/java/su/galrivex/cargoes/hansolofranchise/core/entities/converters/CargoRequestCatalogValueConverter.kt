/*
 * Turns trucks, trailers and drivers into CargoRequestCatalogValue entries for a cargo request.
 * Each entry carries an id, a display name, the security-check and trouble fields, and the
 * original object. Every method returns null for null input and replaces a missing id with an
 * empty string.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.converters

import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalogValue

object CargoRequestCatalogValueConverter {
    private const val NAME_PARTS_SEPARATOR = " / "

    fun convertTruckToCatalogValue(truck: Truck?): CargoRequestCatalogValue? {
        if (truck == null) {
            return null
        }

        // The name joins whichever of number and brand are present with " / ". For example, number
        // A123 and brand B give "A123 / B", number alone gives "A123", and neither gives an empty
        // name.
        return CargoRequestCatalogValue(
            truck.id.orEmpty(),
            listOfNotNull(
                truck.number,
                truck.brand
            ).joinToString(NAME_PARTS_SEPARATOR),
            truck.securityCheck,
            truck.trouble,
            truck
        )
    }

    fun convertTrailerToCatalogValue(trailer: Trailer?): CargoRequestCatalogValue? {
        if (trailer == null) {
            return null
        }

        return CargoRequestCatalogValue(
            trailer.id.orEmpty(),
            listOfNotNull(trailer.number, trailer.trailerType).joinToString(NAME_PARTS_SEPARATOR),
            trailer.securityCheck,
            trailer.trouble,
            trailer
        )
    }

    fun convertDriverToCatalogValue(driver: Driver?): CargoRequestCatalogValue? {
        if (driver == null) {
            return null
        }

        // Drivers use the full name alone, empty when missing.
        return CargoRequestCatalogValue(
            driver.id.orEmpty(),
            driver.fullName.orEmpty(),
            driver.securityCheck,
            driver.trouble,
            driver
        )
    }
}
