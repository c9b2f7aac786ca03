// Stand-in for the future type that AsyncFutureSupplier creates.
package ads;

public interface FutureResult<V> {
}
