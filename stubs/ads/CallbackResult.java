// Stand-in for the result type that the ads SDK's future callback receives.
package ads;

public class CallbackResult {
}
