package com.dralaren.libro.condorito;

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
 * Shows one fixed document URL in a WebView, with a banner ad, and offers an interstitial when a
 * key press closes the screen.
 */
public class VerPDFLibro32 extends AppCompatActivity implements q3.n_2 {

    public WebView webView;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;
    public AdView adView;
    /**
     * Stays null until the load callback's d runs. onKeyDown checks for null before showing it.
     */
    public e4.a_2 interstitialAd;

    /**
     * The annotation only silences the lint warning for setJavaScriptEnabled. Scripts stay enabled
     * for every page this WebView loads.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visorweb);

        // The first interstitial request is made only from inside this callback, so none is sent
        // before it fires.
        q3.l_2.a(this, new u3.b_2() {
            @Override
            public void a(u3.a_2 initializationStatus) {
                loadInterstitialAd();
            }
        });

        // Create an ad request.
        adView = findViewById(R.id.adView);
        q3.f_2.a_2 builderAdBanner = new q3.f_2.a_2();
        q3.f_2 adRequestBanner = new q3.f_2(builderAdBanner);

        // Start loading the ad in the background.
        adView.a(adRequestBanner);

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.vistaweb);
        String direccion = "https://drive.google.com/viewerng/viewer?embedded=true&url=https://pdf-archive.example/2021/12/32.-condorito-de-oro-no.1052001.pdf";
        // The dialog appears before loadUrl and closes when progress reaches 100 or the screen
        // goes. Back cancels it, but a tap outside does not.
        progressDialog = ProgressDialog.show(VerPDFLibro32.this, null,
                "Cargando... Por favor espere...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);

        // Each progress step shows the bar again, so a later navigation makes it visible once
        // more. Calling dismiss on a dialog that is already closed does nothing, so repeated 100
        // values do no harm.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView webView, int newProgress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);

                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }
                super.onProgressChanged(webView, newProgress);
            }
        });

        // This is set before loadUrl so the very first navigation already passes through the link
        // filter.
        webView.setWebViewClient(new VerPDFLibro32.ExternalLinkClient());
        webView.loadUrl(direccion);
    }

    /**
     * The result arrives later in d or b, never as a return value.
     */
    public final void loadInterstitialAd() {
        // Create an ad request.
        q3.f_2.a_2 builderInterstitial = new q3.f_2.a_2();
        q3.f_2 adRequestInterstitial = new q3.f_2(builderInterstitial);
        e4.a_2.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequestInterstitial,
                new AdLoadHandler() {

                    @Override
                    public void d(Object obj) {
                        interstitialAd = (e4.a_2) obj;

                        Log.e("ContentValues", "onAdLoaded");
                        // Here this is the anonymous e4.b_2 load callback, not the activity.
                        interstitialAd.b(new VerPDFLibro32AdLogCallback(this));
                    }

                    // On failure interstitialAd keeps its previous value, which is null if nothing
                    // has loaded yet. No retry is made here.
                    @Override
                    public void b(q3.j_2 loadAdError) {
                        // Handle the error
                        Log.e("ContentValues", "onAdFailedToLoad");
                    }
                });
    }

    /**
     * Each call logs and requests a new interstitial.
     */
    @Override
    public void e(k8.d_2 rewardItem) {
        // Handle the reward.
        Log.i("ContentValues", "onUserEarnedReward");
        loadInterstitialAd();
    }

    // FUNCION PARA PODER ABRIR LINKS EXTERNOS EN EL NAVEGADOR DEL USUARIO
    // SI SE ELIMINA, NO SE PODRAN ABRIR LINKS
    public class ExternalLinkClient extends WebViewClient
    {
        /**
         * Returning false lets this WebView follow the URL. Any other URL is handed to another app
         * through ACTION_VIEW, and returning true cancels it here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if ("drive.google.com".equalsIgnoreCase(Uri.parse(url).getHost()))
                return false;

            // OTHERWISE
            Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(openURL);
            } catch (ActivityNotFoundException e) {
                // No installed app opens this link, so it stays unopened.
            }
            return true;
        }
    }

    public static final int DEFAULT_INDEX = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key shows the ad and closes the viewer; other keys keep their usual use.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // A loaded interstitial is shown; otherwise a new load starts.
        if (interstitialAd != null) {
            interstitialAd.c(VerPDFLibro32.this, VerPDFLibro32.this);
        } else {
            loadInterstitialAd();
        }

        // finish() runs right after the show or load call, before the key reaches super.
        finish();

        return super.onKeyDown(keyCode, event);
    }

    // A viewer closed before the page reached 100 still shows the dialog, which goes with it.
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    /** The interstitial load callback; outer is the screen that started the load. */
    public class AdLoadHandler extends e4.b_2 {
        public final VerPDFLibro32 outer = VerPDFLibro32.this;
    }
}
