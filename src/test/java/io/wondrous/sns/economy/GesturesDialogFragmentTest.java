/*
 * Drives the gestures menu that LiveBroadcastActivityHelper opens, and checks the results it hands
 * back and what it stores. A Target fragment plays the host page. A fragment lifecycle callback
 * catches the GesturesDialogFragment before attach, points its target at the page and injects a
 * GesturesViewModel built on proxied repositories. The io and main thread schedulers are swapped
 * for trampoline so loads run inline. Clicks on the dialog's list then show that each gesture type
 * holds at most one pick: another item of that type replaces the pick, the same item clears it,
 * and only the last pick is kept in preferences.
 */
package io.wondrous.sns.economy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.model.GestureProductData;
import io.wondrous.sns.data.model.GestureType;
import io.wondrous.sns.data.model.UnlockableProduct;
import io.wondrous.sns.data.model.UserInventory;
import sns.file.loader.FileLoader;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GesturesDialogFragmentTest {

    /** Records the results the menu hands back. */
    public static class Target extends Fragment {
        /**
         * Results build up in click order, one string per result.
         */
        final List<String> results = new ArrayList<>();

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Each entry is request code, source, gesture type and picked product id, separated by
            // spaces; a missing extra prints as "null".
            results.add(requestCode + " " + data.getStringExtra("extra_source") + " " + data.getStringExtra("extra_type")
                    + " " + data.getStringExtra("extra_selected_product_id"));
        }
    }

    @Before
    public void setUp() {
        // Trampoline runs scheduled work on the calling thread, so catalog loads and selection
        // updates finish before the next statement.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The scheduler overrides are reset so they do not carry into other tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.util.function.Function<String, Object> answer) {
        // Answers depend only on the method name; arguments are ignored, and an answer of null is
        // returned for unmatched names.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.apply(m.getName()));
    }

    private static GestureProductData gesture(GestureType type, String id) {
        // The product's id and SKU are the same string, which is the id that later appears in the
        // results.
        UnlockableProduct product = proxy(UnlockableProduct.class, name -> {
            switch (name) {
                case "getId": return id;
                case "getProductSku": return id;
                case "getProductUrl": return "https://cdn.example/" + id;
                case "getPathToDownloadedSource": return "/bundles/" + id;
                default: return null;
            }
        });
        return new GestureProductData(type, product);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void eachGestureHoldsOnePickedEffectThatGoesToTheBroadcast() {
        // Two THUMBS products and one HEART product give the three rows expected below.
        List<UnlockableProduct> catalog = List.of(gesture(GestureType.THUMBS, "thumbs-1"), gesture(GestureType.THUMBS, "thumbs-2"),
                gesture(GestureType.HEART, "heart-1"));
        GiftsRepository gifts = proxy(GiftsRepository.class, name -> name.equals("getUnlockables") ? Single.just(catalog) : null);
        // The inventory is a proxy whose methods all return null.
        InventoryRepository inventory = proxy(InventoryRepository.class,
                name -> name.equals("getUserInventory") ? Observable.just(proxy(UserInventory.class, n -> null)) : null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Target page = new Target();
        // The page is added first so it already exists when the dialog is pointed at it as its
        // target.
        fm.beginTransaction().add(page, "page").commitNow();
        // Passing false means the callbacks fire only for fragments of this manager, not those of
        // child managers.
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager m, @NonNull Fragment f, @NonNull Context context) {
                if (f instanceof GesturesDialogFragment) {
                    GesturesDialogFragment dialog = (GesturesDialogFragment) f;
                    // The broadcast page reads the menu's results; the live graph gives its model.
                    dialog.setTargetFragment(page, dialog.getTargetRequestCode());
                    // Setting the injector in onFragmentPreAttached puts it in place before the
                    // dialog's own attach uses it.
                    dialog.setInjector(d -> d.viewModel = new GesturesViewModel(new UnlockablesDownloadManager(proxy(FileLoader.class, n -> null),
                            context.getCacheDir()), new GesturesPreferenceHelper(context), gifts, inventory, proxy(ConfigRepository.class, n -> null)));
                }
            }
        }, false);
        LiveBroadcastActivityHelper helper = new LiveBroadcastActivityHelper();
        helper.hostFragment = page;

        // The dialog is shown through a fragment transaction, which has not run yet at this point.
        helper.showGesturesDialog();
        // Idling the main looper runs the pending transaction and the dialog's setup, so the
        // dialog and its list exist afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found under the tag "GesturesDialogFragment", its simple class name.
        GesturesDialogFragment dialog = (GesturesDialogFragment) fm.findFragmentByTag("GesturesDialogFragment");
        // The list is not exposed directly, so it is searched for in the dialog window's view
        // tree.
        ListView list = findList(((AlertDialog) dialog.getDialog()).getWindow().getDecorView());
        // Three rows, one per catalog product, across both gesture types.
        assertEquals(3, list.getCount());
        // The first row's label joins the gesture type and the product id, as in "Thumbs:
        // thumbs-1".
        assertEquals("Thumbs: thumbs-1", list.getItemAtPosition(0));

        // Clicks at positions 0, 1, 1 and 2: pick thumbs-1, replace it with thumbs-2, click
        // thumbs-2 again to clear it, then pick heart-1.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);

        int code = io.wondrous.sns.core.R.id.sns_request_unlockables_dialog;
        // Each click sends one result. The third reports THUMBS with a null id because that click
        // cleared the pick.
        assertEquals(List.of(code + " gestures THUMBS thumbs-1", code + " gestures THUMBS thumbs-2", code + " gestures THUMBS null",
                code + " gestures HEART heart-1"), page.results);
        // Only heart-1 is still picked, so its row stays checked.
        assertTrue(list.isItemChecked(2));
        // A new preference helper reads the stored selection, which holds only heart-1 since the
        // thumbs pick was cleared.
        assertEquals(List.of("heart-1"), new GesturesPreferenceHelper(activity).getSelectedGestureIds());
    }

    /**
     * Depth-first search that returns the first ListView found under the given view, or null if
     * there is none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
