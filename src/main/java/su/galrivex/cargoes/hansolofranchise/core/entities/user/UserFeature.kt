/*
 * Pairs a nullable feature value with its nullable display name.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user

data class UserFeature(
    val value: UserFeatureValue?,
    val displayName: String?
)
