/*
 * Spinner adapter base that keeps items in a list and splits view work into create and bind steps.
 * getView and getDropDownView reuse a recycled view when given one, creating one through the
 * subclass otherwise, and then always bind the item at that position. Subclasses supply the four
 * abstract hooks.
 */
package spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class BaseSpinnerAdapter extends BaseAdapter {

  /**
   * Raw list that subclasses or callers fill; getCount and getItem read it directly, so a bad
   * position throws IndexOutOfBoundsException.
   */
  public final ArrayList items = new ArrayList();
  public final LayoutInflater inflater;
  public final Context context;

  public BaseSpinnerAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The position doubles as the item id, so ids are not stable across changes to the list.
    return position;
  }

  @Override
  public final View getDropDownView(int position, View convertView, ViewGroup parent) {
    // A recycled view is bound again without being re-created, so bind must overwrite all the
    // state it shows.
    View view = convertView != null ? convertView : createDropDownView(inflater, parent);
    bindDropDownView(view, getItem(position));
    return view;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView != null ? convertView : createView(inflater, parent);
    bindView(view, getItem(position));
    return view;
  }

  public abstract TextView createDropDownView(LayoutInflater inflater, ViewGroup parent);

  public abstract View createView(LayoutInflater inflater, ViewGroup parent);

  public abstract void bindDropDownView(View view, Object item);

  public abstract void bindView(View view, Object item);
}
