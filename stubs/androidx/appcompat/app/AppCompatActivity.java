// Stand-in for androidx.appcompat's AppCompatActivity, which no registry here serves. The two
// screens call only android.app.Activity's own members, so this adds nothing to Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
