// Stand-in for Vungle's InitCallback (com.vungle.warren), an SDK no registry serves: told how
// Vungle.init ended and when an auto-cached ad is ready.
package com.vungle.warren;

public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);

    void onAutoCacheAdAvailable(String placementId);
}
