package sequences;

import kotlin.sequences.Sequence;

/**
 * A lazily iterated sequence: Kotlin's Sequence, so kotlin-stdlib works on it directly.
 */
public interface ItemSequence<T> extends Sequence<T> {
}
