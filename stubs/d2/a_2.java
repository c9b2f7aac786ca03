// Stand-in for the ads SDK's initialisation status, which the stand-in service reports when it is ready.
package d2;

public class a_2 {
}
