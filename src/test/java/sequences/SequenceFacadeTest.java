/*
 * Exercises SequenceFacade on a five-number sequence: filter, drop, toList and asIterable, plus
 * joinToString with an int mask choosing which arguments take defaults.
 */
package sequences;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import functions.UnaryFunction;
import org.junit.Test;

public class SequenceFacadeTest {

    /**
     * A method reference to the list's iterator, so each traversal starts a fresh iterator and
     * every assertion can reuse numbers.
     */
    private final ItemSequence<Integer> numbers = Arrays.asList(1, 2, 3, 4, 5)::iterator;

    @Test
    public void filterDropAndToListRunLazily() {
        UnaryFunction<Integer, Boolean> odd = n -> n % 2 == 1;
        ItemSequence odds = SequenceFacade.filter(numbers, odd);
        // The odd numbers are 1, 3 and 5, and dropping one leaves 3 and 5.
        assertEquals(Arrays.asList(3, 5), SequenceFacade.toList(SequenceFacade.drop(odds, 1)));
        assertEquals(List.of(), SequenceFacade.toList(SequenceFacade.drop(numbers, 9)));
        assertEquals(Integer.valueOf(1), SequenceFacade.asIterable(numbers).iterator().next());
        assertThrows(IllegalArgumentException.class, () -> SequenceFacade.drop(numbers, -1));
    }

    @Test
    public void joinToStringTakesDefaultsFromTheMask() {
        assertEquals("1, 2, 3, 4, 5", SequenceFacade.joinToString(numbers, null, null, null, 0, null, null, 63, null));
        UnaryFunction<Integer, CharSequence> hash = n -> "#" + n;
        assertEquals("[#1-#2-~]", SequenceFacade.joinToString(numbers, "-", "[", "]", 2, "~", hash, 0, null));
        // Mask 48 sets bits 4 and 5, so the truncation marker and the transform take defaults:
        // after the limit of 2 the default "..." closes the list.
        assertEquals("<1;2;...>", SequenceFacade.joinToString(numbers, ";", "<", ">", 2, null, null, 48, null));
    }
}
