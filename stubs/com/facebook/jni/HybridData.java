// Stand-in for fbjni's HybridData: the Java handle of a native peer (no native side here).
package com.facebook.jni;

public class HybridData {
}
