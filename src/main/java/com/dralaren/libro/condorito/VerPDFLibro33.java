/*
 * Shows one fixed PDF through an embedded Drive viewer page in a WebView, with a banner view and
 * an ad object loaded in the background. onCreate finds the views, shows a wait dialog and starts
 * the page load, and the progress callback clears the bar and the dialog at 100. The shared
 * interstitialAd field stays null until a load succeeds. On back, onKeyDown passes that field to
 * c, or starts another load when it is null, and then finishes.
 */
package com.dralaren.libro.condorito;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public class VerPDFLibro33 extends AppCompatActivity implements q3.n_2 {
    public WebView webView;
    public ProgressBar progressBar;
    public AdView adView;
    /**
     * Null until the handler's d stores a loaded result; each later success replaces it.
     */
    public e4.a_2 interstitialAd;
    public String logTag = ContentValues.TAG;
    public ProgressDialog progressDialog;

    public static final int ZERO_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, or those lookups return null.
        setContentView(R.layout.activity_visorweb);

        // Inicializar AdMob
        q3.l_2.a(this, new u3.b_2() {
            @Override
            public void a(u3.a_2 initializationStatus) {
                // Inicialización completada
                loadAd();
            }
        });

        adView = findViewById(R.id.adView);

        q3.f_2.a_2 adRequestBuilder = new q3.f_2.a_2();
        q3.f_2 adRequest = new q3.f_2(adRequestBuilder);
        adView.a(adRequest);

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.vistaweb);
        progressDialog = ProgressDialog.show(this, null, "Cargando... Por favor espere...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Back cancels the dialog, but a tap outside it does not.
        progressDialog.setCancelable(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setDisplayZoomControls(false);

        // File access stays on, while the next two calls stop file URLs from reading other files
        // or other origins.
        webView.getSettings().setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each callback shows the bar again (0 is View.VISIBLE). Only exactly 100 hides it
                // as View.GONE (8) and drops the dialog, so a load that stops at 90 leaves both
                // up.
                progressBar.setVisibility(ZERO_VALUE);
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(8);
                    progressDialog.dismiss();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        WebViewClient webViewClient = new DriveUrlWebViewClient();
        webView.setWebViewClient(webViewClient);

        // Cargar el contenido en el WebView
        String pdfUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=https://pdf-files.example/2021/12/33.-condorito-extra-coleccion-no.62002.pdf";
        webView.loadUrl(pdfUrl);
    }

    /**
     * Sends a fresh request on each call. It runs from the a callback set in onCreate, from e
     * after a reward, and from the back key when nothing is loaded.
     */
    public final void loadAd() {
        q3.f_2.a_2 adRequestBuilder = new q3.f_2.a_2();

        String interstitialAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        // Cargar un anuncio intersticial
        e4.a_2.a(this, interstitialAdUnitId, new q3.f_2(adRequestBuilder), new AdLoadHandler() {
            @Override
            public void d(Object o) {
                Log.e(ContentValues.TAG, "onAdLoaded");
                interstitialAd = (e4.a_2)o;
                // Here this is the anonymous handler, not the activity; its outer field leads back
                // to the activity.
                interstitialAd.b(new Libro33AdCallback(this));
            }

            @Override
            public void b(q3.j_2 error) {
                // interstitialAd keeps its old value, null if nothing has loaded yet, so the next
                // back press tries again.
                Log.e(ContentValues.TAG, "onAdFailedToLoad");
            }
        });
    }
    public class DriveUrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Las URLs de drive.google.com se quedan en el WebView; las demás se abren con otra aplicación
            if ("drive.google.com".equalsIgnoreCase(Uri.parse(url).getHost())) {
                // Reached only for that exact host, in any letter case. docs.google.com, or a
                // mailto: link whose host is null, skips this and goes to the Intent.
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app opens this link, so it stays unopened.
            }
            // true keeps the WebView from loading the URL, even when no app opened it.
            return true;
        }
    }

    @Override
    public void e(k8.d_2 rewardItem) {
        Log.i(ContentValues.TAG, "onUserEarnedReward");

        // Cargar un nuevo anuncio
        loadAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back reaches this and closes the screen.
        if (interstitialAd != null) {
            // Both arguments are this activity, which also implements q3.n_2.
            interstitialAd.c(VerPDFLibro33.this, VerPDFLibro33.this);
        } else {
            loadAd();
        }

        // Cerrar la actividad al pulsar la tecla atrás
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
        /**
         * Bound when loadAd creates the handler, so it names the activity that sent that request.
         */
        public final VerPDFLibro33 outer = VerPDFLibro33.this;
    }
}
