/*
 * Shows a PDF in a WebView through an embedded viewer page, keeping a progress bar and a progress
 * dialog up until the page reports 100. The callback given to q3.l_2.a starts loadRewardedAd,
 * whose handler stores its result in rewardedAd. The back key passes this activity to that
 * object's c and closes the screen, and e starts a new load. Links off the viewer host leave the
 * WebView as ACTION_VIEW intents.
 */
package com.dralaren.libro.condorito;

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

public class VerPDFLibro9 extends AppCompatActivity implements q3.n_2 {

    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Null until the handler's d stores a load result; onKeyDown tests it to choose between
     * calling c and starting a new load.
     */
    public e4.a_2 rewardedAd;
    /**
     * Created in onCreate and dismissed unconditionally in onDestroy, so onDestroy depends on
     * onCreate having reached the show call.
     */
    public ProgressDialog progressDialog;
    public AdView adView;
    public final static int ZERO = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visorweb);

        // The anonymous callback's a is the only load onCreate starts; later loads come from e and
        // from onKeyDown when rewardedAd is null.
        q3.l_2.a(this, new u3.b_2() {
            @Override
            public void a(u3.a_2 initializationStatus) {
                VerPDFLibro9.this.loadRewardedAd();
            }
        });

        adView = findViewById(R.id.adView);
        q3.f_2.a_2 builder = new q3.f_2.a_2();
        q3.f_2 request = new q3.f_2(builder);
        adView.a(request);

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.vistaweb);
        // The back key can cancel it but touches outside cannot; otherwise it closes at progress
        // 100 or in onDestroy.
        progressDialog = ProgressDialog.show(VerPDFLibro9.this,null,"Cargando... Por favor espere...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                // The bar is shown on every update and hidden only at exactly 100, so 40 leaves it
                // visible while 100 hides it and closes the dialog.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }
                super.onProgressChanged(view, progress);
            }
        });
        webView.setWebViewClient(new ExternalLinkWebViewClient());
        webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=https://docs.example/2021/12/9.-condorito-tio-3.pdf");

    }
    /**
     * Each call builds a fresh request from an empty builder; d replaces rewardedAd with the
     * result, while b only logs and keeps any earlier rewardedAd.
     */
    public final void loadRewardedAd() {
        q3.f_2.a_2 builder = new q3.f_2.a_2();
        e4.a_2.a(
                this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new q3.f_2(builder), new AdLoadHandler() {
                    @Override
                    public void d(Object object) {
                        // Throws ClassCastException if the delivered object is not an e4.a_2.
                        e4.a_2 rewardedAd = (e4.a_2) object;
                        VerPDFLibro9.this.rewardedAd = rewardedAd;
                        String TAG = "ContentValues";
                        Log.e(TAG, "onAdLoaded");

                        // Inside the anonymous handler this is the handler, so the logger gets the
                        // AdLoadHandler rather than the activity.
                        VerPDFLibro9.this.rewardedAd.b(new VerPdfLibro9AdLogger(this));
                    }

                    @Override
                    public void b(q3.j_2 loadAdError) {
                        String TAG = "ContentValues";
                        Log.e(TAG, "onAdFailedToLoad");

                    }
                });
    }

    @Override
    public void e(k8.d_2 rewardItem) {
        Log.i("ContentValues", "onUserEarnedReward");
        loadRewardedAd();
    }

    // The back key uses the loaded ad (or loads one) and then closes the viewer
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys keep their usual use.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
            // The activity is both arguments to c; finish follows either branch, so the first back
            // press closes the screen whether or not an ad was held.
            if (rewardedAd != null) {
                    rewardedAd.c(this,this);
                } else {
                    loadRewardedAd();
                }
                finish();
        return super.onKeyDown(keyCode, event);
    }

    // A viewer closed before the page reached 100 still shows the dialog, which goes with it.
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    public class ExternalLinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The host check ignores case; a URL with no host yields null, which equalsIgnoreCase
            // rejects, so it takes the intent path.
            if ("drive.google.com".equalsIgnoreCase(Uri.parse(url).getHost())) {
                return false;
            } else {
                // Other links are handed to a separate Activity
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app opens this link, so it stays unopened.
                }
                // true keeps the WebView from loading the URL, even when no activity could open
                // it.
                return true;
            }

        }
    }

    /** The interstitial load callback; outer is the screen that started the load. */
    public class AdLoadHandler extends e4.b_2 {
        public final VerPDFLibro9 outer = VerPDFLibro9.this;
    }
}
