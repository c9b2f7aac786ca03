// Stand-in for Play services' Feature type, which s2 only names.
package r2;

public class d_2 {
}
