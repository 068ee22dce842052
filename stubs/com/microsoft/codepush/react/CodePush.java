// Stand-in for the CodePush React Native package: no update was delivered, so the bundle is the
// one packed in the app's assets.
package com.microsoft.codepush.react;

public class CodePush {
  public static String getJSBundleFile() {
    return "assets://index.android.bundle";
  }
}
