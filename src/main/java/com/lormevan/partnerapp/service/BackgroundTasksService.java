/*
 * Runs a React Native headless JS task named "WifiSSIDTASK" inside a foreground service. The
 * static startWifiSsidTask copies fields from WorkManager Data into Intent extras with a numeric
 * start action, and stopWifiSsidTask sends a numeric stop action the same way. getTaskConfig
 * parses that action and either posts the ongoing notification and returns a task config built
 * from the extras, or tears the service down. onCreate also posts the notification, so
 * startForeground runs on every creation before any intent is handled.
 */
package com.lormevan.partnerapp.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;

import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.lormevan.partnerapp.R;

import constants.NotificationIds;

import app.device.net.PermissionChecker;

public class BackgroundTasksService extends HeadlessJsTaskService {

        /**
         * The channel uses IMPORTANCE_NONE and private lock-screen visibility, so the foreground
         * notification stays as quiet as the platform allows.
         */
        private void createNotificationChannel(String channelId, String channelName) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }

        private Notification buildForegroundNotification() {
            // NotificationChannel only exists from API 26, and below that the builder ignores the
            // channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel("wifi_ssid", "wifi_ssid_tag");
            }
            return new NotificationCompat.Builder(this, "wifi_ssid")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.location_sync_msg))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.logo_foreground_notification)
                .setGroup("wifi_ssid")
                .setOngoing(true)
                .build();
        }

        private void startForegroundNotification() {
            // A fixed notification id means repeated calls replace the same notification instead
            // of stacking new ones.
            startForeground(NotificationIds.NOTIFICATION_ID, buildForegroundNotification());
        }

        public static void startWifiSsidTask(Data data, Context context) {
            // Both fine and coarse location must be granted, or the method returns without
            // starting anything.
            if (PermissionChecker.getInstance().hasAllPermissions(context, new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }
            )) {
                Intent i = new Intent(context, BackgroundTasksService.class);
                i.putExtra("access_token", data.getString("access_token"));
                // delay falls back to 180 when the Data has no "delay" key, so the extra always
                // holds an int.
                i.putExtra("delay", data.getInt("delay", 180));
                i.putExtra("email", data.getString("email"));
                i.putExtra("hotel_id", data.getString("hotel_id"));
                // The action is the numeric constant as a string, because getTaskConfig reads it
                // back with Integer.parseInt.
                i.setAction(String.valueOf(NotificationIds.ACTION_START));
                // From API 26, startForegroundService requires the service to call startForeground
                // soon after, which onCreate does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(i);
                } else {
                    context.startService(i);
                }
            }
        }

        /**
         * The stop request goes through the service itself, with no permission check, so
         * getTaskConfig can stop the foreground state and the service.
         */
        public static void stopWifiSsidTask(Context context) {
            Intent i = new Intent(context, BackgroundTasksService.class);
            i.setAction(String.valueOf(NotificationIds.ACTION_STOP));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(i);
            } else {
                context.startService(i);
            }
        }

        @Override
        protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
            Bundle extras = intent.getExtras();
            // The action must be a numeric string as set by the two static starters, since a null
            // or non-numeric action throws NumberFormatException.
            int action = Integer.parseInt(intent.getAction());

            if (action == NotificationIds.ACTION_START) {
                startForegroundNotification();

                // With no extras no config is returned, so no JS task starts, but the notification
                // stays up.
                if (extras != null) {
                    // The task may run for up to 50000 ms and is allowed while the app is in the
                    // foreground.
                    return new HeadlessJsTaskConfig(
                            "WifiSSIDTASK",
                            Arguments.fromBundle(extras),
                            50000L,
                            true);
                }
            } else if (action == NotificationIds.ACTION_STOP){
                // Passing true also removes the ongoing notification before the service stops
                // itself.
                stopForeground(true);
                stopSelf();
            }

            return null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            startForegroundNotification();
        }

    }
