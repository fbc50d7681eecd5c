/*
 * Checks two behaviours of the stream top gifters screen. First, favoriting reports only follows
 * the repository accepted. Second, a page failure already held by the view model shows a retry row
 * once the sheet's view is created. fake builds proxies that dispatch on method name: follow calls
 * are recorded, config and location answers are fixed, and top gifter loads fail. result builds a
 * UserProfileResult by writing parcel fields in the order CREATOR reads them. The io scheduler is
 * swapped for trampoline before each test and reset after, so repository work runs on the calling
 * thread.
 */
package io.wondrous.sns.streamhistory.topgifters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.NetworkState;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.profileresult.UserProfileResult;
import io.wondrous.sns.streamhistory.FollowUserUseCase;
import kotlin.Unit;
import sns.core.R;

@RunWith(RobolectricTestRunner.class)
public class StreamTopGiftersViewModelTest {

    /**
     * Argument lists of every follow call in order: the user id, the follow flag, the source and a
     * fourth argument the tests expect to be null.
     */
    private final List<List<Object>> follows = new ArrayList<>();

    private <T> T fake(Class<T> type) {
        // Any method name not handled below throws UnsupportedOperationException, so an unexpected
        // collaborator call fails the test.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "follow":
                    follows.add(Arrays.asList(args));
                    // The repository refuses to follow the user "net-fail".
                    return ((String) args[0]).endsWith("net-fail")
                            ? Completable.error(new IllegalStateException("refused"))
                            : Completable.complete();
                case "getLiveConfig":
                    // Returns a nested fake, so LiveConfig calls go through this same switch and
                    // anything not listed throws.
                    return Observable.just(fake(LiveConfig.class));
                case "isLocationDisplayEnabled":
                    return false;
                case "getStreamTopGifters":
                    // Every page load fails, so no gifter rows can ever be loaded.
                    return Single.error(new IllegalStateException("offline"));
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName();
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        }));
    }

    private static UserProfileResult result(String networkUserId, boolean following) {
        Parcel parcel = Parcel.obtain();
        // Fields go in read order: two ids built from the network id, two null strings, the
        // network user id and the social network, then the following byte, the source and the
        // relation byte.
        for (String value : new String[]{"parse-" + networkUserId, "user-" + networkUserId, null, null, networkUserId, "meetme"}) {
            parcel.writeString(value);
        }
        parcel.writeByte((byte) (following ? 1 : 0));
        parcel.writeString("stream_top_gifters");
        parcel.writeByte((byte) 127);
        // Rewinds so CREATOR starts at the first field written.
        parcel.setDataPosition(0);
        UserProfileResult result = UserProfileResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    @Before
    public void runIoWorkInPlace() {
        // Rx routes Schedulers.io() through this hook, so io work runs synchronously and the
        // assertions need no waiting.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Clears the hook so later tests get the real io scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void onlyASucceededFollowOfAGifterIsReportedAsFavorited() {
        StreamTopGiftersViewModel viewModel = new StreamTopGiftersViewModel(
                fake(StreamHistoryRepository.class), fake(ConfigRepository.class),
                new FollowUserUseCase(fake(SnsProfileRepository.class)));
        TestObserver<Unit> favorited = viewModel.getUserFavorited().test();

        // Favoriting flips the follow state: net-1, not yet followed, asks to follow with true;
        // net-2, already followed, asks to unfollow with false.
        viewModel.onFavoriteChange(result("net-1", false));
        viewModel.onFavoriteChange(result("net-2", true));
        // The repository refuses net-fail, so its call is recorded but must not produce a
        // favorited event.
        viewModel.onFavoriteChange(result("net-fail", false));

        assertEquals(Arrays.asList("meetme:user:net-1", true, "stream_top_gifters", null), follows.get(0));
        assertEquals(Arrays.asList("meetme:user:net-2", false, "stream_top_gifters", null), follows.get(1));
        assertEquals(3, follows.size());
        // One event, for the net-1 follow: the unfollow of net-2 and the refused net-fail give
        // none, and the refusal neither errors nor ends the stream.
        favorited.assertValueCount(1);
        favorited.assertNoErrors();
        favorited.assertNotComplete();
    }

    @Test
    public void aPageFailureHeldWhenTheSheetStartsShowsTheRetryRow() {
        StreamTopGiftersViewModel viewModel = new StreamTopGiftersViewModel(
                fake(StreamHistoryRepository.class), fake(ConfigRepository.class),
                new FollowUserUseCase(fake(SnsProfileRepository.class)));
        // A page failed before this view of the sheet was created, as after a rotation.
        viewModel.getPageLoadState().setValue(NetworkState.error(null));
        StreamTopGiftersFragment sheet = StreamTopGiftersFragment.newInstance("b1");
        // The injector takes the place of the graph: it sets the image loader and a factory that
        // returns this same view model for any class asked, so the sheet sees the error state set
        // above.
        sheet.setInjector(f -> {
            f.imageLoader = fake(ImageLoader.class);
            f.viewModelFactory = new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> type) {
                    return (T) viewModel;
                }
            };
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // show adds the sheet as a dialog; idling the main looper runs that transaction and
        // creates its view.
        sheet.show(activity.getSupportFragmentManager(), "gifters");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sheet.requireView().findViewById(R.id.sns_stream_user_recycler_view);
        // The adapter must hold exactly one item, the retry row for the held error, since no
        // gifter rows were ever loaded.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
