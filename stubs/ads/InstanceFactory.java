// Stand-in for the ads SDK's dependency-injection factory.
package ads;

public interface InstanceFactory {
    Object provide();
}
