/*
 * Pairs each patchable field with its path string, such as isBlocked for PointIsBlocked.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class PatchNameType(val path: String) {
    PointIsBlocked("isBlocked"),

    RecommendationPoint("recommendationStatus")
}
