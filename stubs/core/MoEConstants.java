// Stand-in for the push SDK's constants.
package core;

public final class MoEConstants {
    public static final String ATTRIBUTE_TOKEN_REGISTERED_APP = "App";
}
