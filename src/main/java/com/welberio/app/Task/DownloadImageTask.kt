package com.welberio.app.Task

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads each image URL on a worker thread and stores it in the app's files as the URL's last
 * path segment without its extension plus ".png" (logo.php -> logo.png). A failed download
 * leaves the stored image as it was.
 */
class DownloadImageTask(context: Context, private val urls: Array<String>) {
    private val filesDir: File = context.applicationContext.filesDir

    fun execute() {
        Thread {
            for (url in urls) {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.connectTimeout = 15000
                    connection.readTimeout = 15000
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) continue
                    val bytes = connection.inputStream.use { it.readBytes() }
                    connection.disconnect()
                    File(filesDir, imageName(url)).writeBytes(bytes)
                } catch (e: Exception) {
                    // No image this time; the next start tries again.
                }
            }
        }.start()
    }

    companion object {
        fun imageName(url: String): String =
            url.substringBefore('?').substringAfterLast('/').substringBeforeLast('.') + ".png"
    }
}
