// Stand-in for SoLoader: this host ships no native libraries, so init has nothing to unpack and a
// library loads from the JVM's library path.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  public static void init(Context context, boolean nativeExopackage) {
  }

  public static boolean loadLibrary(String shortName) {
    System.loadLibrary(shortName);
    return true;
  }
}
