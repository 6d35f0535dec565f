/*
 * Pairs each temperature requirement option with its string value.
 */
package su.galrivex.cargoes.hansolofranchise.utils

enum class TemperatureMode(val value: String) {
    NO_REQUIREMENTS("NoRequirements"),
    WITH_MODE("WithMode"),
    WITHOUT_MODE("NoMode"),
}
