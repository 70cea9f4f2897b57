/*
 * Hosts MoreAppsFragment against a local ThemeServer and checks its customized and featured lists.
 * Each test starts a server, hosts the fragment, then waits on adapter counts or on the server's
 * request log. answered() sends a probe through ApiClient and waits for the answer, so the
 * fragment's own requests have been handled first. The tests cover the default data, with 4 and 3
 * items, and a detach and attach that sends only image requests. They also cover a folder where
 * one key returns null data and the other key has no file, which leaves 6 placeholders in each
 * list. A last test checks that a tap opens a ThemePromotionDialog with the theme's name, the
 * shared text and image fetches.
 */
package com.bralerix.ui.home.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.http.callback.ApiCallbacks;
import app.core.common.network.ApiClient;
import app.install.promotion.ThemePromotionDialog;
import com.bumptech.glide.Glide;
import app.ui.binding.InstallDialogPromotionBinding;
import com.bralerix.server.ThemeServer;
import com.ikeyboard.theme.creepy.red.smile.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import testing.Screens;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each test assigns it, and stopServer calls it without a null check.
     */
    private ThemeServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Sends a request of its own and waits for its answer. The server answers in turn, so the
     * requests sent before it have been answered and handled by then.
     */
    private static void answered() {
        AtomicBoolean answered = new AtomicBoolean();
        // Only the callback running matters; the body is ignored.
        ApiClient.request("probe", new ApiCallbacks.ResponseCallback<Object>() {
            @Override
            public void onResponse(Response<Object> response, Object body) {
                answered.set(true);
            }
        });
        Wait.until(answered::get);
    }

    private static String firstName(RecyclerView list) {
        // Child 0 must be laid out; its nameTV text is returned.
        return ((TextView) list.getChildAt(0).findViewById(R.id.nameTV)).getText().toString();
    }

    @Test
    public void bothListsFillFromTheirKeysAndAReloadSendsNoRequest() throws Exception {
        server = Screens.server();
        MoreAppsFragment fragment = new MoreAppsFragment();
        AppCompatActivity activity = Screens.host(fragment);
        RecyclerView customized = activity.findViewById(R.id.customizedMoreRV);
        RecyclerView featured = activity.findViewById(R.id.featuredThemesRV);
        Wait.until(() -> customized.getAdapter().getItemCount() == 4 && featured.getAdapter().getItemCount() == 3);
        assertEquals("Neon Night", firstName(customized));

        // The count taken here lets the check below look only at requests sent after the reattach.
        int requests = server.requests().size();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Detaching and attaching destroys and rebuilds the view while the fragment instance
        // stays.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        RecyclerView reloaded = activity.findViewById(R.id.customizedMoreRV);
        assertEquals(4, reloaded.getAdapter().getItemCount());
        answered();
        // After the reattach only image fetches and the probe are allowed, so a second data
        // request fails the test.
        assertTrue(server.requests().subList(requests, server.requests().size()).stream().allMatch(p -> p.startsWith("/images/") || p.equals("/probe")));
    }

    @Test
    public void anUnknownKeyOrANullBodyKeepsThePlaceholders() throws Exception {
        File data = folder.getRoot();
        // The only file in the folder serves a body whose data is null.
        Files.write(new File(data, "Tm9WWw3I5B.json").toPath(), "{\"data\":null}".getBytes());
        server = new ThemeServer(data, 8321).start();
        AppCompatActivity activity = Screens.host(new MoreAppsFragment());
        // The test waits until both keys have been requested, one with a file and one without.
        Wait.until(() -> server.requests().contains("/Tm9WWw3I5B") && server.requests().contains("/4CgGkHypQE"));
        answered();
        RecyclerView customized = activity.findViewById(R.id.customizedMoreRV);
        // Neither answer replaces the placeholders: six items with empty names stay in each list.
        assertEquals(6, customized.getAdapter().getItemCount());
        assertEquals("", firstName(customized));
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.featuredThemesRV)).getAdapter().getItemCount());
    }

    @Test
    public void aThemeClickOpensThePromotionDialogWithItsNameTextAndImages() throws Exception {
        // Glide's image cache outlives a test: start without it, so the images are fetched.
        Glide.tearDown();
        server = Screens.server();
        AppCompatActivity activity = Screens.host(new MoreAppsFragment());
        RecyclerView customized = activity.findViewById(R.id.customizedMoreRV);
        // The test waits for the served data rather than the placeholders, since the first name is
        // read next.
        Wait.until(() -> customized.getAdapter().getItemCount() == 4 && firstName(customized).equals("Neon Night"));
        customized.getChildAt(0).performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("install") != null);
        ThemePromotionDialog dialog = (ThemePromotionDialog) activity.getSupportFragmentManager().findFragmentByTag("install");
        InstallDialogPromotionBinding binding = InstallDialogPromotionBinding.bind(dialog.requireView());
        assertEquals("Neon Night", binding.nameTV.getText().toString());
        // The description is the install_theme_desc string, not text from the theme's data.
        assertEquals(activity.getString(R.string.install_theme_desc), binding.descTV.getText().toString());
        // The dialog's preview and icon images are fetched from the server.
        Wait.until(() -> server.requests().contains("/images/neon_preview.png") && server.requests().contains("/images/neon_icon.png"));
    }
}
