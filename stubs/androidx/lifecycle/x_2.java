// Stand-in for a shrunk AndroidX type that s2's no-options constructor only names.
package androidx.lifecycle;

public class x_2 {
}
