/*
 * Base of a chain of per-level helpers that change a view during a transition. Each subclass
 * overrides a method with the call its level adds, and falls back to the parent's version when
 * that call fails. Reflective calls go through callHidden, whose FAILED marker tells a refused
 * call apart from a successful one.
 */
package view.animation;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

/**
 * Changes a view for a transition with the View API below level 19. Each ViewImplApiNN uses what
 * its level adds; those methods stay hidden until 29, so the levels between reach them by reflection.
 */
class ViewImpl {

    /**
     * Marker returned by callHidden and compared by identity, so it never equals a real return
     * value; a void method that succeeds comes back as null instead.
     */
    static final Object FAILED = new Object();

    /** Calls a method that the platform has but hides at this level; FAILED when it refuses. */
    static Object callHidden(Object target, String name, Class<?>[] types, Object... args) {
        // Looks up public methods only, and catches every reflective and runtime failure,
        // including an exception thrown by the target method itself.
        try {
            return target.getClass().getMethod(name, types).invoke(target, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return FAILED;
        }
    }

    void suspendLayout(View v) {
        if (v instanceof ViewGroup) {
            callHidden(v, "suppressLayout", new Class<?>[]{boolean.class}, true);
        }
    }

    void resumeLayout(View v) {
        if (v instanceof ViewGroup) {
            callHidden(v, "suppressLayout", new Class<?>[]{boolean.class}, false);
        }
    }

    float getTransitionAlpha(View v) {
        return v.getAlpha();
    }

    void setTransitionAlpha(View v, float alpha) {
        v.setAlpha(alpha);
    }

    void setBounds(View v, int left, int top, int right, int bottom) {
        v.setLeft(left);
        v.setTop(top);
        v.setRight(right);
        v.setBottom(bottom);
    }

    void setVisibilityFlag(View v, int visibility) {
        v.setVisibility(visibility);
    }

    /** Without View.setAnimationMatrix, the matrix's translation and scale go to the view's own. */
    void setAnimationMatrix(View v, Matrix matrix) {
        // Pivot 0 makes the scale act from the top-left corner, as a matrix does. A matrix with
        // scale 2 and translate (10, 5) gives translation 10, 5 and scale 2. A null matrix reads
        // as identity, and rotation or skew entries are dropped.
        float[] values = new float[9];
        (matrix == null ? new Matrix() : matrix).getValues(values);
        v.setPivotX(0);
        v.setPivotY(0);
        v.setTranslationX(values[Matrix.MTRANS_X]);
        v.setTranslationY(values[Matrix.MTRANS_Y]);
        v.setScaleX(values[Matrix.MSCALE_X]);
        v.setScaleY(values[Matrix.MSCALE_Y]);
    }

    void setInverseAnimationMatrix(View v, Matrix matrix) {
        // Works through the overridable setAnimationMatrix, so subclasses inherit this method
        // unchanged; scale 2 with translate 10 inverts to scale 0.5 with translate -5.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        setAnimationMatrix(v, inverse);
    }
}
