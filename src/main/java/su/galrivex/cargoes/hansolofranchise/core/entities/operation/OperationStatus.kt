/*
 * Lists the operation statuses, and ties each one to a string code.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.operation

enum class OperationStatus(val code: String) {
    LOADING("Loading"),
    UNLOADING("UnLoading");

    companion object {
        /**
         * The match is case-sensitive, and a null or unknown code yields null: "loading" gives
         * null.
         */
        fun getOperationStatusByCode(code: String?): OperationStatus? = OperationStatus
            .values()
            .find { it.code == code }
    }
}
