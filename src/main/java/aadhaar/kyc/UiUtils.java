/*
 * Static helpers with no state between calls; the only static data are the two Verhoeff tables
 * that isValidAadhaar reads. Most methods wrap one Android service or API call. expand and
 * collapse share animateHeight, which drives the layout height frame by frame and then restores
 * WRAP_CONTENT.
 */
package aadhaar.kyc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import java.io.File;
import java.util.List;

public class UiUtils {

    // Verhoeff tables: D5 multiplication and the position permutation
    private static final String[] VERHOEFF_D = {"0123456789", "1234067895", "2340178956", "3401289567", "4012395678",
            "5987604321", "6598710432", "7659821043", "8765932104", "9876543210"};
    /**
     * Eight rows, so position i uses row i % 8. Row 0 is the identity, so the first step leaves c
     * equal to the last digit.
     */
    private static final String[] VERHOEFF_P = {"0123456789", "1576283094", "5803796142", "8916043527",
            "9453126870", "4286573901", "2793806415", "7046913258"};

    public static void trackEvent(Context context, String event) {
        Log.i("KycSdk", "event " + event);
    }

    public static void logEvent(Context context, String event) {
        trackEvent(context, event);
    }

    public static void showConfirmDialog(Context context, String message, String positive, String negative,
                                         DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        // setCancelable(false) blocks back presses and outside taps, so only one of the two
        // buttons ends the dialog.
        new AlertDialog.Builder(context, ColorIds.alertDialogTheme).setMessage(message).setCancelable(false)
                .setPositiveButton(positive, onPositive).setNegativeButton(negative, onNegative).show();
    }

    /** 12 digits, not starting with 0 or 1, with a valid Verhoeff check digit. */
    public static boolean isValidAadhaar(String number) {
        // matches must fit the whole string, so a space, a leading 0 or 1, or any length but 12
        // fails before the checksum runs.
        if (number == null || !number.matches("[2-9][0-9]{11}")) return false;
        int c = 0;
        for (int i = 0; i < 12; i++) {
            // Digits are read right to left, so i = 0 is the check digit. Each step sets c =
            // D[c][P[i % 8][digit]]. For example, with c = 2 and digit 5 at i = 1, P row 1 gives 8
            // and D row 2 at 8 gives 5.
            int digit = number.charAt(11 - i) - '0';
            c = VERHOEFF_D[c].charAt(VERHOEFF_P[i % 8].charAt(digit) - '0') - '0';
        }
        return c == 0;
    }

    /** True when the text holds anything but letters and digits. */
    public static boolean hasInvalidChars(String text) {
        // The * accepts the empty string as valid, and non-ASCII letters such as é count as
        // invalid. A null argument throws NullPointerException.
        return !text.matches("[A-Za-z0-9]*");
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Returns false at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void deleteFile(Context context, File file) {
        if (file != null && file.exists()) file.delete();
    }

    public static void deleteFiles(Context context, List<File> files) {
        for (File file : files) deleteFile(context, file);
    }

    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName and an unknown package both give the empty string, so callers
            // never get null.
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The most accurate last fix of the enabled providers, or null. */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers. A smaller accuracy radius wins, so
            // a 12 m fix replaces a 30 m one.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) best = location;
            }
        } catch (SecurityException e) {
            Log.e("KycSdk", "location permission missing");
        }
        return best;
    }

    public static boolean isLocationEnabled(Context context) {
        return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        // API 26 and later take a VibrationEffect, and older versions use the long overload. Both
        // give one 100 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /** Shows the view, growing its height from 0 to its wrapped height. */
    public static void expand(View view) {
        // A view whose parent is not a View gets width 0, so its height is measured for a
        // zero-width box.
        int width = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        animateHeight(view, 0, view.getMeasuredHeight(), View.VISIBLE);
    }

    /** Shrinks the view's height to 0, then hides it. */
    public static void collapse(View view) {
        animateHeight(view, view.getHeight(), 0, View.GONE);
    }

    private static void animateHeight(View view, int from, int to, int endVisibility) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(a -> {
            // Needs layout params already set. Each frame forces a new layout pass.
            view.getLayoutParams().height = (int) a.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // WRAP_CONTENT lets the view follow its content after the animation. The
                // visibility set here is VISIBLE after expand and GONE after collapse.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setVisibility(endVisibility);
            }
        });
        view.setVisibility(View.VISIBLE);
        animator.setDuration(300).start();
    }
}
