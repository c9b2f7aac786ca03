// Stand-in for Play services' account accessor, which s2 only names.
package u2;

public interface h {
}
