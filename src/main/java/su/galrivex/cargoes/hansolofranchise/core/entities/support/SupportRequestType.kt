package su.galrivex.cargoes.hansolofranchise.core.entities.support

/**
 * value is sent when a request of this type is created; displayName is shown.
 */
data class SupportRequestType(val value: String?, val displayName: String?)
