/*
 * Renders a promotion from a JSON string passed as the data extra. name and desc become text, icon
 * goes into the icon view, and screenshot goes into both the screenshot view and the background.
 * The call-to-action opens the store page for packageName through BrowserLauncher. Close opens
 * HomeActivity and then finishes. Companion.start is the way to launch it.
 */
package com.bralerix.ui.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.browser.BrowserLauncher;
import app.ui.binding.PushActivityBinding;

import com.bumptech.glide.Glide;
import com.bralerix.ui.home.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pushed promotion, from the JSON in the launch's "data": name, desc, icon, screenshot and the
 * packageName its call to action opens in the store.
 */
public final class PushActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();
    private static final String EXTRA_DATA = "data";

    public static final class Companion {
        private Companion() {
        }

        public void start(Activity activity, String data) {
            activity.startActivity(new Intent(activity, PushActivity.class).putExtra(EXTRA_DATA, data));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushActivityBinding binding = PushActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JSONObject push;
        try {
            push = new JSONObject(getIntent().getStringExtra(EXTRA_DATA));
        } catch (JSONException e) {
            // Malformed JSON falls back to an empty object, so each optString below returns an
            // empty string and the screen still opens.
            push = new JSONObject();
        }
        binding.nameTV.setText(push.optString("name"));
        binding.description.setText(push.optString("desc"));
        Glide.with(this).load(push.optString("icon")).into(binding.iconIV);
        Glide.with(this).load(push.optString("screenshot")).into(binding.screenshotIV);
        Glide.with(this).load(push.optString("screenshot")).into(binding.bgIV);
        // Read once in onCreate and captured by the click lambda below.
        String target = push.optString("packageName");
        binding.ctaLayout.setOnClickListener(v -> BrowserLauncher.open(this, "https://play.google.com/store/apps/details?id=" + target));
        binding.closeIV.setOnClickListener(v -> {
            // HomeActivity is started before finishing, so closing the promotion leads to the home
            // screen instead of just ending this one.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
    }
}
