// Stand-in for Play services' result status type, which s2 only names.
package com.google.android.gms.common.api;

public class Status {
}
