/*
 * Collects one-line static helpers that each do a single fixed step: build strings by
 * concatenating values in argument order, log a labelled value, fill or create collections, read
 * or write SharedPreferences, and wrap RxJava sources in subscribeOn/observeOn operators. None of
 * the methods share state, and none call one another. Where a helper takes a StringBuilder, it
 * appends to it and often returns the whole builder text, so earlier content stays in the result.
 * The paired name strings sent to the Intrinsics checks only label the NullPointerException thrown
 * when a checked argument is null.
 */
package app.core.util.text;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.api.KsScene;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

import app.data.login.log.LoginLogger;
import app.util2.PrefsHelper;

public class MessageUtils {
    /**
     * Concatenates the label and the exception's toString with no separator and logs the result at
     * error level under tag; logThrowable below does the same for any Throwable.
     */
    public static void logError(String label, Exception e, String tag) {
        Log.e(tag, label + e);
    }

    /**
     * Maps value from a range that starts at start into one that starts at offset, scaled by
     * fraction; e.g. value 10, start 2, fraction 0.5, offset 1 gives (10-2)*0.5+1 = 5.
     */
    public static float lerp(float value, float start, float fraction, float offset) {
        return (value - start) * fraction + offset;
    }

    public static void logThrowable(String label, Throwable e, String tag) {
        Log.e(tag, label + e);
    }

    /**
     * Logs at info level through TbsLog, while logBooleanTagged further down writes the same text
     * through android.util.Log at debug level.
     */
    public static void logBoolean(String label, boolean flag, String tag) {
        TbsLog.i(tag, label + flag);
    }

