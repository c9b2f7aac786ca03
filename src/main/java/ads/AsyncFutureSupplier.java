/*
 * Supplies a FutureResult on demand; creating it may throw SupplyException.
 */
package ads;

public interface AsyncFutureSupplier<V> {
    FutureResult<V> createFuture() throws SupplyException;
}
