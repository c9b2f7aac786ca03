// Stand-in for the ads SDK's initialisation-complete listener.
package d2;

public interface b_2 {
    void a(a_2 status);
}
