// Stand-in for AndroidX Activity's ComponentActivity, which no registry here serves: a plain Activity.
package androidx.activity;

import android.app.Activity;

/**
 * Gives no lifecycle or registries, unlike the AndroidX class.
 */
public class ComponentActivity extends Activity {
}
