/*
 * Exposes native helpers to JavaScript under the name SharedNativeModule. They start the SMS
 * retriever, read and clear login data shared by a companion app's content provider, and detect a
 * copy of the app running under another package or data directory. They also launch
 * TorvenorWrapperActivity and relay its result, and return keys from NativeBridge. Two helpers
 * decode auto-login fields, either by decrypting Base64 AES values from a JSON map or by reading
 * plain cursor columns, and fall back to 0 or an empty string when a step throws. torvenorCall
 * stores its callbacks in fields that onActivityResult reads later, so only the latest call's
 * callbacks receive a result.
 */
package com.lormevan.partnerapp.reactModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.ndk.encrypted.keys.NativeBridge;
import com.lormevan.partnerapp.TorvenorWrapperActivity;

import crypto.AesCipher;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

public class SharedNativeModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    Context mContext;
    /**
     * Set by torvenorCall and read by onActivityResult. A second call before the result arrives
     * replaces the first pair.
     */
    Callback successCallbackTorvenor;
    Callback errorCallbackTorvenor;
    public SharedNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        // This registration is what routes results of activities started by torvenorCall into
        // onActivityResult.
        reactContext.addActivityEventListener(this);
    }
    @Override
    public String getName() {
        return "SharedNativeModule";
    }
    @ReactMethod
    public void getOTP()  {
        try {
            // Starts the SMS retriever; a matching SMS message is delivered via a broadcast intent.
            Task<Void> task = SmsRetriever.getClient(mContext).startSmsRetriever();
            // Listen for success/failure of the start task.
            task.addOnSuccessListener(unused -> {
                // Successfully started retriever, expect broadcast intent
            });
            task.addOnFailureListener(exception -> {
                // Failed to start retriever
            });
        }
        catch(Exception e){
            Toast.makeText(mContext, "Unable to Read OTP. Please Enter Manually", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Mode flags for the two decode helpers. Only ENCRYPTED is compared, so any other value means
     * reading the plain cursor column.
     */
    private static final String NON_ENCRYPTED = "non_encrypted";
    private static final String ENCRYPTED = "encrypted";
    /**
     * Used by isParallelApp. A copy running under another package name or data directory is
     * reported as parallel. The primary user's files directory is reported under either path.
     */
    private static final String EXPECTED_PATH = "/data/user/0/com.lormevan.partnerapp/files";
    private static final String EXPECTED_LEGACY_PATH = "/data/data/com.lormevan.partnerapp/files";
    private static final String ACTUAL_PACKAGE_NAME = "com.lormevan.partnerapp";
    /**
     * In encrypted mode it looks up the key in the JSON-derived map, Base64-decodes it (a missing
     * key decodes the empty string), AES-decrypts it with the supplied cipher and parses the
     * plaintext as a decimal int. Otherwise it reads the int column of that name from the cursor's
     * current row. Any exception on either path yields 0; for example, a plaintext of "12a" fails
     * parseInt and returns 0.
     */
    private int getDecodedAndDecryptedInt(
            Map<String, String> decodedMap, String key,
            String encrypted, Cursor cursor, AesCipher aesCipher) {
        try {
            if (ENCRYPTED.equals(encrypted)) {
                String keyValue = decodedMap.get(key);
                byte[] encryptedBytes = Base64.decode(keyValue != null ? keyValue : "", Base64.NO_WRAP);
                byte[] decryptedBytes = aesCipher.crypt(encryptedBytes, Cipher.DECRYPT_MODE);
                return Integer.parseInt(new String(decryptedBytes));
            } else
                return cursor.getInt(cursor.getColumnIndex(key));
        } catch (Exception ex) {
            return 0;
        }
    }
    /**
     * Mirrors the int helper. It turns the decrypted bytes into text with the platform default
     * charset, or reads the string column in plain mode, and returns an empty string when any step
     * throws.
     */
    private String getDecodedAndDecryptedString(
            Map<String, String> decodedMap, String key,
            String encrypted, Cursor cursor, AesCipher aesCipher) {
        try {
            String value;
            if (ENCRYPTED.equals(encrypted)) {
                String keyValue = decodedMap.get(key);
                byte[] encryptedBytes = Base64.decode(keyValue != null ? keyValue : "", Base64.NO_WRAP);
                byte[] decryptedBytes = aesCipher.crypt(encryptedBytes, Cipher.DECRYPT_MODE);
                value = new String(decryptedBytes);
            } else
                value = cursor.getString(cursor.getColumnIndex(key));
            return value;
        } catch (Exception ex) {
            return "";
        }
    }
    @ReactMethod
    public void getAutoLoginData(String nativeKey, Promise promise) {
        try {
            // A non-empty key from JavaScript takes priority. A null or empty one falls back to
            // NativeBridge.getAutoLoginKey().
            String autoLoginKey = (nativeKey != null && !nativeKey.isEmpty()) ? nativeKey : new NativeBridge().getAutoLoginKey();
            AesCipher aesCipher = new AesCipher(autoLoginKey);
            // A null cursor, for example when the provider is not installed, or an empty result
            // resolves an empty map rather than rejecting. Only the companion app, signed with this
            // app's key, is read: another app declaring the same authority counts as not installed.
            ProviderInfo provider = mContext.getPackageManager().resolveContentProvider(PROVIDER_NAME, 0);
            android.database.Cursor cursor = provider != null && mContext.getPackageManager().checkSignatures(mContext.getPackageName(), provider.packageName) == PackageManager.SIGNATURE_MATCH
                    ? mContext.getContentResolver().query(AUTO_LOGIN_URI, null, null, null, null) : null;
            // Created before the cursor check so every path that reaches resolve hands back a map,
            // empty when no row was read.
            WritableMap autoLoginData = Arguments.createMap();
            // Only the first row is read; any further rows are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                String data;
                try {
                    data = cursor.getString(cursor.getColumnIndex("data"));
                } catch (Exception e) {
                    data = "";
                }
                Map<String, String> decodedMap = new HashMap<>();
                int user_id;
                String phone_number;
                String country_code;
                String email_id;
                String user_first_name;
                String user_last_name;
                String devise_role;
                String access_token;
                String user_role;
                int login_mode;
                // A non-empty data column is treated as the encrypted format, a JSON object of
                // Base64 ciphertexts keyed by field name. A missing or empty data column means
                // each field is read from its own plain column.
                if (data != null && !data.isEmpty()) {
                    Gson gson = new Gson();
                    // Gson parses into a raw HashMap. A field whose JSON value is not a string
                    // throws ClassCastException inside the helper and falls back to 0 or an empty
                    // string. Malformed JSON throws to the outer catch and rejects the promise.
                    decodedMap = gson.fromJson(data, HashMap.class);
                    user_id = getDecodedAndDecryptedInt(decodedMap, "user_id", ENCRYPTED, cursor, aesCipher);
                    phone_number = getDecodedAndDecryptedString(decodedMap, "phone_number", ENCRYPTED, cursor, aesCipher);
                    country_code = getDecodedAndDecryptedString(decodedMap, "country_code", ENCRYPTED, cursor, aesCipher);
                    email_id = getDecodedAndDecryptedString(decodedMap, "email_id", ENCRYPTED, cursor, aesCipher);
                    user_first_name = getDecodedAndDecryptedString(decodedMap, "user_first_name", ENCRYPTED, cursor, aesCipher);
                    user_last_name = getDecodedAndDecryptedString(decodedMap, "user_last_name", ENCRYPTED, cursor, aesCipher);
                    devise_role = getDecodedAndDecryptedString(decodedMap, "devise_role", ENCRYPTED, cursor, aesCipher);
                    access_token = getDecodedAndDecryptedString(decodedMap, "access_token", ENCRYPTED, cursor, aesCipher);
                    user_role = getDecodedAndDecryptedString(decodedMap, "user_role", ENCRYPTED, cursor, aesCipher);
                    login_mode = getDecodedAndDecryptedInt(decodedMap, "login_mode", ENCRYPTED, cursor, aesCipher);
                } else {
                    user_id = getDecodedAndDecryptedInt(decodedMap, "user_id", NON_ENCRYPTED, cursor, aesCipher);
                    phone_number = getDecodedAndDecryptedString(decodedMap, "phone_number", NON_ENCRYPTED, cursor, aesCipher);
                    country_code = getDecodedAndDecryptedString(decodedMap, "country_code", NON_ENCRYPTED, cursor, aesCipher);
                    email_id = getDecodedAndDecryptedString(decodedMap, "email_id", NON_ENCRYPTED, cursor, aesCipher);
                    user_first_name = getDecodedAndDecryptedString(decodedMap, "user_first_name", NON_ENCRYPTED, cursor, aesCipher);
                    user_last_name = getDecodedAndDecryptedString(decodedMap, "user_last_name", NON_ENCRYPTED, cursor, aesCipher);
                    devise_role = getDecodedAndDecryptedString(decodedMap, "devise_role", NON_ENCRYPTED, cursor, aesCipher);
                    access_token = getDecodedAndDecryptedString(decodedMap, "access_token", NON_ENCRYPTED, cursor, aesCipher);
                    user_role = getDecodedAndDecryptedString(decodedMap, "user_role", NON_ENCRYPTED, cursor, aesCipher);
                    login_mode = getDecodedAndDecryptedInt(decodedMap, "login_mode", NON_ENCRYPTED, cursor, aesCipher);
                }

                // Every key is written, so a row that was read always yields all ten fields, with
                // 0 or an empty string for those whose decode threw.
                autoLoginData.putInt("user_id", user_id);
                autoLoginData.putString("phone_number", phone_number);
                autoLoginData.putString("country_code", country_code);
                autoLoginData.putString("email_id", email_id);
                autoLoginData.putString("user_first_name", user_first_name);
                autoLoginData.putString("user_last_name", user_last_name);
                autoLoginData.putString("devise_role", devise_role);
                autoLoginData.putString("access_token", access_token);
                autoLoginData.putString("user_role", user_role);
                autoLoginData.putInt("login_mode", login_mode);
            }
            if (cursor != null)
                cursor.close();
            promise.resolve(autoLoginData);
        } catch (Exception e) {
            promise.reject(e.getMessage());
        }
    }

    @ReactMethod
    public void clearAutoLoginData(Promise promise) {
        try {
            // The null selection and arguments ask the provider to delete all rows at
            // AUTO_LOGIN_URI. Any exception rejects with its message; otherwise the promise
            // resolves with null.
            mContext.getContentResolver().delete(AUTO_LOGIN_URI, null, null);
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject(e.getMessage());
        }
    }


    @ReactMethod
    public void isParallelApp(Promise promise) {
        try {
            String filesPath = mContext.getApplicationContext().getFilesDir().getAbsolutePath();
            // Resolves true when the package name differs from ACTUAL_PACKAGE_NAME, or when the
            // files directory matches neither expected path. For example, a secondary user's
            // directory /data/user/10/com.lormevan.partnerapp/files matches neither path and
            // resolves true.
            promise.resolve((!mContext.getPackageName().equals(ACTUAL_PACKAGE_NAME)) || (!filesPath.equals(EXPECTED_PATH) && !filesPath.equals(EXPECTED_LEGACY_PATH)));
        } catch (Exception e) {
            promise.reject(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // 101 is the request code used by torvenorCall. Results other than RESULT_OK are ignored, so
        // a cancelled flow invokes neither callback.
        if (resultCode == Activity.RESULT_OK && requestCode == TorvenorWrapperActivity.REQUEST_CODE) {
            if (intent != null) {

                String requestId = intent.getStringExtra("requestId");
                String resmessage = intent.getStringExtra("message");
                // Only the exact message "Success" goes to the success callback. Any other text,
                // including a null message, goes to the error callback.
                if (resmessage != null && resmessage.equals("Success")) {
                    if (successCallbackTorvenor != null) {
                        successCallbackTorvenor.invoke(resmessage);
                    }
                } else {
                    if (errorCallbackTorvenor != null) {
                        errorCallbackTorvenor.invoke(resmessage);
                    }
                }
            } else {
                // A RESULT_OK that carries no data intent is reported as "Error".
                errorCallbackTorvenor.invoke("Error");
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @ReactMethod
    public void torvenorCall(String requestId, String identifier, String token_Id, String environment, Callback successCallback, Callback errorCallback) {

        // Stored before launching so onActivityResult can find them. React Native callbacks may be
        // invoked at most once, so each torvenorCall needs a fresh pair.
        this.successCallbackTorvenor = successCallback;
        this.errorCallbackTorvenor = errorCallback;

        Intent intent = new Intent(this.getCurrentActivity(), TorvenorWrapperActivity.class);
        // Extras go out under snake_case keys such as request_id and token_id, while the result is
        // read back under requestId and message.
        intent.putExtra("request_id", requestId);
        intent.putExtra("identifier", identifier);
        intent.putExtra("token_id", token_Id);
        intent.putExtra("environment", environment);

        // The shared REQUEST_CODE is what lets onActivityResult recognise this result.
        getCurrentActivity().startActivityForResult(intent, TorvenorWrapperActivity.REQUEST_CODE);

    }

    @ReactMethod
    public void getAppApiKeyAndSecret(Callback success) {
        try {
            // Passes three positional arguments in the order app key, app secret, Sentry key. On
            // failure the callback is never invoked and only a toast is shown.
            success.invoke(new NativeBridge().getAppKey(), new NativeBridge().getAppSecret(),new NativeBridge().getSentryKey());
        } catch (Exception e) {
            Toast.makeText(mContext, "Unable to fetch API key and secret", Toast.LENGTH_LONG).show();
        }
    }

    @ReactMethod
    public void getPaymentKeyAndSecret(Callback success) {
        try {
            // Passes the payment key then the payment secret. On failure only a toast is shown and
            // the callback is not invoked.
            success.invoke(new NativeBridge().getPaymentKey(), new NativeBridge().getPaymentSecret());
        } catch (Exception e) {
            Toast.makeText(mContext, "Unable to fetch Payment key and secret", Toast.LENGTH_LONG).show();
        }
    }

    @ReactMethod
    public void getAutoLoginKeyUsingNdk(Promise promise) {
        try{
            // Resolves a map with a single auto_login_key entry, the same key getAutoLoginData
            // uses when JavaScript passes none.
            String autoLoginKey = new NativeBridge().getAutoLoginKey();
            WritableMap map = Arguments.createMap();
            map.putString("auto_login_key", autoLoginKey);
            promise.resolve(map);
        }
        catch (Exception e){
            promise.reject(e.getMessage());
        }
    }

    /**
     * PROVIDER_NAME is the authority in URL. getAutoLoginData resolves it to compare the
     * provider's signer, and AUTO_LOGIN_URI is the users path that is queried and cleared.
     */
    static final String URL = "content://com.lormevan.hmsapp.contentprovider.LoginContentProvider/users";
    static final String PROVIDER_NAME = "com.lormevan.hmsapp.contentprovider.LoginContentProvider";
    public static final Uri AUTO_LOGIN_URI = Uri.parse(URL);
}
