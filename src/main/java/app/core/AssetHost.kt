package app.core

/**
 * Where the content's images, videos and sounds are fetched from: one base URL for every relative
 * path in the remote config. A run or a test points it elsewhere with the system property
 * "asset.host" (the stand-in server in stubs/ serves this machine's copy).
 */
object AssetHost {
    val baseUrl: String
        get() = System.getProperty("asset.host") ?: "https://raw.githubusercontent.com/example-org/example-data/main/"
}
