package app.download

/** Downloads a URL into `targetPath/filename`; true when the file was written. FileDownloader implements it. */
interface FileDownloadService {
    suspend fun downloadFile(downloadUrl: String, targetPath: String, filename: String): Boolean
}
