// Stand-in for the push SDK's obfuscated logger.
package vc;

import logging.Logger;

public final class g_2 {
    public static void d(String message, Exception e) { Logger.e(message, e); }
}
