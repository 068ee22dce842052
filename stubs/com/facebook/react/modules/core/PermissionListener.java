// Stand-in for React Native's PermissionListener: gets the answer; true when it is done.
package com.facebook.react.modules.core;

public interface PermissionListener {
  boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
