/*
 * Robolectric tests that ViewHelper's property objects and static setters reach the matching View
 * state on a bare FrameLayout. The last test overrides setAnimationMatrix on an anonymous View to
 * record what ViewHelper passes in. That lets it check both that a matrix is passed as the same
 * object and that the inverse maps points back.
 */
package view.animation;

import static org.junit.Assert.*;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {

    private final FrameLayout view = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void transitionAlphaIsKeptApartFromAlpha() {
        ViewHelper.TRANSITION_ALPHA.set(view, 0.25f);
        assertEquals(0.25f, view.getTransitionAlpha(), 0f);
        // Transition alpha is stored apart from alpha, so alpha keeps its default of 1.
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(0.25f, ViewHelper.TRANSITION_ALPHA.get(view), 0f);
    }

    @Test
    public void boundsVisibilityClipAndLayoutChangeTheView() {
        // Arguments are left, top, right, bottom, which gives a view 10 wide and 20 tall.
        ViewHelper.setBounds(view, 1, 2, 11, 22);
        assertEquals(new Rect(1, 2, 11, 22), new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
        ViewHelper.setVisibilityFlag(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
        ViewHelper.CLIP_BOUNDS.set(view, new Rect(0, 0, 5, 5));
        assertEquals(new Rect(0, 0, 5, 5), ViewHelper.CLIP_BOUNDS.get(view));
        ViewHelper.suspendLayout(view);
        assertTrue(view.isLayoutSuppressed());
        ViewHelper.resumeLayout(view);
        assertFalse(view.isLayoutSuppressed());
    }

    @Test
    public void animationMatrixIsSetOrInverted() {
        Matrix[] set = new Matrix[1];
        // Records the argument so the test can check identity and map points through it.
        View recorder = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void setAnimationMatrix(Matrix matrix) {
                set[0] = matrix;
            }
        };
        Matrix shift = new Matrix();
        shift.setTranslate(10, 0);
        ViewHelper.setAnimationMatrix(recorder, shift);
        assertSame(shift, set[0]);
        ViewHelper.setInverseAnimationMatrix(recorder, shift);
        float[] point = {0, 0};
        set[0].mapPoints(point);
        // The inverse of a +10 x shift moves the origin to x = -10.
        assertEquals(-10f, point[0], 0f);
    }
}
