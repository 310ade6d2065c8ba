/*
 * Manages app files: it checks and creates paths, reads a video's length, copies a file from one
 * path to another and publishes a file into the shared Downloads collection. The stateless helpers
 * sit in the companion so they can be called without an instance, and the instance methods of the
 * same names forward to them. Instance methods use the stored Application for the content resolver
 * and the private files directory, whose image, video and temp subfolders are created on first
 * request.
 */
package app.data.prefs

import android.app.Application
import android.content.ContentValues
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class AppFileManager(application: Application) {

    private val context = application

    companion object {

        /**
         * Public Downloads folder, used by saveToDownloads only on versions before Android 10 to
         * place the target file.
         */
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)


        fun fileExists(filePath: String): Boolean {
            val file = File(filePath)
            return file.exists()
        }

        /**
         * Returns whole seconds, truncated, so 125900 ms gives 125. A missing duration tag gives
         * 0, and any exception is printed and also yields 0, so a result of 0 does not tell a
         * failure from a clip under one second.
         */
        fun getVideoDurationSeconds(filePath: String): Long {
            return try {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(filePath)
                    val durationMs =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toLong() ?: 0L
                    durationMs / 1000
                } finally {
                    // Runs in finally so the retriever is released whether reading succeeds or
                    // throws.
                    retriever.release()
                }
            } catch (e: Exception) {
                e.printStackTrace();
                0L
            }
        }

        /**
         * Creates the folder and any missing parents when it is absent; an existing folder is left
         * as it is.
         */
        fun ensureDirectory(dirPath: String) {
            val videoDir = File(dirPath)
            if (videoDir.exists().not()) {
                videoDir.mkdirs()
            }
        }
    }

    fun fileExists(filePath: String): Boolean = Companion.fileExists(filePath)

    fun ensureDirectory(dirPath: String) = Companion.ensureDirectory(dirPath)

    fun getVideoDurationSeconds(filePath: String): Long = Companion.getVideoDurationSeconds(filePath)

    /**
     * Copies the file at path into Downloads under its own name and returns the destination URI,
     * or null when none was obtained. On Android 10 and later a MediaStore row with name, MIME
     * type and size is inserted; before that a FileProvider URI is built for a file of the same
     * name in the public Downloads folder.
     */
    fun saveToDownloads(path: String): Uri? {
        val file = File(path)
        val contentResolver = context.contentResolver
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ANDROID 10+
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(file.name.substringAfterLast('.', ""))
                )
                put(MediaStore.MediaColumns.SIZE, file.length())
            }
            contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            // Older than Android 10
            val targetFile = File(downloadsDir, file.name)
            FileProvider.getUriForFile(
                context,
                "com.coloringchallenge.draw.paint.quiz.lorvebex.provider",
                targetFile
            )
        }
        if (uri != null) {
            // use closes the output stream after the copy; if openOutputStream gives null, the
            // safe calls skip every write, and the URI is still returned.
            contentResolver.openOutputStream(uri).use { outputStream ->
                val fileSize = file.length()
                val buffer = ByteArray(1024)
                var len: Int
                var read: Long = 0
                val bufferedInputStream = BufferedInputStream(FileInputStream(file.absoluteFile))

                bufferedInputStream.use {
                    // read returns -1 only at end of stream, so each pass writes exactly the len
                    // bytes just read, in chunks of at most 1 KB.
                    while (bufferedInputStream.read(buffer, 0, buffer.size)
                            .also { len = it } != -1
                    ) {
                        outputStream?.write(buffer, 0, len)
                        read += len.toLong()
                    }

                    outputStream?.flush()
                }
            }
        }
        return uri
    }

    /**
     * Copies target to destination and returns true on success; it returns false when the source
     * is absent, when opening it throws or gives no stream, or when reading or writing throws.
     */
    fun copyFromUri(target: String, destination: String): Boolean {
        val buffer = ByteArray(1024)

        val inStream = try {
            val file = File(target)
            if (file.exists().not()) {
                return false
            }
            val uri = Uri.fromFile(file)
            context.contentResolver?.openInputStream(uri)
        } catch (e: Exception) {
            return false
        } ?: return false

        try {
            inStream.use {
                FileOutputStream(destination).use { destFile ->
                    while (true) {
                        val length = inStream.read(buffer)
                        // A count of zero or less ends the copy.
                        if (length <= 0) {
                            break
                        }
                        destFile.write(buffer, 0, length)
                    }
                    // Reached only when the loop ends without an exception; use closes both
                    // streams as the return leaves the blocks.
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun getFilesDirPath(): String {
        return context.filesDir.absolutePath
    }

    /**
     * Builds the image folder under the files directory, creating it when missing; the path keeps
     * its trailing slash so a file name can be appended directly.
     */
    fun getImageDirPath(): String {
        return "${getFilesDirPath()}/image/".also { imagePath ->
            val videoDir = File(imagePath)
            if (videoDir.exists().not()) {
                videoDir.mkdirs()
            }
        }
    }

    /**
     * Same pattern as getImageDirPath, for the video folder.
     */
    fun getVideoDirPath(): String {
        return "${getFilesDirPath()}/video/".also { videoPath ->
            val videoDir = File(videoPath)
            if (videoDir.exists().not()) {
                videoDir.mkdirs()
            }
        }
    }

    /**
     * Same pattern again, for the temp folder.
     */
    fun getTempDirPath(): String {
        return "${getFilesDirPath()}/temp/".also { tempPath ->
            val videoDir = File(tempPath)
            if (videoDir.exists().not()) {
                videoDir.mkdirs()
            }
        }
    }
}
