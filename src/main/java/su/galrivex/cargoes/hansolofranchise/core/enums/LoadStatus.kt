/*
 * Lifecycle states of a load.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class LoadStatus {
    Unknown,
    InSearch,
    Loaded,
    NotLoadedAndNotActual,
    Cancelled,
    ;

    companion object {
        /**
         * Exact, case-sensitive name match; null or an unknown name maps to Unknown, so callers
         * always get a non-null status.
         */
        fun getStatusByName(name: String?): LoadStatus {
            return entries.firstOrNull { it.name == name } ?: Unknown
        }
    }
}
