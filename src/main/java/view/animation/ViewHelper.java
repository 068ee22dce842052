/*
 * Static facade that forwards view operations to one ViewImpl chosen by API level when the class
 * loads. It also exposes two Property objects so animators can drive transition alpha and clip
 * bounds. Overlay and window-handle objects are not cached: each call creates a new one, picking
 * the variant by API level.
 */
package view.animation;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

class ViewHelper {

    /**
     * Assigned once in the static initializer and shared by every static method here.
     */
    private static ViewImpl impl;

    // Pick the implementation matching the running API level
    static {
        // Branches run from newest to oldest so the first match is the highest supported level;
        // for example, API 24 fails the Q check and gets ViewImplApi23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new ViewImplApi29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new ViewImplApi23();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            impl = new ViewImplApi22();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            impl = new ViewImplApi21();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            impl = new ViewImplApi19();
        } else {
            impl = new ViewImpl();
        }
    }

    /**
     * get and set go through the static helpers, so animating this property uses the API-specific
     * impl.
     */
    static final Property<View, Float> TRANSITION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return ViewHelper.getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            ViewHelper.setTransitionAlpha(view, alpha);
        }
    };

    /**
     * Clip bounds are read and written through ViewCompat; setting null removes clipping, as
     * View.setClipBounds defines.
     */
    static final Property<View, Rect> CLIP_BOUNDS = new Property<View, Rect>(Rect.class, "clipBounds") {
        @Override
        public Rect get(View view) {
            return ViewCompat.getClipBounds(view);
        }

        @Override
        public void set(View view, Rect object) {
            ViewCompat.setClipBounds(view, object);
        }
    };

    static void suspendLayout(View v) {
        impl.suspendLayout(v);
    }

    static Overlay getOverlay(View view) {
        // API 18 and above get OverlayApi18, and older levels fall back to LegacyOverlay.create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new OverlayApi18(view);
        } else {
            return LegacyOverlay.create(view);
        }
    }

    static float getTransitionAlpha(View v) {
        return impl.getTransitionAlpha(v);
    }

    static WindowHandle getWindowHandle(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new WindowHandleApi18(view);
        } else {
            // The window token is null while the view is not attached to a window.
            return new TokenWindowHandle(view.getWindowToken());
        }
    }

    static void resumeLayout(View v) {
        impl.resumeLayout(v);
    }

    static void setBounds(View v, int left, int top, int right, int bottom) {
        impl.setBounds(v, left, top, right, bottom);
    }

    static void setTransitionAlpha(View v, float alpha) {
        impl.setTransitionAlpha(v, alpha);
    }

    static void setVisibilityFlag(View v, int visibility) {
        impl.setVisibilityFlag(v, visibility);
    }

    static void setAnimationMatrix(View v, Matrix matrix) {
        impl.setAnimationMatrix(v, matrix);
    }

    static void setInverseAnimationMatrix(View v, Matrix matrix) {
        impl.setInverseAnimationMatrix(v, matrix);
    }
}
