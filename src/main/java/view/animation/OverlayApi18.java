/*
 * Wraps the ViewOverlay that the view itself provides from level 18, fetched once at construction.
 */
package view.animation;

import android.view.View;
import android.view.ViewOverlay;

/** Level 18 gives each view its own ViewOverlay. */
class OverlayApi18 implements Overlay {

    final ViewOverlay overlay;

    OverlayApi18(View view) {
        overlay = view.getOverlay();
    }
}
