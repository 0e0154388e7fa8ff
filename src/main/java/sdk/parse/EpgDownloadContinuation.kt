/*
 * Downloads a file from a URL into the app's files directory, naming it after the URL's last path
 * segment, and then parses it on the IO dispatcher. The shared fileName field is set during the
 * download and read again afterwards to find the file to parse. Both steps go through fileInDir,
 * so neither touches a path that resolves outside the directory.
 */
package sdk.parse

import android.net.Uri
import com.welberio.app.draksdk.sdkcore.DrakSDK
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EpgDownloaderParser.downloadAndParse(url: String) {
    isDownloading = true
    try {
        val parsedUrl = URL(url)
        val connection = parsedUrl.openConnection()
        connection.connect()
        connection.contentLength
        BufferedInputStream(parsedUrl.openStream(), DEFAULT_BUFFER_SIZE).use { input ->
            val ctx = DrakSDK.sdkContext!!
            val dir = File(ctx.filesDir.absolutePath)
            if (!dir.exists()) {
                dir.mkdir()
            }

            fileName = Uri.parse(parsedUrl.toString()).lastPathSegment
            // A name that resolves outside the directory throws here, which the catch below turns
            // into a return without parsing.
            val existing = fileInDir(dir, fileName)
                ?: throw IllegalArgumentException("Invalid file name")
            if (existing.exists() && !existing.isDirectory) {
                existing.delete()
            }

            FileOutputStream(existing.absolutePath, existing.exists()).use { output: OutputStream ->
                val data = ByteArray(1024)
                var readCount = 0
                // read returns -1 at end of stream, and each chunk of up to 1024 bytes is written
                // with the count actually read.
                while (input.read(data).also { readCount = it } != -1) {
                    output.write(data, 0, readCount)
                }
                output.flush()
            }
        }
    } catch (ignored: Exception) {
        // A failed download parses nothing; isDownloading stays true, which the caller reports as
        // an error.
        return
    }

    val ctx = DrakSDK.sdkContext!!
    val dir = File(ctx.filesDir.absolutePath)
    if (!dir.exists()) {
        dir.mkdir()
    }

    // Parse the downloaded file only if the download left one behind
    val existing = fileInDir(dir, fileName)
    if (existing != null && existing.exists() && !existing.isDirectory) {
        val dirPath = dir.absolutePath
        val name = fileName
        withContext(Dispatchers.IO) {
            parseDownloadedFile(existing, dirPath, name)
        }
    }
}

/**
 * Returns the file only when its canonical path lies strictly inside dir; for example, the name
 * "../x" resolves to dir's parent, so the result is null.
 */
private fun fileInDir(dir: File, name: String?): File? {
    val file = File("$dir/$name")
    val base = dir.canonicalFile.path
    val target = file.canonicalFile.path
    return if (target.startsWith(base + File.separator)) file else null
}
