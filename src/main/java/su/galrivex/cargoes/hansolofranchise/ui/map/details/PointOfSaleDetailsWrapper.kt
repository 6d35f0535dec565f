/*
 * Turns a PointOfSaleDetailsResponse into display text: a name with optional codes, the address,
 * service-method labels and formatted coordinates. The same values are packed into a DataToShare
 * by createDateToShare. Every property is recomputed from the wrapped response on each read. Null
 * fields become empty strings, an empty list or a null result instead of throwing. The share data
 * reuses pointOfSateAddress and coordinatesFormatted, so the screen and the shared text format
 * these values the same way.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

import java.util.Locale
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleDetailsResponse
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.map.data.DataToShare

class PointOfSaleDetailsWrapper(
    private val details: PointOfSaleDetailsResponse
) {

    /** Название точки продаж с внешним и/или внутренним номером, если они заданы */
    val pointOfSaleName: String
        get() {
            var name = details.name.orEmpty()
            val externalCode = details.externalCode.orEmpty()
            val internalCode = details.internalCode.orEmpty()
            // When both codes are present, the two-number format is used. With only one, the
            // single-number format takes whichever exists; for example, external "12" with an
            // empty internal code gives name plus "12". With neither, the bare name is returned,
            // which may be empty.
            if (externalCode.isNotEmpty() && internalCode.isNotEmpty()) {
                name = ResourcesUtils.getString(
                    R.string.point_of_sale_name_with_numbers_format,
                    name,
                    externalCode,
                    internalCode
                )
            } else if (externalCode.isNotEmpty()) {
                name = ResourcesUtils.getString(
                    R.string.point_of_sale_name_with_number_format,
                    name, externalCode
                )
            } else if (internalCode.isNotEmpty()) {
                name = ResourcesUtils.getString(
                    R.string.point_of_sale_name_with_number_format,
                    name, internalCode
                )
            }
            return name
        }

    val pointOfSateAddress: String
        get() = details.address.orEmpty()

    /**
     * The list keeps the response order, and a null list gives an empty result.
     */
    val serviceMethodTags: List<String>
        get() = details.serviceMethods.orEmpty()
            .map { serviseType -> serviseType.displayName }

    val coordinatesFormatted: String?
        get() {
            // A missing location yields null, and that null reaches DataToShare.coordinates.
            val location = details.location ?: return null
            val latitude = location.latitude
            val longitude = location.longitude
            // Locale.ENGLISH keeps any decimal separator a dot whatever the device locale; the
            // pattern itself comes from resources.
            return String.format(
                Locale.ENGLISH,
                ResourcesUtils.getString(R.string.coordinates_format),
                latitude,
                longitude
            )
        }

    /**
     * Only the internal code becomes the number, and an empty code gives null rather than a label
     * with no value. The name is the raw details.name, not the code-decorated pointOfSaleName.
     */
    fun createDateToShare(pointOfSaleId: String): DataToShare {
        val internalCode = details.internalCode.orEmpty()
        return DataToShare(
            id = pointOfSaleId,
            categoryName = details.categoryStatus?.displayName,
            number = if (internalCode.isNotEmpty()) {
                ResourcesUtils.getString(R.string.number, internalCode)
            } else {
                null
            },
            name = details.name,
            address = pointOfSateAddress,
            coordinates = coordinatesFormatted
        )
    }
}
