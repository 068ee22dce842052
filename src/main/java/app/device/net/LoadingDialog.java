/*
 * Shows a non-cancelable loading dialog holding a Lottie animation and dismisses it only after two
 * events have both happened: a dismiss request and the end of the animation. showDialog stores the
 * activity, resets both flags and builds the dialog on the UI thread; the animation listener calls
 * onAnimationFinished and callers call dismissDialog. Whichever of the two runs second finds the
 * other flag set and dismisses, so their order does not matter. All state is static, so one dialog
 * is tracked at a time.
 */
package app.device.net;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public class LoadingDialog {
    /**
     * Held weakly so the static field does not keep the activity alive; dismissDialog and
     * onAnimationFinished use it when no activity is passed.
     */
    private static WeakReference<Activity> activityRef;
    private static Boolean dismissPending = false;
    private static Boolean animationFinished = false;
    private static Dialog dialog;

    /**
     * @description The loading dialog is dismissed only once both hold:
     * 1. dismiss has been requested for the current loading dialog.
     * 2. the animation has finished.
     * @return Nothing
     */

    public static void dismissDialog(final Activity activity) {
        if (activity == null && activityRef == null) {
            return;
        }
        Activity target = activity != null ? activity : activityRef.get();
        if (target == null) {
            return;
        }
        // Set before posting, so if the animation has not ended yet, onAnimationFinished later
        // sees this flag and does the dismiss.
        dismissPending = true;
        target.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    boolean isDestroyed = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        isDestroyed = target.isDestroyed();
                    }
                    // Nothing is dismissed while the activity is finishing or destroyed.
                    if (!target.isFinishing() && !isDestroyed && animationFinished) {
                        dialog.dismiss();
                        // Clearing the field makes the other path's null check fail, so the dialog
                        // is dismissed once.
                        dialog = null;
                    }
                }
            }
        });
    }

    public static void onAnimationFinished(boolean finished) {

        if (activityRef == null)
            return;
        animationFinished = finished;

        Activity target = activityRef.get();
        target.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    boolean isDestroyed = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        isDestroyed = target.isDestroyed();
                    }
                    if (!target.isFinishing() && !isDestroyed && dismissPending) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }
        });
    }


    /**
     * @param activity      Activity instance
     * @param themeResId    - Theme resource used for the dialog
     * @param lottieViewId  - View Id of Animation View
     * @param layoutId      - Layout that contains the animation view.
     * @return Nothing
     * @description ->    Show loading Dialog. ->    Load layout onto UI thread. ->    Check if activity is finishing.
     */

    public static void showDialog(final Activity activity, final int themeResId, final int lottieViewId, final int layoutId) {
        if (activity == null) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        // A new dialog starts with neither condition met.
        dismissPending = false;
        animationFinished = false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                dialog = new Dialog(activity, themeResId);
                dialog.setContentView(layoutId);
                dialog.setCancelable(false);

                // layoutId must contain a LottieAnimationView with the id lottieViewId, or
                // attaching the listener fails.
                LottieAnimationView animationView = dialog.findViewById(lottieViewId);
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Only the end event counts; a cancelled animation never sets
                        // animationFinished, so the dialog stays up after a cancel.
                        onAnimationFinished(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }


}
