/*
 * Converts user-resource entities into request payloads. Driver personal info becomes a
 * DriverPersonalInfoRequestBody, while license, passport, usage contract and vehicle registration
 * data are each flattened into an OkHttp form-type multipart body with dotted or indexed field
 * names. A scan page can be sent by an existing file id, by an attached file, or both, and each
 * attached file's content type comes from File.mediaType. Every function builds and returns a new
 * body and keeps no state.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

import android.webkit.MimeTypeMap
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UsageContractBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.VehicleRegCertBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.DriverPersonalInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.InnData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.LicenseData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.ScanDocumentType
import su.galrivex.cargoes.hansolofranchise.utils.Format
import su.galrivex.cargoes.hansolofranchise.utils.JodaDateJsonAdapter

/**
 * Returns null for a null receiver, so callers can pass an optional entity straight through.
 */
fun DriverPersonalInfo?.toRequestBody(): DriverPersonalInfoRequestBody? {
    if (this == null) return null

    // Names are trimmed, with middleName trimmed only when present. Both phones go through
    // Format.russianPhoneDigitsOnly, the additional one only when set. The inn value and its
    // isInnEmpty flag are sent together in one InnData.
    return DriverPersonalInfoRequestBody(
        firstName.trim(),
        lastName.trim(),
        middleName?.trim(),
        birthday = birthday,
        mobilePhoneNumber = Format.russianPhoneDigitsOnly(phone),
        additionalPhoneNumber = additionalPhone?.let { Format.russianPhoneDigitsOnly(it) },
        innInfo = InnData(
            inn = inn,
            isInnEmpty = isInnEmpty
        )
    )
}


/**
 * Serial and Number are always sent. IssueDate is turned into text by JodaDateJsonAdapter.toJson.
 */
fun LicenseData.toRequestBody(): MultipartBody = MultipartBody.Builder().apply {
    setType(MultipartBody.FORM)
    addFormDataPart("Serial", this@toRequestBody.serial)
    addFormDataPart("Number", this@toRequestBody.number)
    addFormDataPart("IssueDate", JodaDateJsonAdapter().toJson(this@toRequestBody.issueDate))
    val first = this@toRequestBody.firstPage
    // A page is included only when present. Its DocumentType part is then always written, while
    // FileId and File are each added only if set.
    if (first != null) {
        first.fileId?.let {
            addFormDataPart("Scans.FirstPage.FileId", it)
        }
        // License page types are fixed: LicenseFace for the first page and LicenseBack for the
        // second.
        addFormDataPart("Scans.FirstPage.DocumentType", "LicenseFace")
        first.file?.let {
            // The part's filename is the local file name, and its content type comes from
            // File.mediaType.
            addFormDataPart("Scans.FirstPage.File", it.name, it.asRequestBody(it.mediaType()))
        }
    }

    val second = this@toRequestBody.secondPage
    if (second != null) {
        second.fileId?.let {
            addFormDataPart("Scans.SecondPage.FileId", it)
        }
        addFormDataPart("Scans.SecondPage.DocumentType", "LicenseBack")
        second.file?.let {
            addFormDataPart("Scans.SecondPage.File", it.name, it.asRequestBody(it.mediaType()))
        }
    }
}.build()

