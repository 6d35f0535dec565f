/*
 * Holds the string tags that map buttons pass to the listener, and a helper that drops repeated
 * taps on the same button.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map

object MapContentConst {

    const val MAP_MENU_CLICKED = "menuClicked"
    const val MAP_ZOOM_UP_CLICKED = "zoomUpClicked"
    const val MAP_ZOOM_DOWN_CLICKED = "zoomDownClicked"
    const val MAP_COMPASS_CLICKED = "compassClicked"
    const val MAP_BACK_CLICKED = "backClicked"
    const val MAP_SEARCH_CLICKED = "searchClicked"
    const val MAP_FILTERS_CLICKED = "filtersClicked"
    const val MAP_PRICE_FILTERS_CLICKED = "priceFiltersClicked"
    const val MAP_CATEGORY_CLICKED = "categoryClicked"
    const val MAP_LOCATION_CLICKED = "pointsLocationClicked"

    /**
     * Measured in milliseconds against System.currentTimeMillis.
     */
    private const val CLICK_INTERVAL = 400

    // Wraps onClick so that clicks coming sooner than CLICK_INTERVAL ms after the last handled one are ignored
    fun singleClick(onClick: () -> Unit): () -> Unit {
        // Each wrapper returned keeps its own timestamp, and the start value of zero lets the
        // first click through.
        var lastClickTime = 0L
        return {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= CLICK_INTERVAL) {
                onClick()
                // The time is stored only for handled clicks. With a first click at 1000, a tap at
                // 1300 is dropped and one at 1450 is handled.
                lastClickTime = currentTime
            }
        }
    }
}
