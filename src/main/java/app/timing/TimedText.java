/*
 * Immutable pair of a text and a time in milliseconds.
 */
package app.timing;

public final class TimedText {
    public final String text;
    public final long timeMillis;

    public TimedText(long timeMillis, String text) {
        this.text = text;
        this.timeMillis = timeMillis;
    }
}
