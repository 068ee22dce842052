/*
 * Top of the chain: calls the now-public platform methods directly, with no reflection and no
 * fallback. setInverseAnimationMatrix is still the inherited one, and through dispatch it reaches
 * the setAnimationMatrix defined here.
 */
package view.animation;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

/** Level 29 makes every method used here public. */
class ViewImplApi29 extends ViewImplApi23 {

    @Override
    void suspendLayout(View v) {
        // Only a ViewGroup has suppressLayout; any other view is left alone, as in the base class.
        if (v instanceof ViewGroup) {
            ((ViewGroup) v).suppressLayout(true);
        }
    }

    @Override
    void resumeLayout(View v) {
        if (v instanceof ViewGroup) {
            ((ViewGroup) v).suppressLayout(false);
        }
    }

    @Override
    float getTransitionAlpha(View v) {
        return v.getTransitionAlpha();
    }

    @Override
    void setTransitionAlpha(View v, float alpha) {
        v.setTransitionAlpha(alpha);
    }

    @Override
    void setBounds(View v, int left, int top, int right, int bottom) {
        v.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    void setVisibilityFlag(View v, int visibility) {
        v.setTransitionVisibility(visibility);
    }

    @Override
    void setAnimationMatrix(View v, Matrix matrix) {
        v.setAnimationMatrix(matrix);
    }
}
