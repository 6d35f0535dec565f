package su.galrivex.cargoes.hansolofranchise.location.permission_checker

/**
 * One value per request result; DENIED_PERMANENT means asking again shows no dialog.
 */
enum class PermissionRequestResult {
    /** Разрешение выдано. */
    GRANTED,

    /** Разрешение не выдано. */
    DENIED,

    /** Разрешение окончательно запрещено пользователем. */
    DENIED_PERMANENT,
}
