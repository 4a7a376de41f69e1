/*
 * Shows one PDF through the Drive embedded viewer in a WebView, with an ad view and an
 * interstitial. onCreate registers a q3.l_2.a callback that makes the first loadInterstitialAd
 * call. It then loads the ad view, shows a loading dialog and opens the viewer, whose progress
 * closes the dialog at 100. interstitialAd is the shared state: an AdLoadHandler's d fills it and
 * the back key reads it.
 */
package com.dralaren.libro.condorito;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public class VerPDFLibro12 extends AppCompatActivity implements q3.n_2 {

    public WebView webView;
    public ProgressBar progressBar;
    public ProgressDialog loadingDialog;
    public static final int DEFAULT_INDEX = 0;
    public AdView adView;
    /**
     * Null until a load succeeds; each later successful load replaces it.
     */
    public e4.a_2 interstitialAd;
    public String logTag = TAG;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visorweb);
        // The first interstitial request waits for this callback instead of running directly in
        // onCreate.
        q3.l_2.a(this, new u3.b_2() {
            @Override
            public void a(u3.a_2 status) {
                loadInterstitialAd();
            }
        });
        adView = findViewById(R.id.adView);
        q3.f_2.a_2 adRequestBuilder = new q3.f_2.a_2();
        q3.f_2 adRequest = new q3.f_2(adRequestBuilder);
        adView.a(adRequest);
        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.vistaweb);
        // Dismissed at progress 100 or when the screen goes; back can cancel it, a touch outside
        // cannot.
        loadingDialog = ProgressDialog.show(this, null, "Cargando... Por favor espere...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Set visible on every call, so a later load inside the viewer brings back the bar
                // that was hidden at 100.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                // Only exactly 100 ends loading: progress 40 shows the bar at 40 and keeps the
                // dialog open, while 100 hides both.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                }
                super.onProgressChanged(view, progress);
            }
        });
        final String url = "https://drive.google.com/viewerng/viewer?embedded=true&url=https://comics-archive.example/2021/12/12.-aniversario-condorito-nro-100-1.pdf";
        // Set before loadUrl so links followed from the viewer page go through ExternalLinkClient.
        webView.setWebViewClient(new VerPDFLibro12.ExternalLinkClient());
        webView.loadUrl(url);
    }

    /**
     * Called from the q3.l_2.a callback, from the back key when nothing is loaded, and from e.
     * Each call gets its own handler, and the result arrives later through d or b.
     */
    public final void loadInterstitialAd() {
        q3.f_2.a_2 builder = new q3.f_2.a_2();
        e4.a_2.a(this,
                ("ca-app-pub-0000000000000000/0000000000"),
                new q3.f_2(builder), new AdLoadHandler() {
                    @Override
                    public void d(@NonNull Object o) {
                        // Any type other than e4.a_2 would throw ClassCastException here.
                        interstitialAd = (e4.a_2) o;
                        Log.e(TAG, "onAdLoaded");
                        // Here this is the AdLoadHandler, not the activity, so Libro12AdCallback
                        // reaches the activity through outer.
                        interstitialAd.b(new Libro12AdCallback(this));
                    }
                    @Override
                    public void b(@NonNull q3.j_2 loadAdError) {
                        // interstitialAd keeps its old value, which is null if nothing has loaded
                        // yet, so the next back press retries.
                        Log.e(TAG, "onAdFailedToLoad");
                    }
                });
    }

    @Override
    public void e(@NonNull k8.d_2 rewardItem) {
        Log.i(TAG, "onUserEarnedReward");
        loadInterstitialAd();
    }

    // The back key shows the loaded interstitial (or starts loading one) and closes the viewer.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys keep their usual use.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        if (interstitialAd != null) {
            // The second argument is the activity as the q3.n_2 whose e requests the next
            // interstitial.
            interstitialAd.c(this, this);
        } else {
            loadInterstitialAd();
        }
        // Runs whether or not anything was shown, so back always closes the viewer.
        finish();
        return super.onKeyDown(keyCode, event);
    }

    // A viewer closed before the page reached 100 still shows the dialog, which goes with it.
    @Override
    protected void onDestroy() {
        loadingDialog.dismiss();
        super.onDestroy();
    }

    // Drive links stay in the viewer; any other link opens in an external app.
    public class ExternalLinkClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // getHost is null for hostless addresses such as mailto:, so those open externally;
            // DRIVE.google.com matches, while docs.google.com does not.
            if ("drive.google.com".equalsIgnoreCase(Uri.parse(url).getHost())){
                return false;
            }
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // No installed app opens this link, so it stays unopened.
            }
            // true keeps the WebView from navigating, even when no app opened the intent.
            return true;
        }
    }

    /** The interstitial load callback; outer is the screen that started the load. */
    public class AdLoadHandler extends e4.b_2 {
        /**
         * The ad callback receives the handler rather than the activity, so this field is its way
         * back to the activity.
         */
        public final VerPDFLibro12 outer = VerPDFLibro12.this;
    }
}
