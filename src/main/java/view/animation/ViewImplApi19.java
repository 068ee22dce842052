/*
 * Reads and writes the transition alpha through the hidden methods, and falls back to the view's
 * plain alpha when reflection fails.
 */
package view.animation;

import android.view.View;

/** Level 19 adds the transition alpha, kept apart from the view's own alpha (hidden until 29). */
class ViewImplApi19 extends ViewImpl {

    @Override
    float getTransitionAlpha(View v) {
        Object alpha = callHidden(v, "getTransitionAlpha", new Class<?>[0]);
        // A successful call returns a boxed Float; FAILED or any other result falls back to
        // getAlpha.
        return alpha instanceof Float ? (Float) alpha : super.getTransitionAlpha(v);
    }

    @Override
    void setTransitionAlpha(View v, float alpha) {
        if (callHidden(v, "setTransitionAlpha", new Class<?>[]{float.class}, alpha) == FAILED) {
            super.setTransitionAlpha(v, alpha);
        }
    }
}