fun PassportData.toRequestBody(): MultipartBody {
    val pType = this.passportType
    // Page types depend on the passport kind. A Passport sends PassportFace and
    // PassportRegistration, and an InternationalPassport sends InternationalPassportFirst and
    // InternationalPassportSecond.
    val (first, second) = when(pType) {
        PassportType.Passport -> Pair(ScanDocumentType.PassportFace, ScanDocumentType.PassportRegistration)
        PassportType.InternationalPassport -> Pair(ScanDocumentType.InternationalPassportFirst, ScanDocumentType.InternationalPassportSecond)
        else -> Pair(null, null)
    }
    return MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        // DocumentType is the enum constant's name, e.g. InternationalPassport. Serial,
        // issuingAuthority and issuingAuthorityCode are left out when null.
        addFormDataPart("DocumentType", this@toRequestBody.passportType.name)
        this@toRequestBody.serial?.let {
            addFormDataPart("Serial", it)
        }
        addFormDataPart("Number", this@toRequestBody.number)
        addFormDataPart("IssueDate", JodaDateJsonAdapter().toJson(this@toRequestBody.issueDate))
        this@toRequestBody.issuingAuthority?.let {
            addFormDataPart("issuingAuthority", it)
        }
        this@toRequestBody.issuingAuthorityCode?.let {
            addFormDataPart("issuingAuthorityCode", it)
        }

        val firstPage = this@toRequestBody.firstPage
        if (firstPage != null) {
            firstPage.fileId?.let {
                addFormDataPart("Scans.FirstPage.FileId", it)
            }
            // Sends the page type chosen by the when above, written as its enum name.
            addFormDataPart("Scans.FirstPage.DocumentType", first!!.name)
            firstPage.file?.let {
                addFormDataPart("Scans.FirstPage.File", it.name, it.asRequestBody(it.mediaType()))
            }
        }

        val secondPage = this@toRequestBody.secondPage
        if (secondPage != null) {
            secondPage.fileId?.let {
                addFormDataPart("Scans.SecondPage.FileId", it)
            }
            addFormDataPart("Scans.SecondPage.DocumentType", second!!.name)
            secondPage.file?.let {
                addFormDataPart("Scans.SecondPage.File", it.name, it.asRequestBody(it.mediaType()))
            }
        }
    }.build()
}

/**
 * All contract fields go out as plain text parts. startDate is already a String, so no date
 * conversion happens here.
 */
fun UsageContractBody.toRequestBody(): MultipartBody = MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        addFormDataPart("ContractId", this@toRequestBody.contractId)
        addFormDataPart("DocumentNumber", this@toRequestBody.documentNumber)
        addFormDataPart("Requisites", this@toRequestBody.requisites)
        addFormDataPart("StartDate", this@toRequestBody.startDate)
        addFormDataPart("UsageType", this@toRequestBody.usageType)

        // Each scan is written under its list index, e.g. the third scan's file goes to
        // Scans[2].File. Each of its three parts is optional, so a scan with none of them set
        // leaves a gap in the indices.
        List(this@toRequestBody.scans.size) { it }.forEach { i ->
            this@toRequestBody.scans[i].documentType?.name?.let {
                addFormDataPart("Scans[$i].DocumentType", it)
            }
            this@toRequestBody.scans[i].fileId?.let {
                addFormDataPart("Scans[$i].FileId", it)
            }
            this@toRequestBody.scans[i].file?.let {
                addFormDataPart("Scans[$i].File", it.name, it.asRequestBody(it.mediaType()))
            }
        }
    }.build()


fun VehicleRegCertBody.toRequestBody(): MultipartBody = MultipartBody.Builder().apply {
    setType(MultipartBody.FORM)
    addFormDataPart("Serial", this@toRequestBody.serial)
    addFormDataPart("Number", this@toRequestBody.number)
    // PinCode is omitted when empty rather than sent as a blank field.
    if(this@toRequestBody.pinCode.isNotEmpty())
        addFormDataPart("PinCode", this@toRequestBody.pinCode)

    // Scans use the same indexed encoding as the usage contract body.
    List(this@toRequestBody.scans.size) { it }.forEach { i ->
        this@toRequestBody.scans[i].documentType?.name?.let {
            addFormDataPart("Scans[$i].DocumentType", it)
        }
        this@toRequestBody.scans[i].fileId?.let {
            addFormDataPart("Scans[$i].FileId", it)
        }
        this@toRequestBody.scans[i].file?.let {
            addFormDataPart("Scans[$i].File", it.name, it.asRequestBody(it.mediaType()))
        }
    }
}.build()


fun File.mediaType(): MediaType {
    val mimeType =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.extension) ?: "image/*"

    return mimeType.toMediaType()
}
