/*
 * Assembles a driver request from required personal data plus nullable inn, passport, license and
 * contract parts.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.InnData

/**
 * The person part also carries its own nullable InnData field.
 */
data class CreateDriverRequestBody(
    val person: DriverPersonalInfoRequestBody,
    val inn: InnData?,
    val passport: PassportValidateRequestBody?,
    val license: DriverLicenseValidateRequestBody?,
    val contract: CreateDriverContractStep?,
)
