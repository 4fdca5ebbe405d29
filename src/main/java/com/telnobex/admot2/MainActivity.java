/*
 * Hosts a local HTML page in a WebView and connects it to the native side. Scripts call a
 * JavaScript interface named Android to show toasts, dialogs, a send intent or the interstitial
 * ad. onCreate starts Audience Network and loads one interstitial and one banner. The listener
 * classes report back through the public fields adReady and adLoadFailed, which showOrReloadAd
 * reads to decide whether to show the ad or start a new load. Links to other hosts leave the
 * WebView for another app.
 */
package com.telnobex.admot2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdListener;
import app.ads.InterstitialListener;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    public LinearLayout bannerContainer;
    public final String tag = MainActivity.class.getSimpleName();
    public InterstitialAd interstitialAd;
    public InterstitialAdListener interstitialListener;
    public AdListener bannerListener;
    public AdView bannerAdView;
    /**
     * Set by InterstitialListener when a load finishes and cleared when the ad is displayed.
     */
    public boolean adReady;
    /**
     * Set by InterstitialListener on a failed load and cleared by showOrReloadAd before it
     * retries.
     */
    public boolean adLoadFailed;
    public WebView webView;

    public static class AudienceInitListener implements AudienceNetworkAds.InitListener {

        @Override
        public void onInitialized(final AudienceNetworkAds.InitResult initResult) {
            Log.d("FBAudienceNetwork", initResult.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActionBar actionBar = getSupportActionBar();
        // Fails here with an exception when the theme provides no action bar, instead of at the
        // hide call.
        Objects.requireNonNull(actionBar);
        actionBar.hide();
        this.webView = findViewById(R.id.whatsview);
        this.adReady = false;
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Page scripts reach JsInterface through the global object Android.
        this.webView.addJavascriptInterface(new JsInterface(this), "Android");
        this.webView.setWebViewClient(new UrlOverrideClient());
        this.webView.loadUrl("file:///android_asset/whats.html");
        // Skipped when the SDK already reports itself initialized.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this).withInitListener(new AudienceInitListener()).initialize();
        }
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fbinter));
        this.interstitialListener = new InterstitialListener(this);
        // The result goes to InterstitialListener, which shows the ad as soon as it loads.
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(this.interstitialListener).build());
        this.bannerListener = new BannerAdListener(this);
        this.bannerContainer = findViewById(R.id.banner);
        this.bannerAdView = new AdView(this, getResources().getString(R.string.fbbanner), AdSize.BANNER_HEIGHT_50);
        this.bannerListener = new BannerAdListener(this);
        // On success BannerAdListener adds bannerAdView to bannerContainer, so the container stays
        // empty until the banner loads.
        this.bannerAdView.loadAd(this.bannerAdView.buildLoadAdConfig().withAdListener(this.bannerListener).build());
    }

    @Override
    public void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            // Cancels a reload still pending after a dismissed ad.
            ((InterstitialListener) this.interstitialListener).handler.removeCallbacksAndMessages(null);
        }
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows a loaded ad if one is waiting. Otherwise it starts a new load only when the last load
     * failed or the loaded ad has been invalidated, and in any other state it does nothing.
     */
    public void showOrReloadAd() {
        if (this.adReady) {
            this.interstitialAd.show();
        } else if (this.interstitialAd.isAdInvalidated() || this.adLoadFailed) {
            // Cleared before the new load so that a later failure can set it again.
            this.adLoadFailed = false;
            this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(this.interstitialListener).build());
        }
    }

    public class JsInterface {
        public Context context;

        @JavascriptInterface
        public void parseSignal(int data) {
            // JavaScript bridge calls arrive off the main thread, so the UI and ad work is posted
            // to it.
            runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    MainActivity.this.showOrReloadAd();
                }
            });
        }

        @JavascriptInterface
        public void showToast(final String message) {
            runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Toast.makeText(JsInterface.this.context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

        @JavascriptInterface
        public void openDialog(final String title, final String message) {
            runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton("OK", null);
                    builder.create().show();
                    // Each dialog opened from the page also shows or reloads the interstitial.
                    MainActivity.this.showOrReloadAd();
                }
            });
        }

        @JavascriptInterface
        public void shareApp() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            StringBuilder sb = new StringBuilder();
            sb.append("Download this awesome app\n https://play.google.com/store/apps/details?id=");
            // The shared text ends with this app's package name after the link.
            sb.append(MainActivity.this.getPackageName());
            sb.append(" \n");
            intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            MainActivity.this.startActivity(intent);
        }

        public JsInterface(Context c) {
            // MainActivity passes itself here, so toasts use the activity as their context.
            this.context = c;
        }
    }

    public class UrlOverrideClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Links to this one host stay in the WebView; any other URL is handed to an
            // ACTION_VIEW intent and the WebView does not load it.
            if ("apps.host.example".equals(Uri.parse(url).getHost())) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            MainActivity.this.startActivity(intent);
            return true;
        }
    }
}
