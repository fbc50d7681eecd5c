/*
 * Loads place autocomplete results and holds the RecyclerView adapter that shows them for a
 * fragment. autoCompletePlaces turns a text query into an Observable list of places from
 * PlacesApi, scoped to the stored country code. On an API error it falls back to the provider's
 * own default response. Results are expected to come back through onPlacesLoaded, which puts them
 * in placesAdapter. When showHeader is set, a blank Place is added as a header row, which the view
 * holder displays as the all-cities label.
 */
package com.obbevio.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.PlacesApi;
import com.obbevio.api.v1.model.Place;
import com.obbevio.api.v1.response.AutoCompletePlacesResponse;
import com.obbevio.recycler.BindableViewHolder;
import com.obbevio.recycler.RecyclerItemAdapter;
import com.obbevio.util.CountryUtils;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class PlacesProvider {

  public final String countryCode;
  /**
   * True only when CountryUtils.isUs accepts the country code.
   */
  public final boolean isCountrySupported;
  public final TaggedFragment fragment;
  public final boolean showHeader;
  public final PlacesApi placesApi;

  /**
   * The same instance is emitted after every API error, so every failure yields its places list.
   */
  public final AutoCompletePlacesResponse response = new AutoCompletePlacesResponse();

  public final PlacesAdapter placesAdapter;

  public PlacesProvider(TaggedFragment fragment, String countryCode, boolean showHeader, PlacesApi placesApi) {
    this.fragment = fragment;
    this.countryCode = countryCode;
    this.showHeader = showHeader;
    this.placesApi = placesApi;
    isCountrySupported = CountryUtils.isUs(countryCode);

    // Built from fragment.getActivity(), so the provider has to be created while the fragment has
    // an activity.
    placesAdapter = new PlacesAdapter(fragment.getActivity(), R.layout.simple_list_item_1);

    if (showHeader) {
      // The header Place has no city, which bind turns into the all-cities label at position 0.
      placesAdapter.addHeaderItem(new Place());
    }
  }

  public static Observable<List<Place>> toPlacesObservable(AutoCompletePlacesResponse response) {
    return Observable.just(response.getPlaces());
  }

  public final Observable<List<Place>> autoCompletePlaces(CharSequence query) {
    // TextUtils.isEmpty also treats null as empty, so a null or "" query emits an empty list
    // without calling the API.
    if (TextUtils.isEmpty(query)) {
      return Observable.just(Collections.<Place>emptyList());
    } else {
      return placesApi
          .autoCompleteObservable(
              query,
              countryCode,
              false,
              10)
          // On error, fall back to the default response
          .onErrorResumeNext(Observable.just(response))
          .flatMap(PlacesProvider::toPlacesObservable);
    }
  }

  public Observable searchPlaces(String query) {
    return autoCompletePlaces(String.valueOf(query));
  }

  public void onPlacesLoaded(List<Place> places) {
    if (places == null) {
      // A null list is treated as a network failure and shows the error toast, but it is still
      // passed to setItems.
      fragment.showToast(R.string.error_network_message);
    }
    placesAdapter.setItems(places);
  }

  public static class PlacesAdapter extends RecyclerItemAdapter<Place> {

    public final LayoutInflater mInflater;

    public final @LayoutRes int mLayoutResId;

    /**
     * When this is null, clicks on rows do nothing.
     */
    public @Nullable OnClickListener mOnClickListener;

    public PlacesAdapter(@NonNull Context context, @LayoutRes int textViewResId) {
      super(context);
      mInflater = LayoutInflater.from(context);
      mLayoutResId = textViewResId;
    }

    public void onClick(int position) {
      if (mOnClickListener != null) {
        mOnClickListener.onPlaceClicked(getItem(position), position);
      }
    }

    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
      mOnClickListener = onClickListener;
    }

    @Override @NonNull public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // The layout's root view must be a TextView, or this cast throws ClassCastException.
      return new ViewHolder((TextView) mInflater.inflate(mLayoutResId, parent, false));
    }

    public interface OnClickListener {
      void onPlaceClicked(Place place, int position);
    }

    public class ViewHolder extends BindableViewHolder {
      public ViewHolder(TextView itemView) {
        super(itemView);
      }
      @Override public void bind(int position) {
        super.bind(position);
        final TextView textView = (TextView) itemView;
        final Place place = PlacesAdapter.this.getItem(position);
        // Any row at position 0 whose place has an empty city shows the all-cities string instead
        // of its full name.
        if (position == 0 && TextUtils.isEmpty(place.getCity())) {
          textView.setText(R.string.all_cities);
        } else {
          textView.setText(place.getFullName());
        }

        // The listener captures the position at bind time, and onClick looks the item up again
        // when the row is clicked.
        textView.setOnClickListener(view -> PlacesAdapter.this.onClick(position));
      }
    }

  }

}
