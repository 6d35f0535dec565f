/*
 * Holds the state shown by the point-of-sale details screen: text fields, tags, the generated
 * detail rows, two toggle flags with their own loader flags, and an optional snackbar message.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem

data class PointOfSaleDetailsScreenData(
    val name: String,
    val address: String,
    val serviceMethodTags: List<String>,
    val coordinates: String?,
    val detailItems: List<LazyListItem>,
    val isRecommended: Boolean,
    val isPointAvailable: Boolean,
    val showLoaderForRecommendationPointSetting: Boolean = false,
    val showLoaderForPointAvailableSetting: Boolean = false,
    val showSnackbarByMessage: String? = null,
)
