/*
 * Each subclass passes one document address to the constructor. onCreate sets up the banner,
 * progress bar and WebView, shows a loading dialog and opens the address inside the Drive viewer.
 * Page progress drives the bar and closes the dialog at 100. A load into interstitialAd starts
 * from the callback given to q3.l_2.a, again from e, and again when back is pressed while nothing
 * has loaded. A successful load stores the object and attaches the callback from contentCallback,
 * which subclasses may replace.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

/**
 * Shows one document URL through the Drive embedded viewer, with a banner in adView and a rewarded
 * ad kept in interstitialAd. The viewer screens added for the list's rows extend it with their
 * document's URL.
 */
public abstract class DriveViewerScreen extends AppCompatActivity implements q3.n_2 {

    /**
     * Set once by the subclass constructor and appended unchanged to the viewer's url parameter.
     */
    private final String documentUrl;

    public WebView webView;
    public ProgressBar progressBar;
    public ProgressDialog loadingDialog;
    public AdView adView;
    /**
     * Null until a load succeeds; onKeyDown checks it to choose between using the object and
     * starting a new load.
     */
    public e4.a_2 interstitialAd;
    /**
     * ContentValues.TAG, the string "ContentValues". ViewerAdCallback reads this field at each
     * event, so changing it also changes the tag on those lines.
     */
    public String logTag = TAG;

    protected DriveViewerScreen(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visorweb);
        // The first load starts from this callback rather than directly, so nothing is requested
        // before the callback runs.
        q3.l_2.a(this, new u3.b_2() {
            @Override
            public void a(u3.a_2 status) {
                loadInterstitialAd();
            }
        });
        adView = findViewById(R.id.adView);
        adView.a(new q3.f_2(new q3.f_2.a_2()));
        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.vistaweb);
        // Stays up until progress reaches 100. Back can cancel it, but a touch outside cannot.
        loadingDialog = ProgressDialog.show(this, null, "Cargando... Por favor espere...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        // Pinch zoom is on while the zoom buttons stay hidden. File access is allowed, but file
        // URLs may not read other files or other origins.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is made visible on every update, so it comes back when a later
                // navigation starts loading after it was hidden.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    // Dismissing a dialog that is no longer showing does nothing, so reaching 100
                    // more than once is harmless.
                    loadingDialog.dismiss();
                }
                super.onProgressChanged(view, progress);
            }
        });
        webView.setWebViewClient(new ExternalLinkClient());
        // The document address becomes the url query parameter of the Drive viewer request.
        webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + documentUrl);
    }

    /**
     * Each call starts a new request, and every success overwrites interstitialAd, so when several
     * loads are pending the last one to succeed is kept.
     */
    public final void loadInterstitialAd() {
        e4.a_2.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new q3.f_2(new q3.f_2.a_2()),
                new AdLoadHandler() {
                    @Override
                    public void d(Object o) {
                        // The cast assumes d only ever receives e4.a_2 objects; anything else
                        // throws ClassCastException here.
                        interstitialAd = (e4.a_2) o;
                        Log.e(TAG, "onAdLoaded");
                        // this is the AdLoadHandler, so the callback can reach this screen through
                        // the handler's outer field.
                        interstitialAd.b(contentCallback(this));
                    }

                    @Override
                    public void b(q3.j_2 loadAdError) {
                        Log.e(TAG, "onAdFailedToLoad");
                    }
                });
    }

    /** Logs the loaded ad's full-screen events. */
    protected q3.d_2 contentCallback(AdLoadHandler handler) {
        // The default logs under this screen's logTag. VerPDFLibro1 and VerPDFLibro10 return their
        // own callback types instead.
        return new ViewerAdCallback(handler);
    }

    @Override
    public void e(k8.d_2 rewardItem) {
        Log.i(TAG, "onUserEarnedReward");
        // Loads again at once, so interstitialAd holds a fresh object by the next back press if
        // that load succeeds.
        loadInterstitialAd();
    }

    // The back key shows the loaded ad (or starts loading one) and closes the viewer.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys keep their usual use.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // A back press before any load has succeeded takes the load branch. Either branch is
        // followed by finish, so back always closes the viewer.
        if (interstitialAd != null) {
            interstitialAd.c(this, this);
        } else {
            loadInterstitialAd();
        }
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
            // Only the exact host matches. For example, docs.google.com fails the test and goes to
            // an external app. A URL with no host gives getHost null, and equalsIgnoreCase treats
            // null as no match.
            if ("drive.google.com".equalsIgnoreCase(Uri.parse(url).getHost())) {
                // false lets the WebView load the link itself.
                return false;
            }
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No installed app opens this link, so it stays unopened.
            }
            // true stops the WebView from loading the link, whether or not an app was found for
            // it.
            return true;
        }
    }

    /** The ad load callback; outer is the screen that started the load. */
    public class AdLoadHandler extends e4.b_2 {
        /**
         * Captures the enclosing screen, so callbacks built from this handler, such as
         * ViewerAdCallback, can read its logTag.
         */
        public final DriveViewerScreen outer = DriveViewerScreen.this;
    }
}
