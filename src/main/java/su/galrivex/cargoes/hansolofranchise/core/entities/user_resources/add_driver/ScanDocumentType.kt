/*
 * Categories a scanned file can be tagged with; several come in face and back or first and second
 * pairs.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver

enum class ScanDocumentType {
    PassportFace,
    PassportRegistration,
    InternationalPassportFirst,
    InternationalPassportSecond,
    LicenseFace,
    LicenseBack,
    RegistrationFace,
    RegistrationBack,
    VehiclePassportFace,
    VehiclePassportBack,
    Contracts,
    Payments,
    Marriage
}
