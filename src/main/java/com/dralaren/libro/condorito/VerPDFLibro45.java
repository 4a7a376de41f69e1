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

/**
 * Shows one fixed PDF through the Drive embedded viewer. The back key closes it.
 */
public class VerPDFLibro45 extends AppCompatActivity implements q3.n_2 {

    public static final int BASE_CODE = 0;
    public WebView webView;
    public ProgressBar progressBar;

    public AdView adView;
    public e4.a_2 rewardedAd;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visorweb);

        // Initialize the Mobile Ads SDK.
        q3.l_2.a(this, new u3.b_2() {
            @Override
            public void a(u3.a_2 initializationStatus) {
                loadRewardedAd();
            }
        });

        adView = findViewById(R.id.adView);
        q3.f_2.a_2 builder = new q3.f_2.a_2();
        q3.f_2 adRequest = new q3.f_2(builder);
        adView.a(adRequest);

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.vistaweb);

        //Mostramos el progress de Carga al usuario
        loadingDialog = ProgressDialog.show(VerPDFLibro45.this, null, "Cargando... Por favor espere...");
        loadingDialog.setCanceledOnTouchOutside(false);
        // Back cancels the dialog but not the page load; touches outside it are ignored.
        loadingDialog.setCancelable(true);
        //Indicamos que se usará JavaScript para poder ver el pdf
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true); // allow pinch to zooom
        webView.getSettings().setDisplayZoomControls(false); // disable the default zoom controlst
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // progressBar and loadingDialog are already assigned above, so these callbacks never see
        // them null.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shown on every report, so each page opened inside the viewer brings the bar back
                // until it reaches 100.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                if(newProgress==100){
                    progressBar.setVisibility(View.GONE);
                    // Runs at every 100, not only the first; dismissing a dialog that is already
                    // closed does nothing.
                    loadingDialog.dismiss();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // usamos nuestro WebViewClient personalizado y no se creará una nueva ventana
        webView.setWebViewClient(new DriveViewerClient());
        // cargar el documento
        webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=https://library.example/2021/12/45.-condorito-especial-60-anos2009.pdf");
    }

    /**
     * The result arrives later through the callback, so rewardedAd may still be null when this
     * returns.
     */
    public final void loadRewardedAd() {
        q3.f_2.a_2 builder = new q3.f_2.a_2();
        q3.f_2 adRequest = new q3.f_2(builder);
        e4.a_2.a(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new AdLoadHandler() {
            @Override
            public void d(Object o) {
                rewardedAd = (e4.a_2)o;
                // resultado positivo
                Log.e("ContentValues", "onAdLoaded");
                // Here this is the anonymous listener, not the activity.
                rewardedAd.b(new VerPdfLibro45AdLogger(this));
            }

            @Override
            public void b(q3.j_2 loadAdError){
                Log.e("ContentValues", "onAdFailedToLoad");
            }

        });

    }

    @Override
    public void e(k8.d_2 rewardItem) {
        Log.i("ContentValues", "onUserEarnedReward");
        loadRewardedAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key shows the ad and closes the viewer; other keys keep their usual use.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if(rewardedAd != null){
            rewardedAd.c(this, this);
        }else{
            loadRewardedAd();
        }
        // Runs for the back key whether or not an ad was shown.
        finish(); // se cierra el activity al presionar la tecla atrás.
        return super.onKeyDown(keyCode, event);
    }

    // A viewer closed before the page reached 100 still shows the dialog, which goes with it.
    @Override
    protected void onDestroy() {
        loadingDialog.dismiss();
        super.onDestroy();
    }

    //clase-Habilitar la navegación dentro del WebView
    public class DriveViewerClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean retorno = true;
            // False keeps matching URLs inside this WebView; true stops the load here and hands
            // the URL to another app.
            if ("drive.google.com".equalsIgnoreCase(Uri.parse(url).getHost())) {
                retorno = false;
            } else {
                // abre el navegador para links externos.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // If no app can handle the URL, startActivity throws ActivityNotFoundException.
                try {
                    view.getContext().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // No installed app opens this link, so it stays unopened.
                }
                retorno = true;
            }
            return retorno;
        }
    }//class finish

    /** The interstitial load callback; outer is the screen that started the load. */
    public class AdLoadHandler extends e4.b_2 {
        public final VerPDFLibro45 outer = VerPDFLibro45.this;
    }
}
