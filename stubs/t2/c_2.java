// Stand-in for Play services' connection callbacks.
package t2;

public interface c_2 {
}
