/*
 * Holds a service name, a contract display name and id, and a SecurityCheck status, all nullable
 * and not parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck

data class ResourceCheckResult(val serviceName : String?, val contractDisplayName : String?, val contractId : String?, val status : SecurityCheck?)
