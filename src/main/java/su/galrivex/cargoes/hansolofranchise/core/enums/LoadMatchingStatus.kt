/*
 * Whether a matching load was found; getStatusByName never returns null and falls back to NotFound
 * for null or unrecognised names.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class LoadMatchingStatus {
    NotFound,
    Found,
    ;

    companion object {
        fun getStatusByName(name: String?): LoadMatchingStatus {
            return entries.firstOrNull { it.name == name } ?: NotFound
        }
    }
}
