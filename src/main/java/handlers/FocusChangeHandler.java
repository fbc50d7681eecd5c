package handlers;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obbevio.luv.LuvConvertFragment;

/**
 * Focus handling of the app's input fields, by type. 4: the luv conversion's gold amount field
 * shows the keyboard while focused and hides it when focus leaves.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final Object target;
    public final int type;

    public FocusChangeHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 4: {
                InputMethodManager inputMethodManager = ((LuvConvertFragment) target).inputMethodManager;
                if (inputMethodManager == null) {
                    return;
                }
                if (hasFocus) {
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown focus handler type " + type);
        }
    }
}
