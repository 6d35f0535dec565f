/*
 * Section kinds, each with a string code; codes mostly match the constant name, but
 * InternationalPassport carries the code "Passport", the same as Passport.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

enum class SectionType(val code : String){
    DriverLicense("DriverLicense"),
    Passport("Passport"),
    InternationalPassport("Passport"),
    Contracts("Contracts"),
    Inn("Inn"),
    VehiclePassport("VehiclePassport"),
    VehicleRegistrationCertificate("VehicleRegistrationCertificate"),
    SecurityCheckResult("SecurityCheckResult"),
    Driver("Driver"),
    Truck("Truck"),
    Trailer("Trailer")
}
