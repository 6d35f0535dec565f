/*
 * Lists agreement kinds, each tied to the code string it carries in data.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.agreement

enum class AgreementType(val code: String) {
    USER_AGREEMENT("UserAgreement"),
    LICENSE_AGREEMENT("LicenseAgreement"),
    CONTACT_POLICY("ContactPolicy"),
    PRIVACY_POLICY("PrivacyPolicy"),
    MULTI_SERVICE_PAYMENT_AGREEMENT("MultiServicePaymentAgreement"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * The match is exact and case-sensitive, and a null or unmatched code gives null rather
         * than UNKNOWN; "userAgreement" returns null.
         */
        fun getTypeByCode(code: String?): AgreementType? = entries.find { it.code == code }
    }
}
