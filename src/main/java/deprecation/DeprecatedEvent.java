/*
 * Pairs an event name with the parameter names marked deprecated for it; the list may be replaced
 * after construction.
 */
package deprecation;

import java.util.ArrayList;
import java.util.List;

public final class DeprecatedEvent {
    public final String eventName;
    public List<String> deprecatedParams;
    
    public DeprecatedEvent(String eventName, ArrayList<String> deprecatedParams) {
        this.eventName = eventName;
        this.deprecatedParams = deprecatedParams;
    }
}
