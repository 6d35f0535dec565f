/*
 * Recommendation flag; the lookup returns null unless the name is exactly NotSet or Recommended.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class RecommendationType {
    NotSet,

    Recommended;

    companion object {
        fun getTypeByName(name: String?): RecommendationType? = entries.firstOrNull { it.name == name }
    }
}
