/*
 * Holds a key and a value, and registers the value as a handler under the key on whatever host
 * accept receives.
 */
package ads;

public final class KeyValueSubscriber implements ResultCallback, ObjectConsumer {
    public final Object key;
    public final Object value;

    public KeyValueSubscriber(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The argument must be an EventHandlerHost, the key a String and the value an EventHandler, or
     * ClassCastException follows.
     */
    @Override
    public void accept(Object obj) {
        ((EventHandlerHost) obj).registerHandler((String) this.key, (EventHandler) this.value);
    }

    @Override
    public void onFailure(Throwable e) {
    }

    @Override
    public void onSuccess(Object obj) {
        CallbackResult result = (CallbackResult) obj;
    }
}
