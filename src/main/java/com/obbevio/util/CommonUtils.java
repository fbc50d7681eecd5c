package com.obbevio.util;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.activity.ToolbarActivity;
import com.obbevio.fragment.dialog.MessageDialog;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class CommonUtils {

    /**
     * One shared instance for the whole app.
     */
    public static final Random random = new Random();

    private CommonUtils() {
    }

    public static String formatNumber(long number) {
        // Grouping separators come from the default locale. In English, 1234567 becomes
        // "1,234,567".
        return new DecimalFormat("#,###").format(number);
    }

    public static int dpToPixels(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5, which is 5.
        return (int) (dp * density + .5f);
    }

    /**
     * @return true if both {@code o1} and {@code o2} are null or o1.equals(o2), false otherwise.
     */
    public static boolean equalsNullSafe(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static String formatAppTitle(Context context, String extra) {
        // The result is a literal "T" followed by the app name and then extra. A null extra prints
        // as "null".
        return String.format("T%s%s", context.getString(R.string.app_name), extra);
    }

    /**
     * Returns the Android-specific ID unique to this particular device.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppVersionName(Context context) {
        String packageName = context.getPackageName();
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package name is looked up here, so this should not fail. If it does,
            // it is rethrown as an unchecked exception.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static Point getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Creates SQL code to pass in an arbitrary number of parameters inside a WHERE ... IN clause.  The
     * name of the field you want to check the inclusion of will need to be prepended.
     *
     * @param numParams The number of parameters to include in the IN clause.
     */
    public static String buildInClausePlaceholders(int numParams) {
        // A negative numParams throws NegativeArraySizeException. For 3, the placeholders join to
        // "?, ?, ?".
        String[] placeHolders = new String[numParams];
        Arrays.fill(placeHolders, "?");

        return " IN (" + TextUtils.join(", ", placeHolders) + ")";
    }

    /**
     * Takes an array of booleans and uses it as a bitset to return the values from the domain array that have been
     * selected.
     *
     * @param <T>             The type of the underlying domain.
     * @param selectedIndices The array of selected indices, not longer than the domain array
     * @param domain          The array of items from which selectedIndices is 'overlaid'.
     * @return The items from the domain that have been selected by selectedIndices.
     * @throws IllegalArgumentException In the (programmer error) case that the selectedIndices array is larger than the
     *                                  domain array.
     */
    public static <T> HashSet<T> getCheckedItems(boolean[] selectedIndices, T[] domain) {
        HashSet<T> result;
        int l = selectedIndices.length;

        result = new HashSet<T>();

        // A shorter selectedIndices is allowed, and the remaining domain items count as
        // unselected. Duplicate domain items collapse to one in the set.
        if (l > domain.length) {
            throw new IllegalArgumentException(
                    "selectedIndices array cannot be larger than domain array");
        }

        for (int i = 0; i < l; i++) {
            if (selectedIndices[i]) {
                result.add(domain[i]);
            }
        }
        return result;
    }

    public static void hideKeyboardFromActivity(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        hideKeyboard(rootView);
    }

    public static void hideKeyboard(View view) {
        // Focus is cleared before the keyboard is hidden.
        view.clearFocus();

        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        // With HIDE_NOT_ALWAYS, a keyboard the user explicitly opened stays visible.
        inputMethodManager
                .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // Null counts as destroyed. Only ToolbarActivity reports destruction; any other activity
        // is treated as not destroyed.
        if (activity == null) {
            return true;
        } else if (activity instanceof ToolbarActivity) {
            return ((ToolbarActivity) activity).wasDestroyed();
        }
        return false;
    }

    public static boolean isContextAlive(Context context) {
        boolean alive = true;
        if (context == null) {
            return false;
        }
        // A wrapper that is not itself an Activity is unwrapped one level, and the Application
        // and Activity checks look at the resulting context. Any other context counts as alive.
        if (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (context instanceof Application) {
            alive = true;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            alive = !activity.isFinishing() && !isActivityDestroyed(activity);
        }
        return alive;
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public static Comparable maxOf(Comparable... values) {
        // Nulls are skipped, and an empty or all-null input returns null. Because the comparison
        // is strict, ties keep the earlier value. Mixing types that are not mutually comparable
        // throws ClassCastException.
        Comparable max = null;
        for (Comparable value : values) {
            if (value != null) {
                if (max == null || max.compareTo(value) < 0) {
                    max = value;
                }
            }
        }
        return max;
    }

    @SuppressWarnings("unchecked")
    public static Comparable minOf(Comparable... values) {
        Comparable min = null;
        for (Comparable value : values) {
            if (value != null) {
                if (min == null || min.compareTo(value) > 0) {
                    min = value;
                }
            }
        }
        return min;
    }

    public static BigInteger parseBigInteger(String value) {
        // Null or empty input returns null. Non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(value) ? null : new BigInteger(value);
    }

    public static Object findKeyByValue(Map map, String valueToMatch) {
        Set entries;
        Object result = null;

        entries = map.entrySet();
        for (Object o : entries) {
            Map.Entry entry = (Map.Entry) o;

            // A null value in the map throws. The first match in the map's iteration order wins. A
            // null result means either no match or a null key.
            if (entry.getValue().equals(valueToMatch)) {
                result = entry.getKey();
                break;
            }
        }

        return result;
    }

    public static void setBackgroundResourceKeepPadding(int resId, View view) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        // Setting a background can replace the view's padding with the drawable's padding, so the
        // original padding is saved before and restored after.
        view.setBackgroundResource(resId);
        view.setPadding(left, top, right, bottom);
    }

    public static void setBackgroundKeepPadding(View view, Drawable drawable) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();

        view.setBackground(drawable);

        view.setPadding(left, top, right, bottom);
    }

    public static void showEditTextError(EditText editText, int resId) {
        Context context = editText.getContext();
        editText.setError(context.getText(resId));
        editText.requestFocus();
    }

    public static void openPlayStoreListing(FragmentActivity activity) {
        String applicationPackage = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.setData(Uri.parse("market://details?id=" + applicationPackage));

        try {
            // If no app handles the market: scheme, a toast is shown instead of crashing.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, R.string.google_play_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showErrorDialog(FragmentManager fm, String message) {
        new MessageDialog.Builder()
                .setText(message)
                .setPositiveText(R.string.close)
                .show(fm, "app_error");
    }

    public static void requestFocusSafely(final TextView view) {
        // Null views are ignored here. requestFocusDelayed has no null check of its own.
        if(view == null) {
            return;
        }
        requestFocusDelayed(view);
    }

    public static void requestFocusDelayed(final TextView view) {
        view.requestFocus();
        // Focus is requested right away, and a second runnable is posted 100 ms later.
        view.postDelayed(() -> TaggedUtility.showSoftInput2(view), 100L);
    }


    /**
     * Adds the silent query parameter to the uri.
     */
    public static Uri addSilentQueryParam(Uri uri) {
        // appendQueryParameter always appends, so calling this twice gives "query_silent" two
        // times.
        return uri.buildUpon().appendQueryParameter("query_silent", "true").build();
    }
}
