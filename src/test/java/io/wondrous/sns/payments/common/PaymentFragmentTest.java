/*
 * Checks that a payment screen subclass starts and lists its catalog when its dependencies arrive
 * in either of two ways. In one test they are assigned straight to its fields; in the other they
 * come through its generated members injector. The catalog comes from a repository proxy.
 * ArchTaskExecutor is switched to run tasks synchronously in the first test and reset in tearDown.
 */
package io.wondrous.sns.payments.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.model.PaymentProduct;
import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.payments.nativeimpl.PaymentsDataSource;
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;
import io.wondrous.sns.payments.prefs.LastSelectedProductIdPreference;

/**
 * A native payment screen (the list base its PayPal, credit card, Google and IAP screens share)
 * shows the catalog its component's data source factory loads, the first product selected.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {

    /** A payment screen as the native ones are, without their component. */
    public static class CatalogFragment extends PaymentFragment {
    }

    /**
     * A product proxy with fixed value, price and currency, whose hashCode comes from its id but
     * whose equals is identity. An otherwise equal product never matches, so selection checks must
     * find the very same instance. Unhandled methods return false when they return a primitive
     * boolean, which null cannot unbox to, and null otherwise.
     */
    private static PaymentProduct product(String id) {
        return (PaymentProduct) Proxy.newProxyInstance(PaymentProduct.class.getClassLoader(),
                new Class<?>[]{PaymentProduct.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getId": return id;
                        case "getValue": return 100;
                        case "getPrice": return 1.99f;
                        case "getCurrency": return Currency.getInstance("USD");
                        case "hashCode": return id.hashCode();
                        case "equals": return proxy == args[0];
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
    }

    @After
    public void tearDown() {
        // A null delegate returns ArchTaskExecutor to its default executor, so the synchronous one
        // does not leak into other tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void showsTheCatalogOfItsFactoryWithTheFirstProductSelected() {
        // Paging loads on the calling thread, so the list is there once the fragment is up.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            // isMainThread answers true so that LiveData's main-thread checks pass on the test
            // thread.
            @Override public void executeOnDiskIO(@NonNull Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(@NonNull Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        // Kept so the selected product can be compared by identity below.
        PaymentProduct first = product("p1");
        // Only getPaymentCatalog for PAYPAL is answered, with two products. Any other call throws,
        // so an unexpected repository use shows up as a failure.
        PaymentsRepository repository = (PaymentsRepository) Proxy.newProxyInstance(
                PaymentsRepository.class.getClassLoader(), new Class<?>[]{PaymentsRepository.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getPaymentCatalog") && args[0] == PaymentType.PAYPAL) {
                        return Observable.just(Arrays.asList(first, product("p2")));
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        Application application = RuntimeEnvironment.getApplication();
        CatalogFragment fragment = new CatalogFragment();
        // The view model and the factory are set directly on the fields in place of injection. The
        // preference reads private SharedPreferences (mode 0) named "payments".
        fragment.viewModel = new PaymentsViewModel(new LastSelectedProductIdPreference(
                application.getSharedPreferences("payments", 0), PaymentType.PAYPAL));
        // The PayPal factory is expected to ask for the PAYPAL catalog, the only one the proxy
        // returns.
        fragment.factory = new PaymentsDataSource.PaypalFactory(repository);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and list exist on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.requireView().findViewById(R.id.sns_recharge_product_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first product in the catalog, the same instance, becomes the view model's selection.
        assertSame(first, fragment.viewModel.getSelectedProduct().getValue());
    }

    @Test
    public void aFragmentInjectedThroughItsMembersInjectorStarts() {
        PaymentsRepository repository = (PaymentsRepository) Proxy.newProxyInstance(
                PaymentsRepository.class.getClassLoader(), new Class<?>[]{PaymentsRepository.class},
                (proxy, method, args) -> Observable.just(Collections.emptyList()));
        // The injector is built empty, and its providers are assigned one by one. appSpecifics and
        // economyManager are supplied as null.
        PaymentFragment_MembersInjector injector = new PaymentFragment_MembersInjector();
        injector.viewModelProvider = () -> new PaymentsViewModel(new LastSelectedProductIdPreference(
                RuntimeEnvironment.getApplication().getSharedPreferences("payments", 0), PaymentType.PAYPAL));
        injector.appSpecificsProvider = () -> null;
        injector.economyManagerProvider = () -> null;
        injector.factoryProvider = () -> new PaymentsDataSource.PaypalFactory(repository);
        CatalogFragment fragment = new CatalogFragment();
        // Members are injected before the fragment is added, so its fields are set when its
        // lifecycle starts.
        injector.injectMembers(fragment);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // No executor delegate is set in this test, and only the creation of a view is checked.
        assertNotNull(fragment.getView());
    }
}
