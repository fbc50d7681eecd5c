/*
 * Builds SnsDiComponent directly, with a fake data component, and exercises three bindings. Each
 * fake is a dynamic proxy that writes every call into one shared calls list. This lets the tests
 * check which repository methods were reached, and with which arguments, without real
 * repositories. The checks cover the stream overview view models made by the shared factory, the
 * consent sent by the verification terms screen, and the immediate failure when the upcoming shows
 * list is injected without a repository.
 */
package io.wondrous.sns.di;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.verification.model.VerificationFlowType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.streamhistory.newfans.StreamNewFansViewModel;
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersViewModel;
import io.wondrous.sns.streamhistory.viewers.StreamViewersViewModel;
import io.wondrous.sns.upcoming_shows.UpcomingShowsFragment;
import io.wondrous.sns.verification.liveness.LivenessFlowActivity;
import io.wondrous.sns.verification.terms.VerificationTermsFragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.profile.view.formatter.FormattersComponentFactory;

/**
 * The screens SnsDiComponent binds: the stream overview sheets' view models, the verification
 * terms screen and the upcoming shows list.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsDiComponentScreensTest {

    /**
     * All fakes write into this one list, including the nested ones, so calls made at any depth
     * below the data component show up here; JUnit creates a fresh test instance, and so a fresh
     * list, for each test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * A stand-in of the given interface: each call is written down as "name(args)"; it answers
     * empty streams, a completed Completable and, for other interfaces, a stand-in again (the same
     * one on each call of a method).
     */
    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        // Nested fakes are cached by method name rather than by Method, so overloads of one name
        // share a single nested fake.
        Map<String, Object> made = new HashMap<>();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                        : method.getName().equals("equals") ? proxy == args[0] : type.getSimpleName();
            }
            // Arrays.toString of a single enum argument gives "[DATE_NIGHT]", so a consent call is
            // recorded as "sendConsent[DATE_NIGHT]"; args is null for calls without arguments,
            // which are recorded with "()".
            calls.add(method.getName() + (args == null ? "()" : java.util.Arrays.toString(args)));
            Class<?> result = method.getReturnType();
            if (result == Completable.class) {
                // Unlike the other stream types here, a Completable finishes at once, so actions
                // that end in one, such as sending consent, complete synchronously.
                return Completable.complete();
            } else if (result == Observable.class) {
                return Observable.never();
            } else if (result == Single.class) {
                return Single.never();
            } else if (result.isInterface()) {
                return made.computeIfAbsent(method.getName(), k -> fake(result));
            }
            // Primitive boolean returns need false, because null would throw for a primitive;
            // every other class type gets null.
            return result == boolean.class ? false : null;
        });
    }

    private SnsDiComponent component(SnsDataComponent data) {
        Application application = RuntimeEnvironment.getApplication();
        // Only the application is given to the module, so the tests may use only bindings that
        // need nothing more from it.
        SnsAppModule module = new SnsAppModule(null, null, null, null, application);
        // Apart from the data component, a formatters component built with default settings and
        // the application, every dependency of the component is null.
        return new SnsDiComponent(module, data, null, null, null, FormattersComponentFactory.builder().build(), null,
                application, null, null, null);
    }

    @Test
    public void streamOverviewSheetsGetTheirViewModelsFromTheSharedFactory() {
        SnsDiComponent component = component(fake(SnsDataComponent.class));
        // The factory comes from the component's provider field, and each create call returns a
        // view model of the class it is asked for.
        ViewModelProvider.Factory factory = component.viewModelFactory.get();

        assertTrue(factory.create(StreamViewersViewModel.class) instanceof StreamViewersViewModel);
        assertTrue(factory.create(StreamTopGiftersViewModel.class) instanceof StreamTopGiftersViewModel);
        assertTrue(factory.create(StreamNewFansViewModel.class) instanceof StreamNewFansViewModel);
        // Each pages from the data component's stream history repository.
        assertTrue(calls.contains("streamHistory()"));
    }

    @Test
    public void termsScreenSendsTheConsentForTheFlowItsActivityWasStartedWith() {
        SnsDiComponent component = component(fake(SnsDataComponent.class));
        // The verification component is assigned after construction because the constructor was
        // given null; the terms screen's consent goes through this fake.
        component.verificationComponent = fake(VerificationComponent.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra(LivenessFlowActivity.EXTRA_FLOW_TYPE, VerificationFlowType.DATE_NIGHT);
        // The intent carries the flow type on the host activity, where the fragment later reads
        // it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        VerificationTermsFragment fragment = VerificationTermsFragment.newInstance();
        // The injector must be in place before the fragment is added, since the injection runs
        // during attach.
        fragment.setInjector(component::inject);

        // Created without its view: the injection runs on attach.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "terms")
                .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow();
        // The fake answers with Completable.complete(), so this call has finished before the
        // assertion reads the list.
        fragment.getViewModel().sendVerificationConsent();

        // On failure, the message lists every recorded call.
        assertTrue(calls.toString(), calls.contains("sendConsent[DATE_NIGHT]"));
    }

    @Test
    public void upcomingShowsListFailsAtOnceWhenTheBuilderHadNoRepository() {
        SnsDiComponent component = component(fake(SnsDataComponent.class));
        UpcomingShowsFragment fragment = new UpcomingShowsFragment();
        try {
            // The component was built with no upcoming shows repository, so inject is expected to
            // throw UnsupportedOperationException instead of leaving fields half filled.
            component.upcomingShowsComponent().inject(fragment);
            fail("injected without a repository");
        } catch (UnsupportedOperationException expected) {
            assertTrue(expected.getMessage().contains("UpcomingShowsRepository"));
        }
        // The field stays null, which shows the failure came before any field was assigned.
        assertNull(fragment.videoRepository);
    }
}
