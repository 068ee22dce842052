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
     * i is handed on unchecked; how negative or oversized counts behave is decided by
     * SequenceOperations.
     */
    public static ItemSequence drop(ItemSequence sequence, int i)
    {
        return SequenceOperations.drop(sequence, i);
    }

    // The trailing int is a bit mask of the arguments left at their defaults.
    public static String replace(ItemSequence charsequence, CharSequence charsequence1, CharSequence charsequence2, CharSequence charsequence3, int i, CharSequence charsequence4, UnaryFunction l, int j, Object obj)
    {
        return SequenceOperations.replace(charsequence, charsequence1, charsequence2, charsequence3, i, charsequence4, l, j, obj);
    }

    public static ItemSequence filter(ItemSequence sequence, UnaryFunction l)
    {
        return SequenceOperations.filter(sequence, l);
    }

    public static List toList(ItemSequence sequence)
    {
        return SequenceOperations.toList(sequence);
    }
}
