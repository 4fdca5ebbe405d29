/*
 * Launches MainActivity under Robolectric and checks its WebView page, the JavaScript bridge named
 * Android, the link client and the ad cycle. The Audience Network classes built with these tests
 * post every load result to the main looper: loaded when a network is active, an error otherwise.
 * They also show the interstitial as a dialog. Tests therefore advance the paused main looper and
 * then read dialogs, toasts, logs and started intents.
 */
package com.telnobex.admot2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;
    private MainActivity.JsInterface bridge;

    @Before
    public void launch() {
        // setup drives create, start and resume and runs due main-looper work, which is why the
        // first interstitial is already showing when each test starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.whatsview);
        bridge = (MainActivity.JsInterface) shadowOf(webView).getJavascriptInterface("Android");
    }

    private static void idleFor(long millis) {
        // Runs the main-looper tasks that fall due within the given span, moving its clock
        // forward; with 0, only tasks already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The page calls the bridge on the WebView's own thread, not the main one.
    private static void fromPage(Runnable call) throws Exception {
        Thread page = new Thread(call);
        page.start();
        // Waiting for the thread and then idling the looper lets any work the call posted to the
        // main thread run before the asserts.
        page.join();
        idleFor(0);
    }

    @Test
    public void startHidesTheActionBarAndLoadsThePageWithTheBridgeAndLinkClient() {
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getAllowFileAccess());
        assertNotNull(bridge);
        assertTrue(shadowOf(webView).getWebViewClient() instanceof MainActivity.UrlOverrideClient);
        assertEquals("file:///android_asset/whats.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageCallsEveryBridgeMethodAndLinksTheAppHost() throws Exception {
        String page = new String(activity.getAssets().open("whats.html").readAllBytes());
        for (Method method : MainActivity.JsInterface.class.getMethods()) {
            // getMethods also returns inherited methods such as those of Object; only the ones
            // marked @JavascriptInterface must appear in the page as Android.name(.
            assertTrue(method.getName(), !method.isAnnotationPresent(JavascriptInterface.class) || page.contains("Android." + method.getName() + "("));
        }
        assertTrue(page.contains("href=\"https://apps.host.example/"));
    }

    @Test
    public void startInitialisesTheSdkOnceShowsTheInterstitialAndAddsTheLoadedBanner() {
        assertFalse(activity.adReady);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertSame(activity.bannerAdView, ((LinearLayout) activity.findViewById(R.id.banner)).getChildAt(0));
        ShadowLog.clear();
        // A relaunch in the same process finds AudienceNetworkAds still initialized, because its
        // static flag is never reset, and nothing is logged under that tag.
        launch();
        assertTrue(ShadowLog.getLogsForTag("FBAudienceNetwork").isEmpty());
    }

    @Test
    public void closingTheAdShowsItAgainFiveSecondsLater() {
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.dismiss();
        // idleFor(0) runs the dismiss callback; the old dialog is still the latest at 4800 ms and
        // is replaced by 5100 ms, so the delay lies between the two.
        idleFor(0);
        idleFor(4800);
        assertSame(shown, ShadowDialog.getLatestDialog());
        idleFor(300);
        assertNotSame(shown, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineTheBannerShowsTheErrorAndTheFailedInterstitialLoadsAgainLater() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Clears the first launch's dialogs so that the null check below sees only this offline
        // launch.
        ShadowDialog.reset();
        launch();
        // The banner's load error reaches the user as a toast prefixed with Error:.
        assertEquals("Error: No network connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.banner)).getChildCount());
        assertTrue(activity.adLoadFailed);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.showOrReloadAd();
        // With the network back, the new load started by showOrReloadAd is delivered here and the
        // ad is shown.
        idleFor(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closingTheActivityDestroysTheInterstitialEvenBeforeItsSetUp() {
        controller.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The activity is built but not created, then given a theme without an action bar, so
        // create throws and destroy must cope when no interstitial was made.
        ActivityController<MainActivity> noBar = Robolectric.buildActivity(MainActivity.class);
        noBar.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        assertThrows(NullPointerException.class, noBar::create);
        noBar.destroy();
    }

    @Test
    public void showToastShowsAShortToast() throws Exception {
        fromPage(() -> bridge.showToast("Hello"));
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void openDialogShowsTheAlertThenAnAd() throws Exception {
        fromPage(() -> bridge.openDialog("Title", "Message"));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The alert is second to last because the ad shown after it is now the latest dialog.
        AlertDialog alert = (AlertDialog) shown.get(shown.size() - 2);
        assertEquals("Title", ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        assertEquals("Message", ((TextView) alert.findViewById(android.R.id.message)).getText());
        assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertNotSame(alert, ShadowDialog.getLatestDialog());
    }

    @Test
    public void parseSignalFromThePageThreadReloadsTheShownAd() throws Exception {
        Dialog shown = ShadowDialog.getLatestDialog();
        fromPage(() -> bridge.parseSignal(1));
        assertNotSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        bridge.shareApp();
        // The started intent is recorded rather than launched, so its action, type and text can be
        // read.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.telnobex.admot2"));
    }

    @Test
    public void onlyTheAppHostStaysInTheWebView() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://apps.host.example/more"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A different host, a www subdomain and a mailto address on the host all leave the
        // WebView: the client returns true and starts ACTION_VIEW with the exact URL.
        for (String url : new String[] {"https://example.org/", "https://www.apps.host.example/", "mailto:me@apps.host.example"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, url));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
    }
}
