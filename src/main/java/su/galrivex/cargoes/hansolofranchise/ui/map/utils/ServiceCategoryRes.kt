/*
 * Maps a point-of-sale category and a selection flag to a drawable resource ID for the map's
 * service-category icons. One function holds the whole table: each category has a plain and a
 * selected drawable, and the flag picks between them. The result is an Int resource ID that
 * callers pass on to an image loader. The object keeps no state, so calls need no order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.utils

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.enums.PointOfSaleCategory

object ServiceCategoryRes {

    /**
     * The category is nullable so that a missing category still yields an icon through the
     * fallback branch at the end instead of failing.
     */
    fun getServiceCategoryIcon(categoryCode: PointOfSaleCategory?, isSelected: Boolean): Int {
        // The result comes in two steps: the category picks the icon pair, then isSelected picks
        // the variant. For example, (Parking, true) gives ic_service_category_parking_selected and
        // (Parking, false) gives ic_service_category_parking. Drawable names do not always echo
        // the category name; TireService uses the tire_fitting pair.
        return when (categoryCode) {
            PointOfSaleCategory.Favourites ->
                if (isSelected) R.drawable.ic_service_category_favourites_selected else R.drawable.ic_service_category_favourites
            PointOfSaleCategory.FuelStation -> if (isSelected) R.drawable.ic_service_category_fuel_selected else R.drawable.ic_service_category_fuel
            PointOfSaleCategory.Parking -> if (isSelected) R.drawable.ic_service_category_parking_selected else R.drawable.ic_service_category_parking
            PointOfSaleCategory.TireService ->
                if (isSelected) R.drawable.ic_service_category_tire_fitting_selected else R.drawable.ic_service_category_tire_fitting
            PointOfSaleCategory.CarWash -> if (isSelected) R.drawable.ic_service_category_car_wash_selected else R.drawable.ic_service_category_car_wash
            PointOfSaleCategory.Motel -> if (isSelected) R.drawable.ic_service_category_motel_selected else R.drawable.ic_service_category_motel
            PointOfSaleCategory.Catering -> if (isSelected) R.drawable.ic_service_category_catering_selected else R.drawable.ic_service_category_catering
            PointOfSaleCategory.BathAndLaundry ->
                if (isSelected) R.drawable.ic_service_category_bath_laundry_selected else R.drawable.ic_service_category_bath_laundry
            PointOfSaleCategory.Evacuation ->
                if (isSelected) R.drawable.ic_service_category_evacuation_selected else R.drawable.ic_service_category_evacuation
            PointOfSaleCategory.Rewiring ->
                if (isSelected) R.drawable.ic_service_category_rewiring_selected else R.drawable.ic_service_category_rewiring
            PointOfSaleCategory.Spring ->
                if (isSelected) R.drawable.ic_service_category_spring_selected else R.drawable.ic_service_category_spring
            PointOfSaleCategory.RepairOfAwnings ->
                if (isSelected) R.drawable.ic_service_category_repair_of_awnings_selected else R.drawable.ic_service_category_repair_of_awnings
            PointOfSaleCategory.NonFreezing ->
                if (isSelected) R.drawable.ic_service_category_non_freezing_selected else R.drawable.ic_service_category_non_freezing
            PointOfSaleCategory.AdditionalServices ->
                if (isSelected) R.drawable.ic_service_category_additional_selected else R.drawable.ic_service_category_additional
            PointOfSaleCategory.Shop -> if (isSelected) R.drawable.ic_service_category_shop_selected else R.drawable.ic_service_category_shop
            PointOfSaleCategory.Oil -> if (isSelected) R.drawable.ic_service_category_oil_selected else R.drawable.ic_service_category_oil
            PointOfSaleCategory.Coffee -> if (isSelected) R.drawable.ic_service_category_coffee_selected else R.drawable.ic_service_category_coffee
            PointOfSaleCategory.AdBlue -> if (isSelected) R.drawable.ic_service_category_adblue_selected else R.drawable.ic_service_category_adblue
            PointOfSaleCategory.Office -> if (isSelected) R.drawable.ic_service_category_office_selected else R.drawable.ic_service_category_office
            // Other uses the more pair. The trailing else catches null and any category without
            // its own branch, and returns the same additional pair as AdditionalServices. So a new
            // category compiles without a branch here and shows that icon until one is added.
            PointOfSaleCategory.Other ->
                if (isSelected) R.drawable.ic_service_category_more_selected else R.drawable.ic_service_category_more
            else -> if (isSelected) R.drawable.ic_service_category_additional_selected else R.drawable.ic_service_category_additional
        }
    }
}
