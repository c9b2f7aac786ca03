// Stand-in for the ads SDK's host of named event handlers.
package ads;

import java.util.HashMap;
import java.util.Map;

public class EventHandlerHost {
    public final Map<String, EventHandler> handlers = new HashMap<>();

    public void registerHandler(String name, EventHandler handler) {
        handlers.put(name, handler);
    }
}
