// Stand-in for the native key library (JNI): each value comes from a system property of the run,
// -Dndk.<name>=...; no value is written anywhere.
package com.ndk.encrypted.keys;

public class NativeBridge {
  private static String value(String name) {
    String value = System.getProperty("ndk." + name);
    if (value == null) {
      throw new IllegalStateException("ndk." + name + " is not set");
    }
    return value;
  }

  public String getAutoLoginKey() { return value("autoLoginKey"); }

  public String getAppKey() { return value("appKey"); }

  public String getAppSecret() { return value("appSecret"); }

  public String getSentryKey() { return value("sentryKey"); }

  public String getPaymentKey() { return value("paymentKey"); }

  public String getPaymentSecret() { return value("paymentSecret"); }
}
