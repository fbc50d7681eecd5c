/*
 * Item-selection listener whose callbacks do nothing, for subclasses that override only what they
 * need.
 */
package spinner;

import android.view.View;
import android.widget.AdapterView;

public class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {

  @Override
  public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {}

  @Override
  public void onNothingSelected(AdapterView<?> arg0) {}
}
