/*
 * Checks that AutoTransition is a sequential TransitionSet of exactly three children: a fade-out
 * first, then a bounds change, then a fade-in.
 */
package view.animation;

import static org.junit.Assert.*;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoTransitionTest {

    @Test
    public void fadesOutMovesThenFadesInOneAfterAnother() {
        AutoTransition set = new AutoTransition();
        assertEquals(TransitionSet.ORDERING_SEQUENTIAL, set.getOrdering());
        assertEquals(3, set.getTransitionCount());
        assertEquals(Fade.OUT, ((Fade) set.getTransitionAt(0)).getMode());
        assertTrue(set.getTransitionAt(1) instanceof ChangeBounds);
        assertEquals(Fade.IN, ((Fade) set.getTransitionAt(2)).getMode());
    }
}
