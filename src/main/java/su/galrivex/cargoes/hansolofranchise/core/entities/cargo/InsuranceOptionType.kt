/*
 * Maps a type name by exact, case-sensitive match, falling back to None.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

enum class InsuranceOptionType {
    None,
    Default,
    Extra;

    companion object {
        fun getOrNone(typeName: String?) =
            values().firstOrNull { it.name == typeName } ?: None
    }
}
