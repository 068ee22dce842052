/*
 * Applies an animation matrix with the platform's own method when reflection reaches it, and
 * otherwise through the inherited translation and scale copy.
 */
package view.animation;

import android.graphics.Matrix;
import android.view.View;

/** Level 21 adds View.setAnimationMatrix (hidden until 29). */
class ViewImplApi21 extends ViewImplApi19 {

    @Override
    void setAnimationMatrix(View v, Matrix matrix) {
        if (callHidden(v, "setAnimationMatrix", new Class<?>[]{Matrix.class}, matrix) == FAILED) {
            super.setAnimationMatrix(v, matrix);
        }
    }
}
