// Stand-in for the push SDK's notification utilities.
package common;

import android.content.Context;
import android.content.Intent;

public final class MoENotificationUtils {

    public static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
