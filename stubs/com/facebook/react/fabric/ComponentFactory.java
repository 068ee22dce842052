// Stand-in for React Native's Fabric ComponentFactory (new architecture, off in this app).
package com.facebook.react.fabric;

public class ComponentFactory {
}
