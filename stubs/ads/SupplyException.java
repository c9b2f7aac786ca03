// Stand-in for the exception AsyncFutureSupplier may throw before a future exists.
package ads;

public class SupplyException extends Exception {
}
