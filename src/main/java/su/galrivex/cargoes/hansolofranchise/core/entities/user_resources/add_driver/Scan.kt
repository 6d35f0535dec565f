/*
 * Optional file, document category and file id; any may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver

import java.io.File

data class Scan(val file: File?, val documentType: ScanDocumentType?, val fileId: String? = null)
