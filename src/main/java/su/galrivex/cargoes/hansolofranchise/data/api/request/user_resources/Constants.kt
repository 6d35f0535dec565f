/*
 * Holds string key constants and no logic; the scan keys are dot-separated paths nested under
 * Scans, then FirstPage or SecondPage, then a leaf name.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

object Constants {
    const val SERIAL = "Serial"
    const val NUMBER = "Number"
    const val ISSUE_DATE = "IssueDate"

    /**
     * These two keys start lowercase while every other key here starts uppercase, so the casing is
     * not uniform across this object.
     */
    const val ISSUING_AUTHORITY = "issuingAuthority"
    const val DOCUMENT_TYPE = "DocumentType"
    const val ISSUING_AUTHORITY_CODE = "issuingAuthorityCode"

    const val SECOND_PAGE_DOCUMENT_TYPE = "Scans.SecondPage.DocumentType"
    const val SECOND_PAGE_FILE_ID = "Scans.SecondPage.FileId"
    const val SECOND_PAGE_FILE = "Scans.SecondPage.File"

    const val FIRST_PAGE_DOCUMENT_TYPE = "Scans.FirstPage.DocumentType"
    const val FIRST_PAGE_FILE_ID = "Scans.FirstPage.FileId"
    const val FIRST_PAGE_FILE = "Scans.FirstPage.File"

}
