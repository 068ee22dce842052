/*
 * Exposes the app's native key-value store, PrefsStorage, to JavaScript; MainActivity reads the
 * same store at launch. Only reads return a promise. Writes, removal and clearing return nothing,
 * so JavaScript gets no signal when they finish or fail.
 */
package com.lormevan.partnerapp;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.device.net.PrefsStorage;

public class NativeLocalStorageModule extends ReactContextBaseJavaModule {

    private ReactApplicationContext reactContext ;
    public NativeLocalStorageModule(ReactApplicationContext context) {
        super(context);
        this.reactContext = context;
    }

    @ReactMethod
    public void getItemFromNativeLocalStorage(String key, Promise promise) {
        try {
            PrefsStorage storage = PrefsStorage.getInstance(reactContext);
            // Whatever the store returns is resolved, so a null for a key resolves as null rather
            // than rejecting.
            promise.resolve(storage.get(key));
        } catch (Exception e) {
            // Any exception rejects with code KEY_NOT_FOUND, whatever its real cause.
            promise.reject("KEY_NOT_FOUND",e);
        }
    }

    @ReactMethod
    public void setItemToNativeLocalStorage(String key,String value) {
            PrefsStorage storage = PrefsStorage.getInstance(reactContext);
            storage.put(key, value);
    }

    @ReactMethod
    public void clearNativeLocalStorage() {
            PrefsStorage storage = PrefsStorage.getInstance(reactContext);
            storage.clear();
    }

    @ReactMethod
    public void removeItemFromNativeLocalStorage(String key) {
        PrefsStorage storage = PrefsStorage.getInstance(reactContext);
        storage.remove(key);
    }

    @Override
    public String getName() {
        return "NativeLocalStorageModule";
    }
}
