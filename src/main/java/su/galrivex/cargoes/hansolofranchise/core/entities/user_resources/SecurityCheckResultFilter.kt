/*
 * Lists the filters for security check results, each paired with a display label read from string
 * resources.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Each label is fetched once, when the enum class is first initialized, so displayName keeps the
 * text returned at that moment.
 */
enum class SecurityCheckResultFilter(val displayName: String) {
    None(ResourcesUtils.getString(R.string.label_none)),
    Approved(ResourcesUtils.getString(R.string.label_approved)),
    NotApproved(ResourcesUtils.getString(R.string.label_not_approved)),
    NotChecked(ResourcesUtils.getString(R.string.label_not_checked)),
    InProgress(ResourcesUtils.getString(R.string.label_in_progress)),
    HasRemark(ResourcesUtils.getString(R.string.label_has_remark))
}
