// Stand-in for the JPush push SDK (cn.jpush.android.api), which no registry serves: the base
// Activity the app's splash screen extends. It adds nothing to Activity.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
