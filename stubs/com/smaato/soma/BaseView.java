// Stand-in for Smaato's BaseView (com.smaato.soma), an SDK no registry serves: the view an ad is
// shown in.
package com.smaato.soma;

import android.content.Context;
import android.widget.RelativeLayout;

public class BaseView extends RelativeLayout {
    public BaseView(Context context) {
        super(context);
    }
}
