/*
 * Converts the user's gold into luv. onViewCreated binds the views, sets the amount range 1 to
 * 999999 and disables the amount field. onActivityCreated requests the user info from the service
 * and starts a cursor loader on the user's luv_users row. When a row arrives it becomes luvUser,
 * and if the field is still disabled the field is prefilled with the balance capped at the maximum
 * and then enabled. Disabling the field therefore marks that the next row should refill it. The
 * convert button opens the store when gold is zero; otherwise it confirms the conversion and calls
 * buyLuv. A successful buy reloads the user info.
 */
package com.obbevio.luv;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obbevio.R;
import com.obbevio.activity.ActivityTracker;
import com.obbevio.ads.config.AdIds;
import com.obbevio.api.v1.response.LuvBuyResponse;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.api.v1.model.User;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmTokenManager;
import com.obbevio.fragment.DumpableFragment;
import com.obbevio.model.mapper.LuvUserCursorMapper;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.Projection;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.provider.contract.TaggedContract;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.interfaces.ILuvService;
import com.obbevio.store.StoreIntentBuilder;
import com.obbevio.util.CommonUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.sync.VipSync;
import com.obbevio.view.TaggedAlertDialog;

import javax.inject.Inject;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;



import handlers.FocusChangeHandler;

import contracts.ContractRegistry;


public class LuvConvertFragment extends DumpableFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks {

  /**
   * Not the id the loader is started with; that is 1982834931.
   */
  public static final int loaderId;

  @Inject public ILuvService luvService;

  public LuvUser luvUser;
  public Drawable defaultBackground;
  public InputMethodManager inputMethodManager;
  public EditText goldAmountField;
  public TextView luvAmountView;
  public TextView totalGoldBalanceView;
  public TextView luvBalanceView;
  /**
   * Stay null until onViewCreated sets them, and onLoadFinished does nothing until both are set.
   */
  public Long minAmount;
  public Long maxAmount;

  static {
    loaderId = 0;
  }

  public static Bundle createState() {
    return FragmentState.buildFragmentArgs(LuvConvertFragment.class, null);
  }

  /** Ends the purchase's progress; a done purchase reloads the balances, a failed one says so. */
  public final class BuyLuvCallback implements Callback<LuvBuyResponse> {
    @Override
    public void onSuccess(LuvBuyResponse result) {
      // Reloading after a successful buy disables the field again, so the next row delivered
      // refills it with the new balance.
      setProgressBarVisibility(false);
      loadUserInfo();
    }

    @Override
    public void onError(int code) {
      setProgressBarVisibility(false);
      Toast.makeText(getContext(), R.string.error_generic, Toast.LENGTH_LONG).show();
    }
  }

  /** Ends the load's progress and keeps the loaded user, whose balances the clicks read. */
  public final class UserInfoCallback implements Callback<LuvUser> {
    @Override
    public void onSuccess(LuvUser result) {
      setProgressBarVisibility(false);
      // The field is not re-enabled here; only onLoadFinished enables it.
      luvUser = result;
    }

