package start;

import static start.Idle.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.obbevio.R;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.photos.PhotoUploadActivity;
import com.obbevio.provider.contract.TaggedContract;
import com.obbevio.settings.privacy.blocked.BlockedUsersActivity;
import com.obbevio.settings.privacy.blocked.BlockedUsersFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The blocked users screen shows the users the server answered and unblocks one; a shared photo is uploaded to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class ServerListsScreensTest {

    private final MockWebServer server = new MockWebServer();
    /** Each request the server got: its path, a space, its body. */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void signInAgainstTheMockServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                asked.add(path + " " + request.getBody().clone().readUtf8());
                if (path.startsWith("/account/getBlockedUsers")) {
                    return new MockResponse().setBody("{\"items\":[{\"userId\":\"77\",\"displayName\":\"Ines\",\"age\":31}]}");
                }
                if (path.equals("/photos/uploadPhoto")) {
                    return new MockResponse().setBody("{\"photoId\":\"p-5\",\"templateUrl\":\"http://localhost/p-5.jpg\",\"width\":2,\"height\":1}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (loaders and requests finish off it). */

    private static String firstRow(Supplier<Cursor> cursor, String column) throws InterruptedException {
        idleUntil(() -> cursor.get() != null && cursor.get().getCount() == 1);
        Cursor rows = cursor.get();
        rows.moveToFirst();
        return rows.getString(rows.getColumnIndexOrThrow(column));
    }

    /** The blocked users screen lists the server's blocked users; a row's unblock, confirmed, unblocks the user. */
    @Test
    public void blockedUsersListsTheUsersTheServerAnsweredAndUnblocksOne() throws Exception {
        BlockedUsersActivity screen = Robolectric.buildActivity(BlockedUsersActivity.class).setup().get();
        BlockedUsersFragment blocked = (BlockedUsersFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.screen_content);

        assertEquals("Ines", firstRow(() -> blocked.friendsAdapter.getCursor(), "display_name"));

        blocked.friendsAdapter.getView(0, null, (ViewGroup) blocked.listView).findViewById(R.id.unblock).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> asked.contains("/account/unblockUser unblocked_user_id=77"));
    }

    /** A photo shared to the app is uploaded and joins the user's photos. */
    @Test
    public void aSharedPhotoIsUploadedAndJoinsTheUsersPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(app.getCacheDir(), "shared.jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        Robolectric.buildActivity(PhotoUploadActivity.class, share).setup();

        idleUntil(() -> server.getRequestCount() > 0);
        RecordedRequest upload = server.takeRequest();
        while (upload.getPath().startsWith("/experiments/")) {
            upload = server.takeRequest();
        }
        assertEquals("/photos/uploadPhoto", upload.getPath());
        assertTrue(upload.getBody().readUtf8().contains("\u0001\u0002\u0003"));
        idleUntil(() -> {
            try (Cursor photo = app.getContentResolver().query(TaggedContract.baseUri.buildUpon().appendPath("photos")
                    .appendPath("1234").appendPath("p-5").build(), null, null, null, null)) {
                return photo != null && photo.getCount() == 1;
            }
        });
    }
}
