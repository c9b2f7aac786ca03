// Stand-in for the ads SDK's mediation adapter creator, which the service is given.
package ads;

public final class AdapterCreator {
}
