// Stand-in for the ads SDK's dependency-injection provider.
package ads;

public interface InstanceProvider<T> {
    T provide();
}
