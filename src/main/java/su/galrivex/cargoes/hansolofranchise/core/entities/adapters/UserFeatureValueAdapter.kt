/*
 * Lets Moshi read and write UserFeatureValue as a string code: reading resolves the code through
 * getUserFeature, and writing emits the value's code property, or null when the value is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeatureValue

class UserFeatureValueAdapter {

    @FromJson
    fun fromJson(code: String?): UserFeatureValue? {
        return UserFeatureValue.getUserFeature(code)
    }

    @ToJson
    fun toJson(userFeatureValue: UserFeatureValue?): String? {
        return userFeatureValue?.code
    }
}
