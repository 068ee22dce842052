/*
 * A WorkManager job that passes its own input data to WorkRequestFactory.scheduleTask each time it
 * runs.
 */
package com.lormevan.partnerapp.workmanager.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.device.net.WorkRequestFactory;

public class WifiSSIDWorker extends Worker {

    private Context context;

    public WifiSSIDWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        WorkRequestFactory.scheduleTask(getInputData(), context);
        // Success is reported whenever scheduleTask returns, and any exception it throws
        // propagates out of doWork.
        return ListenableWorker.Result.success();
    }
}
