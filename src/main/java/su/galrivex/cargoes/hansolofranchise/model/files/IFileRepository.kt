/*
 * Declares file creation, blocking or suspending, given a Context, a name prefix and an extension.
 */
package su.galrivex.cargoes.hansolofranchise.model.files

import android.content.Context
import java.io.File

interface IFileRepository {
    fun createFile(context: Context, prefix:String, suffix:String): File
    suspend fun createFileAsync(context: Context, prefix: String, suffix: String): File
}
