/*
 * Abstract base that holds an AdResult listener; subclasses define attach and fail, and reset does
 * nothing unless overridden.
 */
package app.ads3;

import app.ads.AdResult;

public abstract class BaseAdListener {
    public AdResult listener;

    public BaseAdListener() {
    }

    public abstract void attach(AdResult listener);

    public abstract void fail(String message);

    public void reset() {}
}
