package sns.payments.purchase.flow.google.internal;

import androidx.fragment.app.Fragment;

import com.meetme.util.android.os.DataArgsKt;

import io.wondrous.sns.economy.RechargeMenuSource;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Gives the recharge menu source of the purchase flow fragment, read from its arguments on every
 * get.
 */
public final class FragmentProvider implements Factory<RechargeMenuSource> {
    public final Provider<Fragment> fragmentProvider;

    public FragmentProvider(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public RechargeMenuSource get() {
        return DataArgsKt.getDataArg(fragmentProvider.get().requireArguments());
    }
}
