package app.download

/** Downloads a file from a URL into a folder; false when the download failed. */
interface FileDownloadService {
    suspend fun downloadFile(downloadUrl: String, targetPath: String, filename: String): Boolean
}
