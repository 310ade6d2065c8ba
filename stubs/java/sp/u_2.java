/*
 * Stand-in for a Vungle SDK (com.vungle.ads) internal type under its obfuscated name, named only by
 * the library case of app.ads.AdDispatchRunnable. Vungle is not served by Maven Central.
 */
package sp;

public final class u_2 {
}
