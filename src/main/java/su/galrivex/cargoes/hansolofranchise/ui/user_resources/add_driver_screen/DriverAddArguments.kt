/*
 * Defines string keys for the add-driver screens; each value equals its constant's name, so all
 * six keys are distinct.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen

object DriverAddArguments {
    const val ID: String = "ID"
    const val ContractScans: String = "ContractScans"
    const val DriverPersonalInfo: String = "DriverPersonalInfo"

    const val FMS_SUBDIVISION: String = "FMS_SUBDIVISION"

    const val PassportData: String = "PassportData"
    const val DriverLicenseData: String = "DriverLicenseData"
}
