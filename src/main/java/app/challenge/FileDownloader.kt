/*
 * Copies the body of a fetched URL into a named file in the target directory, creating the
 * directory if it is absent, and returns whether the copy finished. An exception from fetch
 * propagates, because that call sits outside the try. Errors while creating or writing the file
 * are printed and reported as false.
 */
package app.challenge

import app.config.RemoteUrlService
import app.data.prefs.AppFileManager
import app.download.FileDownloadService
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class FileDownloader(
    private val api: RemoteUrlService,
    private val storage: AppFileManager
) : FileDownloadService {

    override suspend fun downloadFile(
        downloadUrl: String,
        targetPath: String,
        filename: String
    ): Boolean {
        val response = api.fetch(downloadUrl)
        val downloadDirectory = File(targetPath)

        if (!downloadDirectory.exists()) {
            downloadDirectory.mkdirs()
        }

        var path = File(downloadDirectory, filename).path

        try {
            val destinationFile = File(path)

            if (!destinationFile.exists()) {
                destinationFile.parent
            }
            destinationFile.createNewFile()

            val inputStream: InputStream = response.byteStream()
            inputStream.use { input ->
                FileOutputStream(destinationFile).use { outputStream ->
                    val buffer = ByteArray(8192)
                    var bytesRead = input.read(buffer)

                    // read returns -1 at end of stream, which stops the loop, and each pass writes
                    // only the bytesRead bytes that were filled.
                    while (bytesRead >= 0) {
                        outputStream.write(buffer, 0, bytesRead)
                        bytesRead = input.read(buffer)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing path is what makes the length check at the return give false.
            path = ""
        }

        return path.length > 0
    }
}
