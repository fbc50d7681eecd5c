/*
 * Collects the bingo component's dependencies through chained setters, each of which rejects null
 * at once. build checks that the context, image loader and data component were all set, then makes
 * an SnsBingoComponentImpl from the data component and image loader.
 */
package sns.bingo;

import android.content.Context;

import java.util.Objects;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.di.SnsDataComponent;

import dagger.internal.Preconditions;

import sns.economy.Economy;

public final class SnsBingoComponentBuilder implements SnsBingoComponent.Builder {

  private Context context;

  private SnsDataComponent dataComponent;

  private ImageLoader imageLoader;

  private Economy economy;

  public SnsBingoComponentBuilder(int i) {
	this();
  }

  @Override
  public SnsBingoComponent build() {
	// Each check fails while its field is still null, meaning its setter was never called, and
	// throws IllegalStateException naming the missing class.
	Preconditions.checkBuilderRequirement(context, Context.class);
	Preconditions.checkBuilderRequirement(imageLoader, ImageLoader.class);
	Preconditions.checkBuilderRequirement(dataComponent, io.wondrous.sns.data.di.SnsDataComponent.class);
	return new SnsBingoComponentImpl(dataComponent, imageLoader);
  }

  @Override
  public SnsBingoComponent.Builder context(Context context) {
	// requireNonNull makes a null argument fail here, at the setter, rather than later at build.
	this.context = Objects.requireNonNull(context);
	return this;
  }

  @Override
  public SnsBingoComponent.Builder dataComponent(SnsDataComponent dataComponent) {
	this.dataComponent = Objects.requireNonNull(dataComponent);
	return this;
  }

  @Override
  public SnsBingoComponent.Builder imageLoader(ImageLoader imageLoader) {
	this.imageLoader = Objects.requireNonNull(imageLoader);
	return this;
  }

  @Override
  public SnsBingoComponent.Builder economyManager(Economy economy) {
	this.economy = Objects.requireNonNull(economy);
	return this;
  }

  private SnsBingoComponentBuilder() {}
}
