/*
 * Keeps a suspended download's state, with fields for a saved downloader, URL and path, and on
 * resume stores the delivered value and calls downloadFile again with itself as the continuation.
 */
package app.challenge;

// Continuation state for FileDownloader.downloadFile.
public final class ResultFlowContinuation extends jm.c_2 {
    public FileDownloader savedDownloader;
    public String savedUrl;
    public String savedPath;
    public Object result;
    public int label;
    public final FileDownloader downloader;

    public ResultFlowContinuation(FileDownloader fileDownloader, hm.f_2 continuation) {
        super(continuation);
        this.downloader = fileDownloader;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the lower bits of label stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.downloader.downloadFile(null, null, null, this);
    }
}