    @Override
    public void onError(int code) {
      setProgressBarVisibility(false);
      Toast.makeText(getContext(), R.string.error_loading_profile, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * The field text must parse as an int, or parseInt throws before the service is called. Progress
   * stays shown until a callback hides it.
   */
  public static void buyLuv(LuvConvertFragment fragment) {
    fragment.setProgressBarVisibility(true);
    fragment.luvService.buyLuv(fragment.getPrimaryUserId(), Integer.parseInt(fragment.goldAmountField.getText().toString()),
        fragment.new BuyLuvCallback());
  }

  /**
   * Returns the smallest of the maximum, the gold balance and the given amount. Example: with the
   * maximum 999999, a balance of 500 and an amount of 500, the result is 500. With a balance of
   * 2000000, the result is 999999. Without a loaded user, the balance entry is null.
   */
  public final long calculateLuvAmount(long amount) {
    Long[] longArray;

    User h = luvUser;
    Long later;
    if (h != null) {
      later = Long.valueOf(h.goldBalance());
    } else {
      later = null;
    }

    longArray = new Long[]{maxAmount, later, amount};
    return (Long) CommonUtils.minOf(longArray);
  }

  public final void loadUserInfo() {
    // Disabling the field here is what makes onLoadFinished prefill it again.
    goldAmountField.setEnabled(false);
    setProgressBarVisibility(true);
    luvService.getUserInfo(
        getPrimaryUserId(),
        getPrimaryUserId(), new UserInfoCallback());
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loadUserInfo();
    // The cursor loader runs alongside the service call. Both may set luvUser, and the last to
    // finish wins.
    getLoaderManager().initLoader(1982834931, null, this);
  }

  @Override
  public final void onClick(View view) {
    // Clicks are ignored until a user is loaded by either path.
    if (luvUser == null) {
      return;
    }

    if (view.getId() == R.id.get_luv) {
      // With no gold, the store opens with request code 415 instead of a confirmation.
      if (luvUser.goldBalance() == 0) {
        StoreIntentBuilder storeIntent = new StoreIntentBuilder();
        storeIntent.setSource("luv.gold.buy_gold");
        storeIntent.startForResult(this, 415);

      } else {
        String enteredAmount = goldAmountField.getText().toString();

        String expectedLuvBalance = luvAmountView.getText().toString();
        // Asks for confirmation only for non-empty text whose value is at least 1. The check needs
        // the text to parse as a long. The message shows the entered gold and whatever
        // luvAmountView currently shows.
        if (!TextUtils.isEmpty(enteredAmount) && Long.valueOf(enteredAmount) >= 1) {
          TaggedAlertDialog.create(requireContext())
              .setMessage(getString(R.string.luv_convert_confirm_new, enteredAmount, expectedLuvBalance))
              .setPositiveButton(R.string.convert, (dialog, which) -> buyLuv(this))
              .setNegativeButton(R.string.cancel, null)
              .show();
        }
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Injected before super.onCreate so luvService is set before anything else uses it.
    fragmentUserLocalComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Loader onCreateLoader(int loaderId, Bundle args) {
    // Only the one loader id started in onActivityCreated is known; any other id throws.
    if (loaderId != 1982834931) throw new UnknownLoaderIdException(loaderId);
    return new CursorLoader(getContext(), TaggedContract.baseUri.buildUpon().appendPath("luv_users").appendPath(getPrimaryUserId()).build(),
        Projection.luvUsersProjection, null, null, null);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.luv_convert_new, container, false);
  }

  @Override
  public final void onLoadFinished(Loader loader, Object data) {
    Cursor cursor = (Cursor) data;
    // A null or empty cursor leaves luvUser and the views as they were.
    if (loader.getId() == 1982834931 && cursor != null && cursor.moveToFirst()) {
      luvUser = LuvUserCursorMapper.fromCursor(cursor);
      if (minAmount != null && maxAmount != null && luvUser != null) {
        long goldBalance = luvUser.goldBalance();

        if (!goldAmountField.isEnabled()) {
          // Called with the balance as the amount, so the prefill is the balance capped at the
          // maximum. Example: a balance of 1500 gives 1500.
          long amount = calculateLuvAmount(goldBalance);
          goldAmountField.setText(String.valueOf(amount));
          goldAmountField.setEnabled(true);
          goldAmountField.requestFocus();
        }

        String formattedTotalGold = CommonUtils.formatNumber(goldBalance);

        totalGoldBalanceView.setText(formattedTotalGold);
        // The luv balance is formatted, while the free luv balance is passed unformatted.
        luvBalanceView.setText(getString(R.string.luv_balance,
            CommonUtils.formatNumber(luvUser.luvBalance()),
            luvUser.freeLuvBalance()));
      }
    }
  }

  /**
   * No cursor is kept, since each row is mapped into luvUser at once, so there is nothing to
   * release.
   */
  @Override
  public final void onLoaderReset(Loader backgroundLoader) {}

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    inputMethodManager = ((InputMethodManager) getActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE));

    // Must be set before the loader delivers, or onLoadFinished skips its updates.
    minAmount = 1L;
    maxAmount = 999999L;

    goldAmountField = (EditText) view.findViewById(R.id.gold_amount);
    luvAmountView = (TextView) view.findViewById(R.id.luv_amount);
    totalGoldBalanceView = (TextView) view.findViewById(R.id.total_gold_balance);
    luvBalanceView = (TextView) view.findViewById(R.id.luv_balance);
    Button getLuvBtn = (Button) view.findViewById(R.id.get_luv);
    getLuvBtn.setOnClickListener(this);
    // Stays disabled until the first row arrives in onLoadFinished.
    goldAmountField.setEnabled(false);
    goldAmountField.setOnFocusChangeListener(new FocusChangeHandler(this, 4));

    defaultBackground = goldAmountField.getBackground();
    goldAmountField.addTextChangedListener(new GoldAmountWatcher(this, getLuvBtn));
    // A second way into the store, with the same source and request code as the zero-balance path
    // but available whatever the balance.
    view.findViewById(R.id.luv_convert_get_gold)
        .setOnClickListener(v -> {
          StoreIntentBuilder storeIntent = new StoreIntentBuilder();
          storeIntent.setSource("luv.gold.buy_gold");
          storeIntent.startForResult(this, 415);
        });
  }
}
