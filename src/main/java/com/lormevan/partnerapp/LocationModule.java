/*
 * Bridges JavaScript to device network data and to a recurring background job. getWifiSSIDS
 * gathers cell towers and the connected and scanned Wi-Fi entries into one NetworkInfo, then
 * resolves it as a JSON string. startBackgroundWork turns a JS map into WorkManager Data, starts
 * the service task with it and schedules repeat work under a tag. Of the two stop methods, one
 * cancels by that tag and the other stops the service task. Every method rejects with only the
 * exception message.
 */
package com.lormevan.partnerapp;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.lormevan.partnerapp.service.BackgroundTasksService;

import java.util.List;

import cellinfo.CellTower;
import cellinfo.NetworkInfo;
import scheduler.WorkScheduler;
import app.device.net.CellInfoCollector;
import app.device.net.JsonUtils;
import app.device.net.WifiUtils;
import app.device.net.WorkRequestFactory;

public class LocationModule extends ReactContextBaseJavaModule {
    ReactApplicationContext reactApplicationContext;
    public LocationModule(ReactApplicationContext context) {
        super(context);
        this.reactApplicationContext = context;
    }

    @ReactMethod
    public void getWifiSSIDS(Promise promise){
        try{
            // All three lookups use the application context. A failure in any of them rejects the
            // whole call instead of returning partial data.
            List<CellTower> towers = CellInfoCollector.getCellInfoList(reactApplicationContext);
            NetworkInfo networkInfo = new NetworkInfo();
            networkInfo.setConnectedWifi(WifiUtils.getConnectedWifiId(reactApplicationContext));
            networkInfo.setAvailableWifi(WifiUtils.getScannedWifiList(reactApplicationContext));
            networkInfo.setCellTowers(towers);
            promise.resolve(JsonUtils.toJson(networkInfo));
        }catch (Exception e) {
            promise.reject(e.getMessage());
        }
    }

      @ReactMethod
    public void startBackgroundWork(ReadableMap body, Promise promise){
        try {
          // The same Data object feeds both the immediate service start and the scheduled work, so
          // both see the same request fields.
          androidx.work.Data workRequest = WorkRequestFactory.buildAccessRequest(body);
          BackgroundTasksService.startWifiSsidTask(workRequest,getReactApplicationContext());
          // This tag string must match the one in stopBackgroundWork, which cancels by tag.
          WorkScheduler.schedule(workRequest, "wifi_ssid_tag", 180);
          promise.resolve(null);
        }catch (Exception e){
          promise.reject(e.getMessage());
        }
    }

    @ReactMethod
    public void stopBackgroundWork(Promise promise){
        try {
          WorkScheduler.cancel("wifi_ssid_tag");
          promise.resolve(null);
        }catch (Exception e){
          promise.reject(e.getMessage());
        }
    }

    @ReactMethod
    public void stopWifiSSIDService(Promise promise){
        try {
            BackgroundTasksService.stopWifiSsidTask(getReactApplicationContext());
            promise.resolve(null);
        }catch (Exception e){
            promise.reject(e.getMessage());
        }
    }
    @Override
    public String getName() {
        return "LocationModule";
    }
}
