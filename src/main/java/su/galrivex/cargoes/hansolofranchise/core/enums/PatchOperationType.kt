/*
 * Patch operation names with their lowercase string value; only replace is defined.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class PatchOperationType(val operation: String) {
    Replace("replace")
}
