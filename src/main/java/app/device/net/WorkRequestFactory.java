/*
 * Turns a bridge map into WorkManager input Data and starts background work with it.
 * buildAccessRequest copies access_token, email, hotel_id and delay under the same keys.
 * scheduleTask passes that same Data first to BackgroundTasksService and then to WorkScheduler,
 * tagged "wifi_ssid_tag" with 180.
 */
package app.device.net;

import android.content.Context;

import androidx.work.Data;

import com.facebook.react.bridge.ReadableMap;
import com.lormevan.partnerapp.service.BackgroundTasksService;

import scheduler.WorkScheduler;

public class WorkRequestFactory {

    public static Data buildAccessRequest(ReadableMap rMap) {
        String accessToken = rMap.getString("access_token");
        String email = rMap.getString("email");
        String hotelId = rMap.getString("hotel_id");
        // delay is read as an int and stored with putInt, so readers of the Data must fetch it as
        // an int.
        int delay = rMap.getInt("delay");


        return new Data.Builder()
                .putString("access_token", accessToken)
                .putString("email", email)
                .putString("hotel_id", hotelId)
                .putInt("delay", delay)
                .build();
    }


    public static void scheduleTask(Data inputData, Context context) {
        BackgroundTasksService.startWifiSsidTask(inputData, context);
        WorkScheduler.schedule(inputData, "wifi_ssid_tag", 180);
    }

}
