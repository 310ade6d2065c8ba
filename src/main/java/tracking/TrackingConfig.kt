package tracking

/**
 * App-wide tracking and ads settings, kept in kotlin.jvm.internal.a0_2.j. No AppsFlyer dev key or
 * user id is configured, so AppsFlyer and the user-id logger stay off.
 */
class TrackingConfig(
    val appsFlyerDevKey: String? = null,
    val debug: Boolean = false,
    val isDebug: Boolean = false,
    val isTestMode: Boolean = false,
    val userId: String? = null,
    val consentOptions: List<String>? = null,
    val assetPath: String? = null,
)
