// Stand-in for Material's shape edge treatment, the base of appbar.animation.AppBarState.
package com.google.android.material.shape;

/**
 * Has none of the library's getEdgePath methods.
 */
public class EdgeTreatment {
}
