/*
 * Static helpers used across screens: null-tolerant comparisons and collection checks, keyboard
 * show and hide, URI and query-string building, padding-preserving backgrounds, message dialogs,
 * device and package details, and a repeating service alarm. The keyboard helpers funnel through
 * hideKeyboard(View, boolean) and showSoftInput2, which ask the InputMethodManager of the view's
 * context. The delayed variants post that same request 100 ms later on the view. The
 * user-validated flag is written by setUserValidated and read by isUserValidated under one
 * preference key.
 */
package com.obbevio.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.activity.ToolbarActivity;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.util.image.ImageUtil;

import support.text.builder.util.TextBuilderHelper;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class TaggedUtility {

    public static final Random random = new Random();

    public static String cachedString = null;

    /**
     * Null counts as destroyed. Only a ToolbarActivity can report destruction, through
     * wasDestroyed; any other non-null activity gives false whatever its real state.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        boolean destroyed = activity == null;
        if (!destroyed && activity instanceof ToolbarActivity) {
            destroyed = ((ToolbarActivity) activity).wasDestroyed();
        }
        return destroyed;
    }

    /**
     * True for a null array, an empty array, or one whose elements are all null or empty; the
     * first non-empty element returns false at once. Example: {"", null} gives true, {"", "7"}
     * gives false.
     */
    public static boolean areAllEmpty(String[] ids) {
        if (ids != null && ids.length != 0) {
            for (int i = 0; i < ids.length; i++) {
                if (!TextUtils.isEmpty(ids[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Null is never alive. Only one wrapper level is removed from a non-Activity context, and the
     * Application and Activity checks then test that base context. An Activity is alive while it
     * is neither finishing nor destroyed. Any other context counts as alive.
     */
    public static boolean isContextAlive(Context context) {
        return CommonUtils.isContextAlive(context);
    }

    /**
     * Null gives false, not true. A non-null object with no classes passed gives true. Example: a
     * String checked against (Integer.class, CharSequence.class) gives false, because String
     * implements CharSequence.
     */
    public static boolean isNotInstanceOfAny(Object object, Class... classes) {
        if (object == null) {
            return false;
        }

        for (Class c : classes) {
            if (c.isInstance(object)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Reads the flag that setUserValidated writes under the same key, and is false when it was
     * never set.
     */
    public static boolean isUserValidated(UserPreferences userPrefs) {
        return userPrefs.getBoolean("pref_key_user_validated", false);
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyboardForActivity(activity);
    }

    /**
     * Focuses the view and asks for the keyboard at once.
     */
    public static void showKeyboard(View view) {
        view.requestFocus();
        showSoftInput2(view);
    }

    public static void hideKeyboard(View view) {
        hideKeyboard(view, true);
    }

    /**
     * HIDE_NOT_ALWAYS keeps a keyboard that was opened with SHOW_FORCED. The request is tied to
     * the view's window token, so the view has to be attached to a window for it to take effect.
     */
    public static void hideKeyboard(View view, boolean clearFocus) {
        if (clearFocus) {
            view.clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * SHOW_IMPLICIT marks the request as not made directly by the user, so the input method may
     * decline it. The view normally needs focus, which is why the callers focus it first.
     */
    public static void showSoftInput2(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static Uri withQueryLimit(Uri uri, int limit) {
        return uri.buildUpon().appendQueryParameter("query_limit", String.valueOf(limit)).build();
    }

    /**
     * Appends like withQueryLimit, so an existing query_silent value stays alongside the new one.
     */
    public static Uri withSilentQuery(Uri uri) {
        return uri.buildUpon().appendQueryParameter("query_silent", "true").build();

    }

    /**
     * Nulls are skipped, and the result is null when every item is null or none are given. Only a
     * strictly larger item replaces the current one, so ties keep the earliest: max(3, null, 7, 5)
     * gives 7.
     */
    public static <T extends Comparable> T max(T... items) {
        T max = null;
        for (T curr : items) {
            if (curr != null) {
                if (max == null || max.compareTo(curr) < 0) {
                    max = curr;
                }
            }
        }
        return max;
    }

    /**
     * Mirrors max: nulls are skipped, null is returned when nothing is left, and the earliest of
     * equal smallest items wins. Example: min(4, 2, null, 9) gives 2.
     */
    public static <T extends Comparable> T min(T... items) {
        T min = null;
        for (T curr : items) {
            if (curr != null) {
                if (min == null || min.compareTo(curr) > 0) {
                    min = curr;
                }
            }
        }
        return min;
    }

    /**
     * Orders false before true: (false, true) gives -1, (true, false) gives 1, and equal values
     * give 0.
     */
    public static int compareBooleans(boolean b1, boolean b2) {
        return b1 == b2 ? 0 : b1 ? 1 : -1;
    }

    /**
     * Null or empty input returns null instead of throwing. Any other non-numeric text still
     * throws NumberFormatException from the BigInteger constructor.
     */
    public static BigInteger parseBigInteger(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return new BigInteger(data);
    }

    /**
     * A linear scan that returns the first matching key in the map's iteration order, so with
     * duplicate values the result depends on the map type. Returns null when nothing matches.
     */
    public static <K, V> K findKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static void setBackgroundResourcePreservePadding(View view, int resId) {
        // Padding is saved first because a background drawable that carries its own padding, such
        // as a nine-patch, replaces the view's padding when it is set.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();

        view.setBackgroundResource(resId);
        // restore the padding the view had before the background change
        view.setPadding(left, top, right, bottom);
    }

    public static void setBackgroundPreservePadding(View view, Drawable background) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();

        ImageUtil.setViewBackground(view, background);
        // restore the padding the view had before the background change
        view.setPadding(left, top, right, bottom);
    }

    /**
     * getText keeps any styling in the resource. Focusing after setting the error moves the user
     * to the field that carries it.
     */
    public static void showFieldError(EditText view, @StringRes int messageId) {
        view.setError(view.getContext().getText(messageId));
        view.requestFocus();
    }

    /**
     * Schedules the service about every half day, starting in five minutes,
     * unless an alarm for it already exists.
     */
    public static void scheduleRepeatingService(Context appContext, Intent intent) {
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null instead of creating when no matching PendingIntent exists,
        // so repeat calls with an equal intent leave the first schedule in place. The first run is
        // due 1000 * 60 * 5 = 300000 ms from now. ELAPSED_REALTIME does not wake the device, so a
        // due alarm fires at the next wake-up.
        if (PendingIntent.getService(appContext, 0, intent, PendingIntent.FLAG_NO_CREATE) == null) {
            PendingIntent alarmIntent = PendingIntent.getService(appContext, 0, intent, 0);
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + (1000 * 60 * 5),
                    AlarmManager.INTERVAL_HALF_DAY, alarmIntent);
        }
    }

    public static void setUserValidated(UserPreferences userPrefs) {
        userPrefs.edit().putBoolean("pref_key_user_validated", true).apply();
    }

    /**
     * The market URI opens the store page for this app's own package. NEW_TASK lets a non-activity
     * context start it. When no app handles the URI, a short toast is shown instead.
     */
    public static void openPlayStore(Context context) {
        String appPackageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.setData(Uri.parse("market://details?id=" + appPackageName));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, R.string.google_play_not_installed, Toast.LENGTH_SHORT)
                .show();
        }
    }

    public static void showErrorDialogFromResource(Context context,
                                    FragmentManager fragmentManager,
                                    @StringRes int messageResId) {
        // Resolves the resource to text and delegates, so both error entry points give the same
        // dialog with a Close button under the tag app_error.
        showErrorDialog(fragmentManager, context.getString(messageResId));
    }

    public static void showErrorDialog(FragmentManager fragmentManager, String message) {
        new MessageDialog.Builder()
            .setText(message)
            .setPositiveText(R.string.close)
            .show(fragmentManager, "app_error");
    }

    /**
     * Shows a plain message with an Ok button, under the tag "app_message".
     */
    public static void showMessageDialog(FragmentManager fragmentManager, String message) {
        new MessageDialog.Builder()
            .setText(message)
            .setPositiveText(R.string.ok)
            .show(fragmentManager, "app_message");
    }

    /**
     * Null input is ignored. Focus is taken now, and the keyboard request is posted 100 ms later
     * on the view's queue, so it runs after the focus change has been handled.
     */
    public static void requestFocusAndShowKeyboard(final View inputView) {
        if (inputView == null) {
            return;
        }

        inputView.requestFocus();
        inputView.postDelayed(() -> showSoftInput2(inputView), 100);
    }

    /**
     * Uses the same 100 ms delayed request, but inputView must be non-null, and focus is taken
     * only when requestFocus is true.
     */
    public static void showKeyboardDelayed(final View inputView, boolean requestFocus) {
        if (requestFocus) {
            inputView.requestFocus();
        }

        inputView.postDelayed(() -> showSoftInput2(inputView), 100);
    }

    /**
     * The notification id is the enum constant's ordinal. Notifications must be posted with that
     * same ordinal, and reordering the AlertType constants changes which id gets cancelled.
     */
    public static void cancelNotification(Context context, AlertType notificationId) {
        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.cancel(notificationId.ordinal());
    }

    /**
     * Groups thousands with the default locale's separator: 1234567 gives 1,234,567 in an English
     * locale.
     */
    public static String formatNumber(long number) {
        return new DecimalFormat("#,###").format(number);
    }

    @SuppressLint("NewApi")
    public static void copyToClipboard(Context context, String text, String label) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textClipData = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(textClipData);
    }

    /**
     * Rounds by adding 0.5 before truncating: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     * Truncation is toward zero, so this rounds half-up only for non-negative values.
     */
    public static int dpToPx(Context context, int dp) {
        float scaledDensity = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scaledDensity + 0.5f);
    }

    /**
     * Two nulls are equal. Otherwise object1's equals decides, so an asymmetric equals can answer
     * differently when the arguments are swapped.
     */
    public static boolean equalsNullSafe(Object object1, Object object2) {
        if (object1 == null) {
            return object2 == null;
        } else {
            return object1.equals(object2);
        }
    }

    @NonNull
    public static String buildQueryString(List<Pair<String, Object>> args) {
        // Each pair becomes name=value&. The value is turned into text with String.valueOf, so
        // null becomes "null", and is then URL-encoded, with spaces as +. Names are appended
        // unencoded. The trailing & is removed, and an empty list gives an empty string. Example:
        // (a, 1), (b, "x y") gives a=1&b=x+y.
        StringBuilder queryBuilder = new StringBuilder();
        for (Pair<String, Object> arg : args) {
            String argName = arg.first;
            String enc = URLEncoder.encode(String.valueOf(arg.second));
            queryBuilder.append(argName);
            queryBuilder.append("=");
            queryBuilder.append(enc);
            queryBuilder.append("&");
        }
        if (queryBuilder.length() > 0) {
            queryBuilder.deleteCharAt(queryBuilder.length() - 1);
        }
        return queryBuilder.toString();
    }

    /**
     * The result is the letter T, then the app name, then postfix: with app name App and postfix
     * 42 it gives TApp42.
     */
    public static String prefixWithAppName(Context context, String postfix) {
        return String.format("T%s%s", context.getString(R.string.app_name), postfix);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("StringFormatInvalid")
    public static String getPrefixedAndroidId(Context context) {
        // Equivalent to prefixWithAppName(context, getAndroidId(context)). A null ID is formatted
        // as the text null.
        return prefixWithAppName(context, Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID));
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is rethrown as an unchecked RuntimeException, so callers need no
            // checked handling; getVersionName does the same.
            throw new RuntimeException("Could not get package name: " + e);
        }
        return info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return info.versionName;
    }

    public static ColorStateList getColorStateList(Context context, @ColorRes int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("NewApi")
    public static Point getDisplaySize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Builds an SQL placeholder list: size 3 gives " IN (?, ?, ?)" with a leading space, size 0
     * gives " IN ()", and a negative size throws NegativeArraySizeException when the array is
     * created.
     */
    public static String buildInClause(int size) {
        String[] placeholders = new String[size];
        Arrays.fill(placeholders, "?");
        return TextBuilderHelper.concatenate(
            TextBuilderHelper.builderOf(" IN ("),
            TextUtils.join(", ", placeholders),
            ")");
    }

    /**
     * Matching indices are boxed in ascending order: {true, false, true} searched for true gives
     * [0, 2], and no match gives an empty array.
     */
    public static Integer[] getIndicesMatching(boolean[] array, boolean searchTerm) {
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0, size = array.length; i < size; ++i) {
            boolean elem = array[i];
            if (elem == searchTerm) {
                indices.add(i);
            }
        }
        return indices.toArray(new Integer[indices.size()]);
    }

    /**
     * Keys become values and values become keys. When values repeat, the entry met last in
     * iteration order wins, so the result can hold fewer entries than the input.
     */
    public static <K, V> Map<V, K> invertMap(Map<K, V> map) {
        Map<V, K> inverseMap = new HashMap<>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            inverseMap.put(entry.getValue(), entry.getKey());
        }
        return inverseMap;
    }

    public static String getCountryCode(Context context) {
        // try to get the country code from the SIM, then from the network,
        // and fall back to the locale if both fail
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = null;
        if (null != tm) {
            // query first getSimCountryIso()
            countryCode = tm.getSimCountryIso();
            // Only a two-letter code is accepted, so an empty string falls through to the next
            // source. Locale.US keeps the upper-casing independent of the device locale.
            if (countryCode != null && countryCode.length() == 2) {
                return countryCode.toUpperCase(Locale.US);
            }

            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                // on CDMA devices only getSimCountryIso is used
                countryCode = tm.getNetworkCountryIso();
                if (countryCode != null && countryCode.length() == 2) {
                    return countryCode.toUpperCase(Locale.US);
                }
            }
        }
        // The fallback uses the first configured locale from API 24 (N) on, and the single legacy
        // locale before that. The country is empty when the locale names none, and this
        // upper-casing uses the default locale.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? context.getResources()
            .getConfiguration().getLocales().get(0).getCountry().toUpperCase() : context
            .getResources().getConfiguration().locale.getCountry().toUpperCase();
    }

    /**
     * Half the input, using integer division, plus 7, but never below 18: 10 gives max(12, 18) =
     * 18, 24 gives 19, and 40 gives 27.
     */
    public static int getBatchSize(int inputSize) {
        return Math.max(inputSize / 2 + 7, 18);
    }

    public static String getQuantityString2(Context context, @PluralsRes int countId, int count,
                                            Object... args) {
        return context.getResources().getQuantityString(countId, count, args);
    }

    /**
     * Sets each slot whose domain element is in values, in domain order; null or empty values
     * leave every slot false. Example: domain {a, b, c} with values {c, a} gives {true, false,
     * true}.
     */
    public static <T> boolean[] mapContains(@NonNull T[] domain,
                                            Collection<T> values) {
        final boolean[] selected = new boolean[domain.length];
        if (values != null && !values.isEmpty()) {
            for (int i = 0; i < selected.length; ++i) {
                selected[i] = values.contains(domain[i]);
            }
        }
        return selected;
    }

    public static <T> Set<T> selectedItems(@NonNull T[] domain, @NonNull boolean[] selectedIndices) {
        // The inverse of mapContains. A flags array longer than domain throws, while a shorter one
        // checks only the leading elements. Equal domain elements collapse into one set entry.
        final int length = selectedIndices.length;
        Set<T> values = new HashSet<>();
        if (length > domain.length) {
            throw new IllegalArgumentException("selectedIndices array "
                + "cannot be larger than domain array");
        }
        for (int i = 0; i < length; ++i) {
            if (selectedIndices[i]) {
                values.add(domain[i]);
            }
        }
        return values;
    }

    @SuppressLint("StringFormatInvalid")
    public static String getUserAgent(Context context) {
        // Gives appName/version (manufacturer model; Android release; build fingerprint), with the
        // app name from resources and a fixed version string.
        return String.format("%s/%s (%s %s; Android %s; %s)",
            context.getString(R.string.app_name),
            "9.29.1",
            Build.MANUFACTURER,
            Build.MODEL,
            Build.VERSION.RELEASE,
            Build.FINGERPRINT);
    }

    /**
     * Checks only direct children, and only VISIBLE counts, not INVISIBLE or GONE. An empty group
     * gives false.
     */
    public static boolean hasVisibleChild(ViewGroup viewGroup) {
        int size = viewGroup.getChildCount();
        for (int i = 0; i < size; ++i) {
            if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    public static void hideKeyboardForActivity(Activity activity) {
        // The decor view supplies the activity window's token, so no particular focused view has
        // to be found.
        hideKeyboard(activity.getWindow().getDecorView(), true);
    }
}
