package sequences;

import functions.UnaryFunction;

import java.util.List;

/**
 * Static pass-throughs only: no argument checks or conversions are added, so every rule and result
 * is the delegate's.
 */
public final class SequenceFacade extends SequenceOperations {
    public static Iterable asIterable(ItemSequence sequence)
    {
        return SequenceOperations.asIterable(sequence);
    }

    /**
     * n is handed on unchecked; how negative or oversized counts behave is decided by
     * SequenceOperations.
     */
    public static ItemSequence drop(ItemSequence sequence, int n)
    {
        return SequenceOperations.drop(sequence, n);
    }

    // The trailing int is a bit mask of the arguments left at their defaults.
    public static String joinToString(ItemSequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, UnaryFunction transform, int mask, Object unused)
    {
        return SequenceOperations.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform, mask, unused);
    }

    public static ItemSequence filter(ItemSequence sequence, UnaryFunction predicate)
    {
        return SequenceOperations.filter(sequence, predicate);
    }

    public static List toList(ItemSequence sequence)
    {
        return SequenceOperations.toList(sequence);
    }
}
