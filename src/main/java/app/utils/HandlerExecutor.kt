/*
 * An `Executor` base class that keeps a Handler for its subclasses to post work to.
 */
package app.utils

import android.os.Handler
import java.util.concurrent.Executor

abstract class HandlerExecutor (val handler: Handler) :
    Executor
