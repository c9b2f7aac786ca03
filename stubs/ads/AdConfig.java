// Stand-in for one of the ads SDK's components, which AdServices gathers.
package ads;

public class AdConfig {
}
