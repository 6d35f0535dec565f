/*
 * Lists the trouble kinds, each tied to a text code.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.trouble

enum class TroubleType(val code: String) {
	NONE("None"),
	NOT_FOUND("NotFound"),
	DENIED("Denied"),
	NOT_ENOUGH_DATA("NotEnoughData"),
	NOT_ENOUGH_DOCUMENTS("NotEnoughDocuments"),
	IN_PROGRESS("InProgress"),
	HAS_REMARKS("HasRemarks"),
	DRIVER_PASSPORT_EXPIRED("DriverPassportExpired"),
	DRIVER_LICENSE_EXPIRED("DriverLicenseExpired"),
	INVALID_TRAILER_TYPE("InvalidTrailerType");

	companion object {
		/**
		 * Matches the code exactly, so "Denied" gives DENIED. A null or unknown code gives null.
		 */
		fun getTroubleTypeByCode(code: String?) =
			values().firstOrNull { it.code == code }
	}
}
