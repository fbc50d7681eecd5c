/*
 * Builds SnsBingoComponent from a context, a data component and an image loader, then checks that
 * its per-fragment component injects both the bingo card fragment and the bottom sheet fragment.
 * The collaborators are dynamic proxies whose reactive calls never emit, so the graph can be built
 * and injected without any data arriving. The fragment component is created for a host fragment
 * that is already attached to a started activity, and the card's ViewModel comes from that host's
 * store.
 */
package sns.bingo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.di.SnsDataComponent;

@RunWith(RobolectricTestRunner.class)
public class SnsBingoComponentImplTest {

    /** A stand-in whose calls answer streams that never emit, the same stand-in per method. */
    private static <T> T standIn(Class<T> type) {
        // Each call to standIn gets its own map, so every nested proxy keeps its own per-method
        // answers.
        Map<Method, Object> made = new HashMap<>();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            Class<?> r = m.getReturnType();
            if (m.getDeclaringClass() == Object.class) {
                // Object methods use the identity hash and identity equality, so the proxies can
                // be compared and hashed.
                return m.getName().equals("hashCode") ? System.identityHashCode(p) : m.getName().equals("equals") ? p == a[0] : "standIn";
            }
            if (r == Observable.class) return Observable.never();
            if (r == Flowable.class) return Flowable.never();
            if (r == Single.class) return Single.never();
            if (r == Maybe.class) return Maybe.never();
            if (r == Completable.class) return Completable.never();
            // The primitive boolean gets false, because a null answer cannot be unboxed.
            if (r == boolean.class) return false;
            // A method returning any interface gets another proxy of this kind, to any depth,
            // created on its first call and reused after that.
            if (r.isInterface()) return made.computeIfAbsent(m, k -> standIn(r));
            // Other classes and other primitive types get null.
            return null;
        }));
    }

    @Test
    public void bingoCardAndSheetAreInjectedFromTheBingoGraph() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        ImageLoader imageLoader = standIn(ImageLoader.class);
        SnsBingoComponent component = SnsBingoComponent.fromBuilder()
                .context(activity)
                .dataComponent(standIn(SnsDataComponent.class))
                .imageLoader(imageLoader)
                .build();
        // The host was committed first, so the fragment component is created for an attached
        // fragment.
        SnsBingoComponent.FragmentComponent fragmentComponent = component.fragmentFactory().create(host);

        SnsBingoFragment card = new SnsBingoFragment();
        fragmentComponent.mainComponent().inject(card);
        // A non-null injectedTheme shows that the theme binding reached the fragment.
        assertNotNull(card.injectedTheme);
        assertSame(imageLoader, card.imageLoader);
        // the view model lives in the fragment's store: the same one comes back from it
        assertSame(new ViewModelProvider(host).get(SnsBingoViewModel.class), card.viewModel);

        // The bottom sheet goes through its own subcomponent, yet it receives the same image
        // loader instance.
        SnsBingoBottomSheetFragment sheet = new SnsBingoBottomSheetFragment();
        fragmentComponent.bottomSheetComponent().inject(sheet);
        assertNotNull(sheet.injectedTheme);
        assertSame(imageLoader, sheet.imageLoader);
    }
}
