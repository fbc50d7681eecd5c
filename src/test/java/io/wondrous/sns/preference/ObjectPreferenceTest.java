/*
 * Subclasses ObjectPreference with a string stored under the key "name" and checks what
 * toObservable emits. It emits the stored value on subscription and each later change of its own
 * key. It ignores writes to other keys and stops after disposal. The main looper is drained after
 * writes so that pending change notifications are delivered before the next step.
 */
package io.wondrous.sns.preference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class ObjectPreferenceTest {

    /**
     * A missing value reads as the empty string. set hands its editor to the base class's commit.
     */
    static class NamePreference extends ObjectPreference<String> {
        NamePreference(SharedPreferences preferences) {
            super(preferences, "name");
        }

        @Override
        public String get() {
            return mPreferences.getString(mKey, "");
        }

        @Override
        public void set(String value) {
            commit(mPreferences.edit().putString(mKey, value));
        }
    }

    @Test
    public void observableEmitsTheStoredValueAndEachChangeOfItsKey() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
        NamePreference pref = new NamePreference(prefs);
        // "a" is written and the looper drained before subscribing, so its change notification is
        // already handled. The "a" the list records comes from the subscription itself.
        pref.set("a");
        shadowOf(Looper.getMainLooper()).idle();

        List<String> seen = new ArrayList<>();
        Disposable subscription = pref.toObservable().subscribe(seen::add);
        pref.set("b");
        // A write to another key in the same file must not reach the observer.
        prefs.edit().putString("other", "x").apply();
        shadowOf(Looper.getMainLooper()).idle();
        // Disposing before "c" is written means "c" is never recorded.
        subscription.dispose();
        pref.set("c");
        shadowOf(Looper.getMainLooper()).idle();

        // "a" came from subscribing and "b" from the change, while "x" and "c" were filtered out.
        assertEquals(Arrays.asList("a", "b"), seen);
    }
}
