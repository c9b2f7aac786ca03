// Stand-in for the ads SDK's event handler, which a host keeps by name.
package ads;

public interface EventHandler {
}
