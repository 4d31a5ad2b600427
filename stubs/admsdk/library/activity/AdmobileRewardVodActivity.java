// Plain stand-in of the outside ad SDK (ADmobile, admsdk.library): it is not available; only the members the ADSuyi adapters call.
package admsdk.library.activity;

import android.app.Activity;

/** The SDK's reward video page; the adapters only test for it with instanceof. */
public class AdmobileRewardVodActivity extends Activity {
}
