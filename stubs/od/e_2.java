// Stand-in for the push SDK's obfuscated string check.
package od;

import common.MoEUtils;

public final class e_2 {
    public static boolean B(String value) { return MoEUtils.isStringEmpty(value); }
}
