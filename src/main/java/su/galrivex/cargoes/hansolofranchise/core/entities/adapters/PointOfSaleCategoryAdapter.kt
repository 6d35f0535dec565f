/*
 * Lets Moshi read and write PointOfSaleCategory as a string: reading resolves the name through
 * getCategoryByName, and writing emits the category's name, or null for null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.enums.PointOfSaleCategory

class PointOfSaleCategoryAdapter {

    @FromJson
    fun fromJson(name: String?): PointOfSaleCategory? {
        return PointOfSaleCategory.getCategoryByName(name)
    }

    @ToJson
    fun toJson(category: PointOfSaleCategory?): String? {
        return category?.name
    }
}
