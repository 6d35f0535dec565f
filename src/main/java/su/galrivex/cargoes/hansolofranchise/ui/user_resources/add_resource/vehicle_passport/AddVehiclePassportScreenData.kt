/*
 * Carries the vehicle passport screen state: an update flag and one upload entry per passport
 * page.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_passport

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.UploadFileData

/**
 * The default descriptions reuse the face and back page labels that the field set puts in its
 * required messages.
 */
data class AddVehiclePassportScreenData(
    val isUpdatingProcess: Boolean = false,
    val facePage: UploadFileData = UploadFileData(description = ResourcesUtils.getString(R.string.label_face_page)),
    val backPage: UploadFileData = UploadFileData(description = ResourcesUtils.getString(R.string.label_back_page))
)
