package functions;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument: Kotlin's Function1, so it is handed to kotlin-stdlib as it is.
 */
public interface UnaryFunction<P, R> extends Function1<P, R> {
}
