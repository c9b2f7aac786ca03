// Stand-in for Play services' signed-in account type, which s2 only names.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
