/*
 * Keeps the top of a view's hierarchy as the surface to draw over, for levels where a view has no
 * overlay of its own.
 */
package view.animation;

import android.view.View;

/** Below level 18 views have no overlay of their own; the view's root is drawn over instead. */
class LegacyOverlay implements Overlay {

    final View root;

    private LegacyOverlay(View root) {
        this.root = root;
    }

    static LegacyOverlay create(View view) {
        return new LegacyOverlay(view.getRootView());
    }
}
