/*
 * Checks helpers in common.stdlib that Java reaches through their generated classes: lazy values,
 * pairs, versions and adding suppressed exceptions.
 */
package common.stdlib;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class StdlibTest {

    @Test
    public void lazyComputesOnceAndRetriesAfterAFailedInitializer() {
        AtomicInteger calls = new AtomicInteger();
        // The initializer fails on its first call only, so the test can show that a failure is not
        // cached.
        kotlin.Lazy<Integer> value = LazyKtKt.lazy(() -> {
            if (calls.incrementAndGet() == 1) throw new IllegalStateException("first");
            return 42;
        });
        assertEquals("Lazy value not initialized yet.", value.toString());
        // The exception escapes getValue and the value stays uninitialized, so the next read runs
        // the initializer again.
        assertThrows(IllegalStateException.class, value::getValue);
        assertFalse(value.isInitialized());
        assertEquals(42, (int) value.getValue());
        assertEquals(42, (int) value.getValue());
        // Two calls in total: the failed one, and the one whose 42 is then reused.
        assertEquals(2, calls.get());
    }

    @Test
    public void toBuildsPairsThatCompareByComponents() {
        Pair<Integer, String> pair = TuplesKtKt.to(1, "a");
        assertEquals("(1, a)", pair.toString());
        assertEquals(new Pair<>(1, "a"), pair);
        assertNotEquals(new Pair<>(1, "b"), pair);
        // A null first component counts as 0, so the hash is 0 * 31 + 5 = 5.
        assertEquals(5, new Pair<>(null, 5).hashCode());
    }

    @Test
    public void versionsCompareByComponentAndRejectOutOfRange() {
        assertEquals("1.7.0", Version.Companion.getCURRENT().toString());
        // Components compare as numbers, so minor 7 sorts before 10 even though "10" would come
        // first as text.
        assertTrue(new Version(1, 7, 0).compareTo(new Version(1, 10, 0)) < 0);
        assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
        assertEquals(new Version(1, 7, 0), Version.Companion.getCURRENT());
        // Each component must lie in 0..255.
        assertThrows(IllegalArgumentException.class, () -> new Version(1, 256, 0));
        assertThrows(IllegalArgumentException.class, () -> new Version(-1, 0, 0));
    }

    @Test
    public void addSuppressedRecordsOthersAndSkipsItself() {
        Exception cause = new Exception("cause");
        Exception other = new Exception("other");
        ExceptionUtils.INSTANCE.addSuppressed(cause, other);
        // Adding an exception to itself is skipped, leaving only other.
        ExceptionUtils.INSTANCE.addSuppressed(cause, cause);
        assertArrayEquals(new Throwable[]{other}, cause.getSuppressed());
    }
}
