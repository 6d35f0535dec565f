/*
 * Bundles a driver's personal info with optional passport, license and InnData parts and a list of
 * UploadableFile items, empty by default.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver

data class DriverInfoData(
    val personalInfo: DriverPersonalInfo,
    val passportData: PassportData? = null,
    val licenseData: LicenseData? = null,
    val innData: InnData? = null,
    val uploadableFiles: List<UploadableFile> = emptyList()
)
