/*
 * Lists three authentication modes: a default mode and two anonymous ones.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data.api

enum class AuthMode {
    Default,
    AnonymousCarrier,
    AnonymousDriver
}
