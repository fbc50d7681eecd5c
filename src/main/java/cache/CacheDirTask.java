/*
 * Background job that prepares a cache file's directory and then runs the download, posting one
 * result Message to the handler. The Message carries the file object in obj and a status code in
 * what. That code is 1020 when the directory cannot be made; otherwise it is taken from the
 * worker's response status.
 */
package cache;

import android.os.Handler;
import android.os.Message;

import com.ironsource.sdk.utils.IronSourceStorageUtils;

public final class CacheDirTask implements Runnable {

    public final CacheRequest request;
    public final Handler handler;

    public CacheDirTask(CacheRequest request, Handler handler) {
        this.request = request;
        this.handler = handler;
    }

    @Override
    public final void run() {
        CacheRequest baseRequest = this.request;
        // A new file object is built from the request file's parent path and name, and it is sent
        // back to the handler whatever the outcome.
        com.ironsource.sdk.h.c_2 cacheFile = new com.ironsource.sdk.h.c_2(baseRequest.file.getParent(),
                baseRequest.file.getName());
        Message msg = new Message();
        msg.obj = cacheFile;
        String tempDir = IronSourceStorageUtils.makeDir(cacheFile.getParent());
        if (tempDir == null) {
            msg.what = 1020;
        } else {
            // The request is rebuilt around the new file object, keeping the URL, timeouts and
            // temp suffix unchanged.
            CacheRequest r = new CacheRequest(cacheFile, baseRequest.url,
                    baseRequest.connectTimeout, baseRequest.readTimeout, baseRequest.tempSuffix);
            CacheResponse res = new CacheWorker(r, tempDir).execute();
            // a 200 status is reported as 1016, any other status as it is
            msg.what = res.statusCode == 200 ? 1016 : res.statusCode;
        }

        // Exactly one message is sent per run, on both the failure and the download path.
        this.handler.sendMessage(msg);
    }
}
