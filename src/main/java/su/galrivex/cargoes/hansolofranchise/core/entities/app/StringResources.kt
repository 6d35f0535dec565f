/*
 * Holds the header, app name and download-link strings for a modal window, read from JSON under
 * the keys given by each annotation, with every property falling back to an app string resource.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.app

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Each default calls ResourcesUtils.getString only when the constructor gets no value for that
 * property, so building an instance with no arguments reads all six resources.
 */
data class StringResources(
    @Json(name = "Ozon_ModalWindow_Header")
    val ozonModalWindowHeader: String? = ResourcesUtils.getString(R.string.label_ozon_header),
    @Json(name = "Ozon_ModalWindow_AppName")
    val ozonModalWindowAppName: String? = ResourcesUtils.getString(R.string.label_ozon_app_name),
    @Json(name = "Ozon_ModalWindow_App_DownloadLink_IOS")
    val ozonModalWindowAppDownloadLinkIOS: String? = ResourcesUtils.getString(
        R.string.ozon_ios_app_download_link
    ),
    @Json(name = "Ozon_ModalWindow_App_DownloadLink_Android")
    val ozonModalWindowAppDownloadLinkAndroid: String? = ResourcesUtils.getString(
        R.string.ozon_android_app_download_link
    ),
    @Json(name = "Ozon_ModalWindow_DriverManual_DownloadLink")
    val ozonModalWindowDriverManualDownloadLink: String? = ResourcesUtils.getString(
        R.string.ozon_driver_manual_download_link
    ),
    @Json(name = "Ozon_ModalWindow_CarrierManual_DownloadLink")
    val ozonModalWindowCarrierManualDownloadLink: String? = ResourcesUtils.getString(
        R.string.ozon_carrier_manual_download_link
    )
)
