// Stand-in for React Native's Promise: the JS promise of a module call; here whatever the run passes.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String message);

  void reject(String code, String message);

  void reject(String code, Throwable throwable);
}
