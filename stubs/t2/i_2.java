// Stand-in for Play services' connection-failed listener.
package t2;

public interface i_2 {
}
