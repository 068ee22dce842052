/*
 * Static wrappers call SequencesKt and wrap any sequence it returns back into an ItemSequence, so
 * evaluation stays lazy. drop and filter do no work until their result is iterated, while toList
 * and joinToString run through the whole sequence at once.
 */
package sequences;

import functions.UnaryFunction;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The sequence operations behind SequenceFacade, handed on to kotlin-stdlib's SequencesKt.
 */
public class SequenceOperations {
    public static <T> Iterable<T> asIterable(ItemSequence<T> sequence)
    {
        return SequencesKt.asIterable(sequence);
    }

    public static <T> ItemSequence<T> drop(ItemSequence<T> sequence, int n)
    {
        // A negative n makes SequencesKt.drop throw IllegalArgumentException.
        return items(SequencesKt.drop(sequence, n));
    }

    /**
     * Joins the items into one string (Kotlin's joinToString). Each bit of mask set means that
     * argument was left at its default: bit 0 separator ", ", bit 1 prefix "", bit 2 postfix "",
     * bit 3 limit -1 (no limit), bit 4 truncated "...", bit 5 transform null.
     */
    public static <T> String joinToString(ItemSequence<T> sequence, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, UnaryFunction<? super T, ? extends CharSequence> transform,
            int mask, Object unused)
    {
        // Example: mask 5 (bits 0 and 2) uses ", " as the separator and "" as the postfix, with
        // the given prefix, limit, truncated and transform.
        return SequencesKt.joinToString(sequence,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    public static <T> ItemSequence<T> filter(ItemSequence<T> sequence, UnaryFunction<? super T, Boolean> predicate)
    {
        return items(SequencesKt.filter(sequence, predicate));
    }

    public static <T> List<T> toList(ItemSequence<T> sequence)
    {
        return SequencesKt.toList(sequence);
    }

    private static <T> ItemSequence<T> items(Sequence<T> sequence)
    {
        // The method reference makes an ItemSequence whose iterator call goes straight to the
        // wrapped sequence, so no items are copied.
        return sequence::iterator;
    }
}
