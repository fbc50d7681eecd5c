package io.wondrous.sns.payments.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PageKeyedDataSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.model.PaymentProduct;
import io.wondrous.sns.data.model.payments.PaymentType;

public class PaymentsDataSourceTest {

    @Test
    public void failedFirstPageGoesToTheErrorCallbackInsteadOfTheList() {
        IllegalStateException failure = new IllegalStateException("products down");
        PaymentsRepository repository = (PaymentsRepository) Proxy.newProxyInstance(
                PaymentsRepository.class.getClassLoader(),
                new Class<?>[]{PaymentsRepository.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getPaymentProducts") && "0".equals(args[2])) {
                        return Observable.error(failure);
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        List<Throwable> errors = new ArrayList<>();
        PaymentsDataSource source = new PaymentsDataSource(repository, PaymentType.PAYPAL, errors::add);

        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(20, false),
                new PageKeyedDataSource.LoadInitialCallback<String, PaymentProduct>() {
                    @Override
                    public void onResult(@NonNull List<PaymentProduct> data, int position, int totalCount,
                            @Nullable String previousPageKey, @Nullable String nextPageKey) {
                        fail("no list for a failed page");
                    }

                    @Override
                    public void onResult(@NonNull List<PaymentProduct> data, @Nullable String previousPageKey,
                            @Nullable String nextPageKey) {
                        fail("no list for a failed page");
                    }
                });

        assertEquals(Collections.singletonList(failure), errors);
    }
}
