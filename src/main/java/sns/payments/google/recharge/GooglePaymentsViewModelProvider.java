/*
 * Builds a new GooglePaymentsViewModel on every get from a data source factory and two use cases,
 * each read fresh from its provider.
 */
package sns.payments.google.recharge;

import io.wondrous.sns.scheduledshows.create.UseCaseProvider;

import javax.inject.Provider;

import sns.economy.usecase.GetBalanceInfoUseCase;
import sns.economy.usecase.GetBalanceUseCase;
import sns.payments.google.recharge.datasource.PaymentsDataSource;

public final class GooglePaymentsViewModelProvider implements dagger.internal.Factory {
  public final Provider<PaymentsDataSource.Factory> dataSourceFactoryProvider;

  public final Provider<GetBalanceUseCase> balanceUseCaseProvider;

  public final Provider<GetBalanceInfoUseCase> balanceInfoUseCaseProvider;

  /**
   * Takes concrete UseCaseProvider arguments and stores them as providers of the two balance use
   * cases. Argument order alone decides which is which, so swapping them at the call site swaps
   * the view model's inputs.
   */
  public GooglePaymentsViewModelProvider(
      Provider<PaymentsDataSource.Factory> dataSourceFactoryProvider,
      UseCaseProvider balance,
      UseCaseProvider balanceInfo) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.balanceUseCaseProvider = balance;
    this.balanceInfoUseCaseProvider = balanceInfo;
  }

  @Override
  public final Object get() {
    return new GooglePaymentsViewModel(dataSourceFactoryProvider.get(), balanceUseCaseProvider.get(), balanceInfoUseCaseProvider.get());
  }
}
