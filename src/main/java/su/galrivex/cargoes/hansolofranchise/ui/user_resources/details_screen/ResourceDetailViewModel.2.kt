package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Page
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.LicenseData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile

fun Page?.toUploadableFile(): UploadableFile? {
    // A page that is missing, or has no file, gives null; a missing file name becomes an empty
    // string.
    val file = this?.file ?: return null
    return UploadableFile(
        name = file.fileName ?: "",
        id = file.fileId,
        null
    )
}

/**
 * Yields null unless summary, number and issue date all exist; serial, issuing authority and its
 * code may stay null.
 */
fun Document?.toPassportData(passportType: PassportType): PassportData? {
    if (this == null) return null

    val summary = this.summary ?: return null
    val id = summary.documentId

    val documentNumber = summary.number ?: return null
    val documentSerial = summary.serial

    val issuingAuthority = summary.issuingAuthority
    val authorityCode = summary.issuingAuthorityCode

    val issueDate = summary.issueDate ?: return null

    val scans = this.scans
    // Missing scans leave both pages null without rejecting the document.
    val firstPage = scans?.firstPage.toUploadableFile()
    val secondPage = scans?.secondPage.toUploadableFile()

    return PassportData(
        id = id,
        passportType = passportType,
        documentSerial = documentSerial,
        documentNumber = documentNumber,
        issueDate = issueDate,
        authorityCode = authorityCode,
        issuingAuthority = issuingAuthority,
        firstPage = firstPage,
        secondPage = secondPage
    )
}

fun Document?.toLicense(): LicenseData? {
    if (this == null) return null

    val summary = this.summary ?: return null
    val id = summary.documentId

    val documentNumber = summary.number ?: return null
    // Unlike the passport mapping, a licence without a serial is rejected, so series and number
    // must both be present.
    val documentSerial = summary.serial ?: return null

    val issueDate = summary.issueDate ?: return null

    val scans = this.scans

    val firstScan = scans?.firstPage.toUploadableFile()
    val secondScan = scans?.secondPage.toUploadableFile()

    return LicenseData(
        id = id,
        documentNumber = documentNumber,
        documentSerial = documentSerial,
        issueDate = issueDate,
        firstPage = firstScan,
        secondPage = secondScan
    )
}

fun Document?.toDriverContracts(): List<UploadableFile> {
    if (this == null) return emptyList()
    // Pages without a file are dropped, and a null document or missing scans gives an empty list,
    // never null.
    return this.contractScans?.scans?.mapNotNull { page -> page.toUploadableFile() } ?: emptyList()
}
