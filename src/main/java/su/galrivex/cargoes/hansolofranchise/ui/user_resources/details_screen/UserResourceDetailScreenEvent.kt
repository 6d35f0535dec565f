/*
 * Defines the closed set of events that the user resource detail screen can receive, covering
 * navigation, bottom sheets, dialogs, files and messages. Events without data are singleton
 * objects, and events with data are data classes that hold the values the target needs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import android.net.Uri
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.DriverPersonalInfo
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.ContractsScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.DriverLicenseScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.PassportScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.UsageContractData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehiclePassportData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehicleRegCertData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.data.TrailerInfoData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.data.TruckInfoData

/**
 * Because the class is sealed, every subtype lives in this file, so a `when` over it can be
 * exhaustive without an `else`; adding a subtype makes each such `when` fail to compile until it
 * handles the new case.
 */
sealed class UserResourceDetailScreenEvent {
    object GoBack : UserResourceDetailScreenEvent()

    /**
     * Differs from GoBack only by its type, not by a flag field.
     */
    object GoBackWithReload : UserResourceDetailScreenEvent()

    /**
     * Both fields are nullable, so a receiver must cope with a missing title, a missing
     * description, or both.
     */
    data class OpenHintBottomSheet(val title: String?, val description: String?) :
        UserResourceDetailScreenEvent()

    /**
     * The uri is required, but mimeType may be null.
     */
    data class OpenFile(val uri: Uri, val mimeType: String?) :
        UserResourceDetailScreenEvent()

    data class OpenTruckInfoEditScreen(val info: TruckInfoData) :
        UserResourceDetailScreenEvent()

    data class OpenTrailerInfoEditScreen(val info: TrailerInfoData) :
        UserResourceDetailScreenEvent()

    data class OpenVehiclePassportScreen(val data: VehiclePassportData) :
        UserResourceDetailScreenEvent()

    data class OpenVehicleRegCertScreen(val data: VehicleRegCertData) :
        UserResourceDetailScreenEvent()

    data class OpenUsageContractScreen(val data: UsageContractData) :
        UserResourceDetailScreenEvent()

    /**
     * The only opening event that carries a resourceId alongside its payload.
     */
    data class OpenInfoScreen(val resourceId: String, val info: DriverPersonalInfo) :
        UserResourceDetailScreenEvent()

    data class OpenPassportScreen(val data: PassportScreenData) :
        UserResourceDetailScreenEvent()

    data class OpenDriverLicenseScreen(val data: DriverLicenseScreenData) :
        UserResourceDetailScreenEvent()

    data class OpenContactsScreen(val data: ContractsScreenData) :
        UserResourceDetailScreenEvent()

    /**
     * The message is a non-null String, as in ShowErrorMessage below.
     */
    data class ShowResourceDeletedMessage(
        val message: String
    ) : UserResourceDetailScreenEvent()

    /**
     * Like the other objects, it is a single instance, so every emission is the same value and
     * carries no data.
     */
    object LimitHasBeenChanged : UserResourceDetailScreenEvent()

    object LimitIsUntiedFromTruck : UserResourceDetailScreenEvent()

    data class ShowErrorMessage(
        val message: String
    ) : UserResourceDetailScreenEvent()

    object ShowDeleteResourceDialog : UserResourceDetailScreenEvent()

    object ShowLimitEditingModes : UserResourceDetailScreenEvent()

    object ShowSelectionOfLimits : UserResourceDetailScreenEvent()

    object ShowSelectionOfContracts : UserResourceDetailScreenEvent()
}
