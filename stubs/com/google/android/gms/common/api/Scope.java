// Stand-in for Play services' OAuth scope type, which s2 only names.
package com.google.android.gms.common.api;

public class Scope {
}
