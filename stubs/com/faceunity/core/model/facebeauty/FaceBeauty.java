// Stand-in for the FaceUnity face-effects SDK's face beauty module (com.faceunity.core, not served
// on Maven Central). It draws nothing; it keeps whether it is on.
package com.faceunity.core.model.facebeauty;

public class FaceBeauty {

    private boolean enable = true;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
