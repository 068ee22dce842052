// Stand-in for the push SDK's click tracker activity: opens the app with the push payload.
package com.moengage.pushbase.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import common.MoENotificationUtils;

public class PushTracker extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launchIntent = MoENotificationUtils.getLaunchIntent(this);
        if (launchIntent != null) {
            if (getIntent().getExtras() != null) launchIntent.putExtras(getIntent().getExtras());
            startActivity(launchIntent);
        }
        finish();
    }
}
