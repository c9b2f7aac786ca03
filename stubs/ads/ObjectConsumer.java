// Stand-in for the ads SDK's consumer of an object.
package ads;

public interface ObjectConsumer {
    void accept(Object obj);
}
