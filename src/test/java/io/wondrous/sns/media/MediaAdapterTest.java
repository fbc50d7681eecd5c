/*
 * Checks that a MediaAdapter view holder shows the bitmap loaded for its media, and shows the
 * missing asset drawable when loading fails. Data comes from proxy fakes of Media and
 * MediaRepository. The view model is created by a ViewModelProvider and observed through a
 * lifecycle owner held at RESUMED. The io scheduler is replaced by trampoline, so loading runs
 * inline and only main looper delivery is left to idle.
 */
package io.wondrous.sns.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;

import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.model.Media;

@RunWith(RobolectricTestRunner.class)
public class MediaAdapterTest {

    /**
     * hashCode and equals go by identity so the fakes behave as distinct values; every other
     * method returns what answer gives for its arguments.
     */
    private static <T> T fake(Class<T> type, java.util.function.Function<Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    return answer.apply(args);
            }
        }));
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aMediaItemShowsItsThumbnailOrTheMissingAssetWhenItCannotBeLoaded() {
        // Loading runs on the calling thread, so one looper idle is enough to deliver each result.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Media photo = fake(Media.class, args -> "photo");
        Media broken = fake(Media.class, args -> "broken");
        // Any repository method returns a one-bitmap Flowable when its first argument is the photo
        // fake, and a failing one otherwise.
        MediaRepository repository = fake(MediaRepository.class, args -> args[0] == photo
                ? Flowable.just(bitmap) : Flowable.error(new IOException("unreadable")));
        // The factory ignores the requested class and always builds a MediaItemViewModel on this
        // repository.
        ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MediaItemViewModel(repository);
            }
        });
        // The registry is moved to RESUMED below so that LiveData observers tied to this owner are
        // active.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);

        // The holder's view model and observers are set up at creation, so setting media on it is
        // enough to start a load.
        MediaItemViewHolder holder = new MediaAdapter(owner, provider).onCreateViewHolder(new FrameLayout(context), 0);
        holder.viewModel.media.setValue(photo);
        shadowOf(Looper.getMainLooper()).idle();
        // The drawable must wrap the very bitmap the repository emitted.
        assertSame(bitmap, ((BitmapDrawable) holder.thumbnail.getDrawable()).getBitmap());

        holder.viewModel.media.setValue(broken);
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh drawable is made on each lookup, so only its class can be compared.
        assertEquals(context.getDrawable(R.drawable.missing_asset).getClass(), holder.thumbnail.getDrawable().getClass());
    }
}