    public static String joinFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String joinInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Appends to the caller's builder first and then logs everything it holds, so any earlier
     * content shows up in the log line too.
     */
    public static void appendFragmentLog(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * Stores list under key, replacing any earlier value for that key, and returns a separate new
     * list holding first then second; the stored list is not the one returned.
     */
    public static ArrayList putAndCreateList(HashMap map, String key, ArrayList list, String first, String second) {
        map.put(key, list);
        ArrayList list2 = new ArrayList();
        list2.add(first);
        list2.add(second);
        return list2;
    }

    public static StringBuilder joinFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder()
                .append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder joinLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String joinObject(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Writes the class's simple name twice around the separator; for String.class with separator
     * ":" and suffix "!" the builder gains "String:String!", and the returned text includes
     * anything already in the builder.
     */
    public static String appendSimpleNames(Class clazz, StringBuilder builder, String separator, String suffix) {
        builder.append(clazz.getSimpleName());
        builder.append(separator);
        builder.append(clazz.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Appends whatever UMLogUtils.makeUrl returns for url, then returns the full builder text.
     */
    public static String appendUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    /**
     * Builds a KsScene from the id alone and sets no other builder options.
     */
    public static com.kwad.sdk.api.KsScene createScene(long sceneId) {
        return new KsScene.Builder(sceneId).build();
    }

    /**
     * ObjectHelper.verifyPositive throws IllegalArgumentException when id is zero or negative, so
     * the wrapper is only built for positive ids; observable is then set to emit on the given
     * scheduler with the error-delay flag and buffer size passed as enabled and limit.
     */
    public static ObservableObserveOn createHolder(int id, String tag, ObservableSource observable, Scheduler presenter, boolean enabled, int limit) {
        ObjectHelper.verifyPositive(id, tag);
        return new ObservableObserveOn(observable, presenter, enabled, limit);
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String joinType(String prefix, Type type) {
        return prefix + type;
    }

    public static String joinFile(String prefix, File file) {
        return prefix + file;
    }

    public static String joinIntString(int value, String suffix) {
        return value + suffix;
    }

    /**
     * Puts value under key, then returns a new, unrelated map sized by capacity; a negative
     * capacity makes the HashMap constructor throw IllegalArgumentException.
     */
    public static HashMap putAndNewMap(HashMap map, String key, HashMap value, int capacity) {
        map.put(key, value);
        return new HashMap(capacity);
    }

    /**
     * The fallback is parsed before optInt runs, so a value that is not a valid integer throws
     * NumberFormatException even when key is present; e.g. value "5" with key missing returns 5.
     */
    public static int optIntOrParse(String value, org.json.JSONObject json, String key) {
        return json.optInt(key, new Integer(value).intValue());
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    /**
     * All four arguments are null-checked, but only activity's Resources performs the lookup, and
     * getIdentifier returns 0 when no resource matches the name, type and package.
     */
    public static int getIdentifierId(FrameLayout layout, String layoutName, Activity activity, String activityName, FrameLayout layout2, String layout2Name, Activity activity2, String activity2Name, String resourceName, String resourceType, String packageName) {
        Intrinsics.checkNotNullExpressionValue(layout, layoutName);
        Intrinsics.checkNotNullParameter(activity, activityName);
        Intrinsics.checkNotNullParameter(layout2, layout2Name);
        Intrinsics.checkNotNullParameter(activity2, activity2Name);
        return activity.getResources().getIdentifier(resourceName, resourceType, packageName);
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void addFour(ArrayList list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    public static void logBooleanTagged(String label, boolean flag, String tag) {
        android.util.Log.d(tag, label + flag);
    }

    /**
     * Both the activity and its Resources are checked for null before the metrics are read.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity, String activityName, String resourcesName) {
        Intrinsics.checkNotNullParameter(activity, activityName);
        Resources resources = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, resourcesName);
        return resources.getDisplayMetrics();
    }

    /**
     * The null checks cover inflater and group, while inflation uses root and attachToRoot, which
     * are not checked.
     */
    public static View inflateView(LayoutInflater inflater, String inflaterName, ViewGroup group, String groupName, int layoutId, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, inflaterName);
        Intrinsics.checkNotNullParameter(group, groupName);
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    /**
     * Throws NullPointerException with message when source is null; otherwise wraps dialog so that
     * its subscription happens on listener. Its dialog type matches what createHolder returns.
     */
    public static ObservableSubscribeOn createPresenter(Scheduler source, String message, ObservableObserveOn dialog, Scheduler listener) {
        Objects.requireNonNull(source, message);
        return new ObservableSubscribeOn(dialog, listener);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * failed write is not reported back to the caller.
     */
    public static void savePreferenceInt(Activity activity, String activityName, String keyName, String keyLabel, String prefsName, int mode, String key, int value) {
        Intrinsics.checkNotNullParameter(activity, activityName);
        Intrinsics.checkNotNullParameter(keyName, keyLabel);
        SharedPreferences prefs = activity.getSharedPreferences(prefsName, mode);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * The data goes through LoginLogger.encode before Base64 encoding with the given flags; the
     * buffer then receives the whole builder text, not only the newly encoded part.
     */
    public static void appendBase64(String data, int flags, StringBuilder builder, StringBuffer buffer) {
        builder.append(Base64.encodeToString(LoginLogger.encode(data), flags));
        buffer.append(builder.toString());
    }

    public static String appendParserPosition(org.xmlpull.v1.XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static String joinLongString(long value, String suffix) {
        return value + suffix;
    }

    /**
     * Uses integer arithmetic, so the division truncates toward zero, e.g. (7-2)*3/4 = 15/4 = 3; a
     * zero divisor throws ArithmeticException.
     */
    public static int scaleInt(int value, int start, int fraction, int divisor) {
        return (value - start) * fraction / divisor;
    }

    public static StringBuilder joinStringInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * If key1 equals key2, the second put overwrites the first and the map ends up with one entry
     * holding value2.
     */
    public static HashMap newMapOfPairs(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static String joinFileString(String prefix, File file, String suffix) {
        return prefix + file + suffix;
    }

    /**
     * Packs id, tag and message into a ResultInfo and hands it to the callback on the calling
     * thread.
     */
    public static void dispatchResult(int id, String tag, String message, app.data.result.ResultCallback callback) {
        callback.onResult(new app.data.result.ResultInfo(id, tag, message));
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void logConcat(String prefix, String message, String tag) {
        android.util.Log.d(tag, prefix + message);
    }

    /**
     * Adds a space, then the view followed by its adapter, layout manager and context; null
     * members show up as "null" through string concatenation.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static StringBuilder appendThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static String joinThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendClassName(Class clazz, StringBuilder builder, String suffix) {
        builder.append(clazz.getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String joinStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Math.random gives a value in [0, 1), so the result falls in [offset, offset + scale) for a
     * positive scale.
     */
    public static double randomScaled(double scale, double offset) {
        return Math.random() * scale + offset;
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void appendWithChar(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * Delegates to PrefsHelper.getString and passes a newly created empty string as the default.
     */
    public static String getStringResource(Context context, String name) {
        return PrefsHelper.getString(context, name, new String());
    }

    /**
     * Only context and the two name arguments are null-checked; the value is written under key in
     * the file named fileName, and apply() saves it asynchronously.
     */
    public static void savePreferenceString(Context context, String contextName, String prefsName, String prefsLabel, String keyName, String keyLabel, String fileName, int mode, String key, String value) {
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(prefsName, prefsLabel);
        Intrinsics.checkNotNullParameter(keyName, keyLabel);
        SharedPreferences prefs = context.getSharedPreferences(fileName, mode);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String joinStringLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * The exception text is appended to the builder first, so the formatted result is built from
     * both the earlier builder content and that text.
     */
    public static String appendErrorCode(Exception e, StringBuilder builder, int code, String tag) {
        builder.append(e.toString());
        return PrefsHelper.format(code, tag, builder.toString());
    }


}
