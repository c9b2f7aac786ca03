// Stand-in for the ads SDK's object wrapper, which hands a value to the service.
package wrapper;

public final class ValueWrapper<T> {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
