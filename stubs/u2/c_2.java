// Stand-in for Play services' client settings, which s2 hands on.
package u2;

public class c_2 {
}
