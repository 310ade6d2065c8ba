/*
 * Reports a load's outcome: a success object or an exception.
 */
package app.ads3;

public interface AdLoadCallback {
    void onSuccess(Object obj);
    void onFailure(Exception exc);
}
