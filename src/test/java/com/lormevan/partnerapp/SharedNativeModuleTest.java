/*
 * Exercises SharedNativeModule, taken from the React context of a launched MainActivity, against
 * the test's login provider Users and a package manager prepared in @Before. Users returns
 * whatever rows a test puts in its static cursor and counts deletes, and installCompanion decides
 * whether the providing app's signature matches this app's. Results go to a Js recorder used as
 * the promise or callback, so each test checks got in call order. Native keys are supplied through
 * ndk.* system properties that tests set just before the calls and clear in a finally block.
 */
package com.lormevan.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Base64;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.lormevan.partnerapp.reactModule.SharedNativeModule;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import in.torvenor.sdk.kyc.TorvenorMainActivity;

@RunWith(RobolectricTestRunner.class)
public class SharedNativeModuleTest {
  @After
  public void stop() {
    Js.stop();
  }

  /**
   * Column order of the provider's cursor; every addRow array must list its values in this order,
   * with data first and login_mode last.
   */
  private static final String[] COLUMNS = {"data", "user_id", "phone_number", "country_code", "email_id",
      "user_first_name", "user_last_name", "devise_role", "access_token", "user_role", "login_mode"};
  /**
   * Base64 of the same 16 key bytes that encrypted() uses, so values produced there decrypt with
   * this key.
   */
  private static final String KEY = Base64.encodeToString(new byte[16], Base64.NO_WRAP);
  private MainActivity main;
  private SharedNativeModule module;

  /** The companion app's login provider. */
  public static class Users extends ContentProvider {
    /**
     * Static because Robolectric creates the provider instance itself; start() replaces the cursor
     * and zeroes deletes before each test so that nothing carries over.
     */
    static MatrixCursor rows;
    static int deletes;

    @Override public boolean onCreate() { return true; }

    /**
     * Ignores the projection and selection and always returns the current cursor, which may be
     * empty.
     */
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }

    /**
     * Counts every call and always reports one deleted row.
     */
    @Override public int delete(Uri uri, String s, String[] a) { deletes++; return 1; }

    @Override public String getType(Uri uri) { return null; }

    @Override public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Before
  public void start() {
    // MainActivity has to be launched first, because the module is looked up on the React context
    // that the launch creates.
    main = Js.launch().get();
    module = Js.context().getNativeModule(SharedNativeModule.class);
    // Registers Users under the same authority that the module queries.
    Robolectric.setupContentProvider(Users.class, SharedNativeModule.AUTO_LOGIN_URI.getAuthority());
    Users.rows = new MatrixCursor(COLUMNS);
    Users.deletes = 0;
    // 0a0b matches the signature that installCompanion gives this app, so by default the provider
    // passes the signature check.
    installCompanion(new Signature("0a0b"));
  }

  /** Installs the app that declares the login provider, and signs this app with 0a0b. */
  private void installCompanion(Signature signature) {
    ProviderInfo provider = new ProviderInfo();
    provider.authority = SharedNativeModule.AUTO_LOGIN_URI.getAuthority();
    provider.packageName = "com.lormevan.hmsapp";
    provider.name = Users.class.getName();
    PackageInfo companion = new PackageInfo();
    companion.packageName = provider.packageName;
    companion.providers = new ProviderInfo[] {provider};
    companion.signatures = new Signature[] {signature};
    ShadowPackageManager pm = shadowOf(main.getPackageManager());
    pm.installPackage(companion);
    // This app's own signature is always set to 0a0b, so only the argument decides whether the two
    // match.
    pm.getInternalMutablePackageInfo(main.getPackageName()).signatures = new Signature[] {new Signature("0a0b")};
  }

  private static String encrypted(String value) throws Exception {
    // Plain "AES" leaves the mode and padding to the provider's default; the asserted decrypted
    // values show that the module reads data with the same transformation.
    Cipher cipher = Cipher.getInstance("AES");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
    return Base64.encodeToString(cipher.doFinal(value.getBytes()), Base64.NO_WRAP);
  }

  @Test
  public void autoLoginReadsPlainColumnsOrEmptyMapAndClears() {
    Js js = new Js();
    // Called before any row exists, so the empty cursor resolves an empty map.
    module.getAutoLoginData(KEY, js);
    Users.rows.addRow(new Object[] {null, 7, "999", "+91", "a@b.c", "A", "B", "owner", "tok", "admin", 2});
    // The data column is null, so the values come from the plain columns, with user_id and
    // login_mode kept as ints.
    module.getAutoLoginData(KEY, js);
    // Deletes through the provider and resolves null, which the test checks as deletes of 1 and a
    // null third entry.
    module.clearAutoLoginData(js);

    assertEquals("{}", js.got.get(0).toString());
    ReadableMap plain = (ReadableMap) js.got.get(1);
    assertEquals(7, plain.getInt("user_id"));
    assertEquals("999", plain.getString("phone_number"));
    assertEquals("owner", plain.getString("devise_role"));
    assertEquals(2, plain.getInt("login_mode"));
    assertEquals(1, Users.deletes);
    assertEquals(null, js.got.get(2));
  }

  @Test
  public void autoLoginIgnoresAProviderFromAnAppNotSignedLikeThisOne() {
    // Reinstalls the same package signed 0c0d, replacing the matching companion set up in start().
    installCompanion(new Signature("0c0d"));
    Users.rows.addRow(new Object[] {null, 7, "999", "+91", "a@b.c", "A", "B", "owner", "tok", "admin", 2});
    Js js = new Js();
    module.getAutoLoginData(KEY, js);
    // The row exists, yet an empty map comes back because the signatures differ.
    assertEquals("{}", js.got.get(0).toString());
  }

