// Stand-in for AndroidX's shrunk string helper: starts a StringBuilder with the given text.
package androidx.activity.result;

public final class a_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
