/*
 * Tells apart the two insurance document kinds: a policy or a statement.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

enum class InsuranceDocumentType {
    Policy,
    Statement,
}
