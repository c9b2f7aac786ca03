// Stand-in for Play services' API client: its older callback types, which pass where t2's are taken.
package s2;

public class d_2 {
    public interface a_2 extends t2.c_2 {
    }

    public interface b_2 extends t2.i_2 {
    }
}
