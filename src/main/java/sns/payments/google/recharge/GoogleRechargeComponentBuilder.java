/*
 * Collects the seven inputs of the recharge component through chained setters and turns them into
 * a GoogleRechargeComponentImpl in build. Each setter stores its value on this builder and returns
 * the same builder. Calls can therefore come in any order, and a later call replaces an earlier
 * value. Six setters reject null at once, while features accepts null and may also be left unset.
 */
package sns.payments.google.recharge;

import android.content.Context;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.logger.SnsLogger;

import java.util.Objects;

import io.wondrous.sns.EconomyManager;
import sns.payments.google.billing.SnsGoogleBilling;

public final class GoogleRechargeComponentBuilder implements GoogleRechargeComponent.Builder {
  /**
   * Each field stays null until its setter runs; build checks every field except features.
   */
  public SnsDataComponent dataComponent;

  public Context context;

  public EconomyManager economyManager;

  public SnsGoogleBilling billing;

  public SnsLogger logger;

  public ImageLoader imageLoader;

  public SnsFeatures features;

  /**
   * Delegates to the private no-argument constructor and is the only public constructor.
   */
  public GoogleRechargeComponentBuilder(int unused) {
    this();
  }

  @Override
  public final GoogleRechargeComponent.Builder dataComponent(SnsDataComponent dataComponent) {
    // requireNonNull throws NullPointerException at the setter call instead of later in build; the
    // other five required setters do the same.
    this.dataComponent = Objects.requireNonNull(dataComponent);
    return this;
  }

  @Override
  public final GoogleRechargeComponent.Builder context(Context context) {
    this.context = Objects.requireNonNull(context);
    return this;
  }

  @Override
  public final GoogleRechargeComponent.Builder economyManager(EconomyManager economyManager) {
    this.economyManager = Objects.requireNonNull(economyManager);
    return this;
  }

  @Override
  public final GoogleRechargeComponent.Builder billing(SnsGoogleBilling billing) {
    this.billing = Objects.requireNonNull(billing);
    return this;
  }

  @Override
  public final GoogleRechargeComponent.Builder logger(SnsLogger logger) {
    this.logger = Objects.requireNonNull(logger);
    return this;
  }

  @Override
  public final GoogleRechargeComponent.Builder imageLoader(ImageLoader imageLoader) {
    this.imageLoader = Objects.requireNonNull(imageLoader);
    return this;
  }

  @Override
  public final GoogleRechargeComponent.Builder features(SnsFeatures features) {
    // There is no null check here. features may stay null, and the component wraps it with
    // createNullable instead of create.
    this.features = features;
    return this;
  }

  /**
   * Only the six required dependencies go through dagger.internal.Preconditions.checkBuilderRequirement, and features does not. The constructor
   * arguments follow GoogleRechargeComponentImpl's parameter order, with billing first, not the
   * setter order.
   */
  @Override
  public final GoogleRechargeComponent build() {
    dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
    dagger.internal.Preconditions.checkBuilderRequirement(dataComponent, SnsDataComponent.class);
    dagger.internal.Preconditions.checkBuilderRequirement(economyManager, EconomyManager.class);
    dagger.internal.Preconditions.checkBuilderRequirement(billing, SnsGoogleBilling.class);
    dagger.internal.Preconditions.checkBuilderRequirement(logger, SnsLogger.class);
    dagger.internal.Preconditions.checkBuilderRequirement(imageLoader, ImageLoader.class);
    return new GoogleRechargeComponentImpl(billing, dataComponent, context, economyManager, logger, imageLoader, features);
  }

  private GoogleRechargeComponentBuilder() {
  }
}
