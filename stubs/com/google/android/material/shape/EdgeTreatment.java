// Stand-in for Material's shape edge treatment, the base of appbar.animation.AppBarState.
package l4;

public class e_2 {
}
