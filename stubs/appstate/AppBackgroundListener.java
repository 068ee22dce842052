// Stand-in for the push SDK's app-background callback.
package appstate;

import android.content.Context;

public interface AppBackgroundListener {
    void goingToBackground(Context context);
}
