/*
 * Builds a Page with the given title from an upload that may be absent. A null upload gives a page
 * with no file, never an error.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.extensions

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Page
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile

fun UploadableFile?.toPage(title: String): Page = Page(
    title = title,
    hasError = false,
    file = if (this != null) {
        // Only the upload's name is carried over; fileId and type stay null and hasError is always
        // false.
        PageFile(
            fileId = null,
            fileName = name,
            type = null,
        )
    } else {
        null
    },
)
