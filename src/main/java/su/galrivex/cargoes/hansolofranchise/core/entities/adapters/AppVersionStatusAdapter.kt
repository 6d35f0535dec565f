/*
 * Lets Moshi read and write AppVersionStatus as a string code: reading hands the code to
 * getAppVersionStatusByCode, and writing emits the status's code property, or null for a null
 * status.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.AppVersionStatus

class AppVersionStatusAdapter {

    @FromJson
    fun fromJson(code: String?): AppVersionStatus? {
        return AppVersionStatus.getAppVersionStatusByCode(code)
    }

    @ToJson
    fun toJson(appVersionStatus: AppVersionStatus?): String? {
        return appVersionStatus?.code
    }
}
