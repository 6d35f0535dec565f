/*
 * Holds a ResourceType, a Trouble reason and a message. Unlike the other error classes here, none
 * of these fields is nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors

import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceType
import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.Trouble

data class InvalidFormDataError(
    val resourceType: ResourceType,
    val reason: Trouble,
    val message: String
)
