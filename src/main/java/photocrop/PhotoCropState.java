/*
 * Drives cover photo cropping with UCrop for a fragment held weakly. finishCropSelection first
 * tries to start a crop for sourceUri and then for croppedUri, clearing each one whose crop
 * started. It then reports any pendingUri result, as a plain path, to every registered listener.
 * startCrop writes its output to a new timestamped file in the activity's private files and
 * launches UCrop from the fragment.
 */
package photocrop;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.meetme.mopub.IndexedCallback;
import com.obbevio.common.R;
import com.obbevio.sns.photoUpload.CoverPhotoListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoCropState {

    /**
     * Registered listeners must be CoverPhotoListener instances, since finishCropSelection casts
     * each one.
     */
    public final ArrayList<CropResultListener> listeners = new ArrayList<>();
    public final IndexedCallback callbackHolder = new IndexedCallback(this, 4);
    /**
     * A weak reference, so a destroyed fragment is not kept alive; getFragment returns null when
     * the reference is unset or has been cleared.
     */
    public WeakReference fragmentRef;
    public Uri sourceUri;
    public Uri croppedUri;
    public Uri pendingUri;
    public String resultPath;
    public File tempFile;

    public final Fragment getFragment() {
        WeakReference ref = this.fragmentRef;
        return ref != null? (Fragment)ref.get() : null;
    }

    public final void finishCropSelection() {
        // A uri is cleared only when its crop was actually launched, so it is kept for a later
        // call if the fragment was missing.
        if(this.startCrop(this.sourceUri)) {
            this.sourceUri = null;
        }

        if(this.startCrop(this.croppedUri)) {
            this.croppedUri = null;
        }

        if(this.pendingUri != null) {
            String uri = this.pendingUri.toString();
            this.resultPath = uri.startsWith("file://")?uri.replace("file://", ""):uri;
            // Cleared before notifying, so each pending result is delivered only once.
            this.pendingUri = null;
            Iterator<CropResultListener> iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                CropResultListener listener = iterator.next();
                String path = this.resultPath;
                ((CoverPhotoListener) listener).onCoverPhotoCropped(path);
            }
        }

    }

    public final boolean startCrop(Uri sourceUri) {
        Fragment fragment = this.getFragment();
        // Returns false without doing anything when there is no uri or no fragment.
        if(sourceUri == null || fragment == null) {
            return false;
        } else {
            long time = System.currentTimeMillis();
            // The name is the current millis followed by the suffix, for example
            // 12345stream-cover-photo.jpg, so each crop gets a distinct output file.
            Uri outUri = Uri.fromFile(fragment.requireActivity().getFileStreamPath(time + "stream-cover-photo.jpg"));
            // The fragment is looked up again before launching; if it is gone, nothing starts but
            // true is still returned.
            fragment = this.getFragment();
            if(fragment != null) {
                int black = fragment.getResources().getColor(R.color.black);
                int white = fragment.getResources().getColor(com.obbevio.R.color.white);
                UCrop.Options options = new UCrop.Options();
                options.setStatusBarColor(black);
                options.setActiveControlsWidgetColor(black);
                options.setToolbarWidgetColor(white);
                options.setToolbarColor(black);
                options.setHideBottomControls(true);
                // Keeps the source aspect ratio, caps the output at 1080 by 1080 pixels, and
                // starts with the fragment so the result returns to that fragment.
                UCrop.of(sourceUri, outUri).useSourceImageAspectRatio().withMaxResultSize(1080, 1080).withOptions(options).start(fragment.requireContext(), fragment);
            }

            return true;
        }
    }
}
