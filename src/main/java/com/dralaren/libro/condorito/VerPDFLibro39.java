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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

/**
 * Shows one fixed PDF in the Drive viewer with a banner and an interstitial; implements q3.n_2 so
 * it can be passed to interstitialAd.c.
 */
public class VerPDFLibro39 extends AppCompatActivity implements q3.n_2{

    public static final int ZERO_INDEX = 0;
    public AdView adView;
    public e4.a_2 interstitialAd;
    public String logTag = TAG;
    public WebView webView;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_visorweb);

        q3.l_2.a(this, new u3.b_2() {
            @Override
            public void a(u3.a_2 initStatus) {
                // The first interstitial load waits for this callback, while the banner below is
                // requested at once.
                loadInterstitialAd();
            }
        });

        adView = findViewById(R.id.adView);
        q3.f_2.a_2 adRequest1 = new q3.f_2.a_2();
        q3.f_2 adRequest = new q3.f_2(adRequest1);
        adView.a(adRequest);

        progressBar=findViewById(R.id.progressbar);

        webView = findViewById(R.id.vistaweb);

        progressDialog = ProgressDialog.show( this, null,"Cargando... Por favor espere...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Touches outside do not dismiss the dialog, but the back key can cancel it.
        progressDialog.setCancelable(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.setWebChromeClient(new WebChromeClient()
        {
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                // The load dismisses the dialog only when it reports 100; if that never happens,
                // the back key or the screen's end removes it.
                if(progress==100)
                {
                    progressBar.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }
                super.onProgressChanged(view, progress);
            }
        });
        webView.setWebViewClient(new ExternalLinkClient());
        // The PDF address follows url= unencoded, so any & inside it would start a separate viewer
        // parameter.
        String enlace="https://drive.google.com/viewerng/viewer?embedded=true&url=https://pdfs.example/2021/12/39.-condorito-no.4962005.pdf";
        webView.loadUrl(enlace);
    }

    public final void loadInterstitialAd(){
        q3.f_2.a_2 adRequest1 = new q3.f_2.a_2();
        q3.f_2 adRequest = new q3.f_2(adRequest1);

        e4.a_2.a(this, "YOUR_AD_UNIT_ID", adRequest, new AdLoadHandler() {
            @Override
            public void d(@NonNull Object ad) {
                interstitialAd = (e4.a_2) ad;
                Log.e(TAG, "onAdLoaded");

                // Here this is the anonymous load callback, not the activity, so the AdCallback
                // receives that callback object.
                interstitialAd.b(new VerPDFLibro39AdCallback(this));
            }
            // A failed load leaves interstitialAd as it was: still null, or the previously loaded
            // object.
            @Override
            public void b(@NonNull q3.j_2 loadAdError) {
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
        if (interstitialAd != null){
            // The field is never cleared here; finish follows, so the screen shows it once.
            interstitialAd.c(this, this);
        }else {
            loadInterstitialAd();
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

    // Drive viewer links stay in the WebView; other links open in an external app.
    public class ExternalLinkClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if ("drive.google.com".equalsIgnoreCase(Uri.parse(url).getHost())) {
                return false;
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app opens this link, so it stays unopened.
                }
                return true;
            }
        }
    }

    /** The interstitial load callback; outer is the screen that started the load. */
    public class AdLoadHandler extends e4.b_2 {
        public final VerPDFLibro39 outer = VerPDFLibro39.this;
    }
}