  @Test
  public void autoLoginDecryptsDataWithNativeKeyWhenJsGivesNone() throws Exception {
    String data = "{\"user_id\":\"" + encrypted("42") + "\",\"phone_number\":\"" + encrypted("98765") + "\"}";
    // The plain columns hold 0 and "plain", but the asserted 42 and "98765" show that the
    // decrypted data JSON takes precedence over them.
    Users.rows.addRow(new Object[] {data, 0, "plain", null, null, null, null, null, null, null, 0});
    System.setProperty("ndk.autoLoginKey", KEY);
    Js js = new Js();
    try {
      // An empty key from JS makes the module use the key from ndk.autoLoginKey.
      module.getAutoLoginData("", js);
      // Resolves a map whose auto_login_key equals the property value; it is recorded as the
      // second entry.
      module.getAutoLoginKeyUsingNdk(js);
    } finally {
      // Cleared in finally so that a failing call cannot leave the key set for later tests.
      System.clearProperty("ndk.autoLoginKey");
    }
    ReadableMap read = (ReadableMap) js.got.get(0);
    assertEquals(42, read.getInt("user_id"));
    assertEquals("98765", read.getString("phone_number"));
    // A null email column comes back as an empty string, not as a missing key.
    assertEquals("", read.getString("email_id"));
    assertEquals(0, read.getInt("login_mode"));
    assertEquals(KEY, ((ReadableMap) js.got.get(1)).getString("auto_login_key"));
  }

  @Test
  public void parallelAppIsReportedOutsideTheExpectedDataDir() {
    Js js = new Js();
    module.isParallelApp(js);
    // Under Robolectric the files dir is not the expected data path, so the app is reported as
    // parallel.
    assertEquals(true, js.last());
    Context primaryUser = new ContextWrapper(main.getApplication()) {
      // Returning itself keeps lookups made through getApplicationContext on this wrapper, so the
      // overridden files dir is the one the module sees.
      @Override public Context getApplicationContext() { return this; }

      @Override public File getFilesDir() { return new File("/data/data/com.lormevan.partnerapp/files"); }
    };
    new SharedNativeModule(new ReactApplicationContext(primaryUser)).isParallelApp(js);
    assertEquals(false, js.last());
  }

  @Test
  public void keysComeFromTheNativeLibraryOrAToast() {
    Js js = new Js();
    module.getAppApiKeyAndSecret(js);
    // With no ndk properties set, the call only shows this toast; got later holds exactly two
    // entries, so nothing was invoked here.
    assertEquals("Unable to fetch API key and secret", ShadowToast.getTextOfLatestToast());
    String[] names = {"appKey", "appSecret", "sentryKey", "paymentKey", "paymentSecret"};
    for (String name : names) System.setProperty("ndk." + name, name + "-value");
    try {
      module.getAppApiKeyAndSecret(js);
      module.getPaymentKeyAndSecret(js);
    } finally {
      for (String name : names) System.clearProperty("ndk." + name);
    }
    // Each call invokes its callback once, with the values in the fixed order shown.
    assertEquals(List.of(List.of("appKey-value", "appSecret-value", "sentryKey-value"),
        List.of("paymentKey-value", "paymentSecret-value")), js.got);
  }

  @Test
  public void torvenorCallReturnsTheKycResultToJs() {
    Js ok = new Js();
    Js error = new Js();
    // ok and error are separate callbacks; the final asserts show that each receives exactly one
    // result.
    module.torvenorCall("r1", "id1", "tok", "production", ok, error);
    ShadowActivity.IntentForResult wrapperStart = shadowOf(main).getNextStartedActivityForResult();
    // The module starts TorvenorWrapperActivity from MainActivity with request code 101, and
    // building the wrapper from that intent replays the hand-off.
    assertEquals(101, wrapperStart.requestCode);
    ActivityController<TorvenorWrapperActivity> controller =
        Robolectric.buildActivity(TorvenorWrapperActivity.class, wrapperStart.intent).setup();
    TorvenorWrapperActivity wrapper = controller.get();
    ShadowActivity.IntentForResult sdkStart = shadowOf(wrapper).getNextStartedActivityForResult();
    assertEquals(TorvenorMainActivity.class.getName(), sdkStart.intent.getComponent().getClassName());
    // The environment argument reaches the SDK activity unchanged.
    assertEquals("production", sdkStart.intent.getStringExtra("environment"));

    // Failure finishes the wrapper, and its result intent fed back to MainActivity ends up in the
    // error callback.
    wrapper.onTorvenorKycFailure("r1", "Declined");
    assertTrue(wrapper.isFinishing());
    shadowOf(main).receiveResult(wrapperStart.intent, Activity.RESULT_OK, shadowOf(wrapper).getResultIntent());
    // Success is delivered the same way and reaches only ok.
    wrapper.onTorvenorKycSuccess("r1", "Success");
    shadowOf(main).receiveResult(wrapperStart.intent, Activity.RESULT_OK, shadowOf(wrapper).getResultIntent());

    controller.pause().stop().destroy();
    assertEquals(List.of(List.of("Success")), ok.got);
    assertEquals(List.of(List.of("Declined")), error.got);
  }
}
