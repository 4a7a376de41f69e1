/*
 * Displays one fixed PDF through the Drive viewer inside a WebView, with ads around it. onCreate
 * sets the layout and gives l_2.a a callback that calls loadInterstitialAd. It then loads the page
 * under a progress bar and a loading dialog, which the chrome client clears at 100. Each object
 * loaded by loadInterstitialAd lands in interstitialAd, which the back key reads before finishing,
 * and DriveLinkWebViewClient keeps Drive-host navigation in the WebView while handing other URLs
 * to outside apps.
 */
package com.dralaren.libro.condorito;

import static android.content.ContentValues.TAG;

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

import q3.f_2;
import q3.l_2;
import q3.n_2;

public class VerPDFLibro17 extends AppCompatActivity implements n_2 {
    public WebView webView;
    public ProgressBar progressBar;
    public ProgressDialog loadingDialog;
    public e4.a_2 interstitialAd;
    public AdView adView;
    public static final int INITIAL_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visorweb);
        l_2.a(this, new u3.b_2() {
            @Override
            public void a(u3.a_2 status) {
                loadInterstitialAd();
            }
        });
        adView = findViewById(R.id.adView);
        f_2.a_2 builder = new f_2.a_2();
        f_2 adRequest = new f_2(builder);
        adView.a(adRequest);
        progressBar = findViewById(R.id.progressbar);
        String pdf = "https://drive.google.com/viewerng/viewer?embedded=true&url=https://docs.example/2021/12/17.-condorito-especial-40-anos1989-1.pdf";
        webView = findViewById(R.id.vistaweb);
        // The dialog exists before the chrome client is installed, so onProgressChanged always
        // finds it set; the back key may cancel it, but a touch outside does not.
        loadingDialog = ProgressDialog.show(this, null, "Cargando... Por favor espere...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Each update shows the bar again and sets its value, and only exactly 100 hides
                // it and closes the dialog. A load stuck at 40 leaves both showing until the
                // dialog is cancelled or the screen is destroyed.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                }
                super.onProgressChanged(view, progress);
            }
        });
        webView.setWebViewClient(new DriveLinkWebViewClient());
        webView.loadUrl(pdf);
    }

    /**
      Rellenar los datos del anuncio
    */
    public final void loadInterstitialAd() {
        f_2.a_2 builder = new f_2.a_2();
        String interstitialAdUnit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        e4.a_2.a(this, interstitialAdUnit, new f_2(builder), new AdLoadHandler() {
            @Override
            public void d(Object ad) {
                interstitialAd = (e4.a_2) ad;
                Log.e(TAG, "onAdLoaded");
                // Here this is the anonymous AdLoadHandler, not the activity, so AdCallbackLibro17
                // receives the handler and reaches the screen only through its outer field.
                interstitialAd.b(new AdCallbackLibro17(this));
            }

            @Override
            public void b(q3.j_2 loadAdError) {
                // On failure interstitialAd keeps its previous value, which is null if no load has
                // succeeded yet.
                Log.e(TAG, "onAdFailedToLoad");
            }
        });
    }

    @Override
    public void e(k8.d_2 rewardItem) {
        Log.i(TAG, "onUserEarnedReward");
        loadInterstitialAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key shows the ad and closes the viewer; other keys keep their usual use.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Both branches fall through to finish(), so a back press always closes the viewer whether
        // or not an object was there.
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

    public class DriveLinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Hosts compare without case, so DRIVE.GOOGLE.COM stays in the view while any other
            // host goes out, a subdomain included. A URL with no host gives null, which
            // equalsIgnoreCase treats as no match.
            if ("drive.google.com".equalsIgnoreCase(Uri.parse(url).getHost())) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app opens this link, so it stays unopened.
            }
            // true stops the WebView from loading the URL, whether or not an outside app took it.
            return true;
        }
    }

    /** The interstitial load callback; outer is the screen that started the load. */
    public class AdLoadHandler extends e4.b_2 {
        public final VerPDFLibro17 outer = VerPDFLibro17.this;
    }
}
