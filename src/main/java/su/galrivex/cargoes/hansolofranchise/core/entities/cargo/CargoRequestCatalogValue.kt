/*
 * Holds one catalog entry's id and display name, an optional security check and trouble, and the
 * untyped object it was built from.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.Trouble

data class CargoRequestCatalogValue(
    val id: String,
    val name: String,
    val securityCheck: SecurityCheck?,
    val trouble: Trouble?,
    val source: Any,
)
