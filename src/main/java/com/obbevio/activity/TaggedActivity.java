package com.obbevio.activity;

import com.obbevio.fragment.FragmentLifecycleListener;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.permissions.PermissionCallbackImpl;

import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.di.graph.activity.ActivityComponent;
import com.obbevio.di.graph.activity.ActivityLocalComponent;
import com.obbevio.di.helper.ActivityComponentHelper;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.permissions.PermissionsCallback;
import com.obbevio.permissions.PermissionsHandler;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;

import java.util.LinkedList;

/**
 * Base of the app's screens. It holds the fields every activity injection fills, builds the
 * activity's components on demand and runs runtime permission checks for its fragments.
 */
public class TaggedActivity extends ToolbarActivity implements FragmentLifecycleListener {

    public static final String TAG = "TaggedActivity";

    public static final int REQUEST_CODE_PERMISSIONS = 1001;

    /**
     * The confirming text actions (save, next, ok, submit) that screens draw in the accent color.
     */
    public static final int[] TINT_MENU_ITEMS = {
            R.id.menu_save,
            R.id.next,
            R.id.action_ok,
            R.id.menu_report_submit,
            R.id.report_description_submit
    };

    public CasprAdapter mCasprAdapter;

    public ExperimentsManager mExperimentsManager;

    public AnalyticsManager mAnalyticsManager;

    public AppUpdateManager mAppUpdateManager;

    public NetworkManager mNetworkManager;

    public TaggedImageLoader mImageLoader;

    public ActivityReference mAdActivity;

    public FacebookLogger mFacebookLogger;

    public GlobalPreferences mGlobalPreferences;

    /**
     * The screen's name, as each subclass passes it.
     */
    public final String mName;

    public final ActivityComponentHelper mComponentHelper = new ActivityComponentHelper(this);

    public String[] mPendingPermissions;

    public PermissionsCallback mPendingPermissionsCallback;

    public TaggedActivity(String name) {
        mName = name;
    }

    public static void handleError(Throwable throwable) {
        Log.e(TAG, "Error", throwable);
        TaggedApplication.reportError(throwable);
    }

    /** A service callback that closes the screen with RESULT_OK on success and shows the generic error otherwise. */
    public <T> Callback<T> finishOnSuccess() {
        return new Callback<T>() {
            @Override
            public void onSuccess(T result) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code) {
                ToastUtils.showToastFromContext(R.string.error_generic, TaggedActivity.this);
            }
        };
    }

    /**
     * Results of the background services come back through the adapter only while it is started:
     * from creation to destruction of the activity. Subclasses inject before super.onCreate; one
     * that leaves the adapter out (logged out) makes no service calls.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame a screen's fragment goes in (screen_content); a screen with a layout of its
        // own replaces it.
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.screen_content);
        setContentView(content);
        if (mCasprAdapter != null) {
            mCasprAdapter.start();
        }
    }

    @Override
    public void onDestroy() {
        if (mCasprAdapter != null) {
            mCasprAdapter.stop();
        }
        super.onDestroy();
    }

    public ActivityComponent activityComponent() {
        return mComponentHelper.activityComponent();
    }

    public ActivityLocalComponent activityLocalComponent() {
        return mComponentHelper.activityLocalComponent();
    }

    public TaggedImageLoader getImageLoader() {
        // The shared loader is bound to this activity on every call.
        mImageLoader.initWith(this);
        return mImageLoader;
    }

    public void permissionCheck(String[] permissions, PermissionCallbackImpl callback) {
        permissionCheck(permissions, new PermissionsHandler(callback.activity, callback.onGranted,
                callback.onDenied, false, callback.rationale, callback.settingsHint));
    }

    /**
     * Calls back at once when every permission is held; otherwise shows the rationale where the
     * system asks for one and requests the missing permissions.
     */
    public void permissionCheck(String[] permissions, PermissionsCallback callback) {
        LinkedList<String> missing = new LinkedList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGrantedAll();
            return;
        }
        for (String permission : missing) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                callback.onShowRationale(permission);
            }
        }
        mPendingPermissions = missing.toArray(new String[0]);
        mPendingPermissionsCallback = callback;
        ActivityCompat.requestPermissions(this, mPendingPermissions, REQUEST_CODE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSIONS || mPendingPermissionsCallback == null) {
            return;
        }
        PermissionsCallback callback = mPendingPermissionsCallback;
        String[] requested = mPendingPermissions;
        mPendingPermissionsCallback = null;
        mPendingPermissions = null;

        LinkedList<String> denied = new LinkedList<>();
        LinkedList<String> disabled = new LinkedList<>();
        if (permissions.length == 0) {
            // The request was cancelled: nothing that was asked for was granted.
            for (String permission : requested) {
                denied.add(permission);
            }
        }
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // A denied permission whose rationale the system no longer offers was turned off
                // for good ("don't ask again").
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    disabled.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onGrantedAll();
        } else if (!disabled.isEmpty()) {
            callback.onPermanentlyDisabled(disabled);
        } else {
            callback.onDenied(denied);
        }
    }

    /**
     * Each TaggedFragment reports here when it is shown and hidden; the screen views go to analytics.
     */
    @Override
    public void onFragmentVisible(String name) {
        mAnalyticsManager.onFragmentStart(this, name);
    }

    @Override
    public void onFragmentInvisible(String name) {
        mAnalyticsManager.onFragmentStop(this, name);
    }
}
