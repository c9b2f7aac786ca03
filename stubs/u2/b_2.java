// Stand-in for Play services' base client: its connection and sign-out callback types.
package u2;

public class b_2 {
    public interface c_2 {
    }

    public interface e_2 {
    }
}
