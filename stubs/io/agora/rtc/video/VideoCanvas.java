// Stand-in for the Agora RTC video engine's render target (io.agora.rtc:full-sdk 3.x, not served
// on Maven Central): the view, render mode and user it shows.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
