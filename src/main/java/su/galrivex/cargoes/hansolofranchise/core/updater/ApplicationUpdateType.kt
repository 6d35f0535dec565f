/*
 * Three levels of app-update urgency, emitted through IUpdateChecker's flow.
 */
package su.galrivex.cargoes.hansolofranchise.core.updater

enum class ApplicationUpdateType {
    RECOMMEND_TO_UPDATE,

    NEED_TO_UPDATE,

    MUST_TO_UPDATE
}
