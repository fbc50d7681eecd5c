/*
 * Drives an unlockables action adapter through its bind and click paths, using one unlocked fake
 * product and one locked one. The order of steps matters. First the downloading flag is set, the
 * row is bound and checked. Then the flag is cleared, a selection is made and the row is bound
 * again. Finally the same holder is rebound to the locked product. The picked list counts clicks,
 * so only the click on the unlocked, idle product should add an entry.
 */
package io.wondrous.sns.ui.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.UnlockableProduct;

@RunWith(RobolectricTestRunner.class)
public class UnlockablesActionAdapterTest {

    /**
     * Makes a proxy of any interface that answers getId and toString with id and isUnlocked with
     * the flag. equals and hashCode use identity, so two fakes with the same id would still differ
     * as keys.
     */
    private static <T> T fake(Class<T> type, String id, boolean unlocked) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                case "getId":
                    return id;
                case "isUnlocked":
                    return unlocked;
                default:
                    // No image urls, no unlock hint; the image loader loads nothing.
                    return null;
            }
        }));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onlyAnUnlockedProductThatIsNotDownloadingIsPicked() {
        // Wraps the application in an AppCompat Light theme before any item view is created.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<UnlockableProduct> picked = new ArrayList<>();
        UnlockablesActionAdapter<UnlockableProduct> adapter = new UnlockablesActionAdapter<>(
                picked::add, fake(SnsImageLoader.class, "loader", true), () -> { });
        UnlockableProduct mask = fake(UnlockableProduct.class, "mask", true);
        UnlockableProduct locked = fake(UnlockableProduct.class, "locked", false);
        adapter.addItems(Arrays.asList(mask, locked));
        UnlockablesProductAdapter.UnlockablesHolder<UnlockableProduct> holder =
                (UnlockablesProductAdapter.UnlockablesHolder<UnlockableProduct>) adapter.onCreateViewHolder(new FrameLayout(context), 0);

        // While mask is marked as downloading, its row is expected to bind disabled with the
        // loader view visible.
        adapter.updateDownloadingStateForProduct(mask, true);
        adapter.onBindViewHolder(holder, 0);
        assertFalse(holder.itemView.isEnabled());
        assertEquals(View.VISIBLE, holder.loaderView.getVisibility());

        adapter.updateDownloadingStateForProduct(mask, false);
        // Clearing the download flag and selecting mask before rebinding enables the row and
        // selects its indicator, so the click below picks it.
        adapter.setSelected(mask);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(holder.indicatorView.isSelected());
        holder.itemView.performClick();
        assertEquals(Arrays.asList(mask), picked);

        // Rebinding the same holder to the locked product must show the lock icon and clear the
        // selected indicator left over from mask.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.lockedIconView.getVisibility());
        assertFalse(holder.indicatorView.isSelected());
        holder.itemView.performClick();
        // The count is still one, because the click on the locked row does not reach the callback.
        assertEquals(1, picked.size());
    }
}
