/*
 * Shows one webcam's live page in a WebView, picked by the integer extra camaranum passed in the
 * starting intent. A nested WebViewClient hides the progress bar once the page first becomes
 * visible and shows a toast when HTTP errors occur. On destroy the WebView's cache and history are
 * cleared and the view is released.
 */
package es.zenvarex.meteocaha;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class StreamActivity extends AppCompatActivity {
    public static final String CAMARANUM = "camaranum";
    private Context context = this;
    private ProgressBar progressBar;
    private WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream);
        Bundle params = getIntent().getExtras();
        // The extra must be an index into camara, 0 through 11; any other value makes the array
        // lookup at the end of onCreate throw.
        int camaranum = params.getInt(CAMARANUM);
        this.wv = findViewById(R.id.str);
        this.progressBar = findViewById(R.id.progressBar);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        this.wv.setMinimumWidth(width);
        this.wv.setMinimumHeight(height);
        this.wv.canGoBack();
        // Clearing the cache and history before loading makes each visit fetch the current stream,
        // not a stored copy.
        this.wv.clearCache(true);
        this.wv.clearHistory();
        this.wv.setWebViewClient(new WebViewClient());
        // The camara field is set at construction, before onCreate runs, so it is ready here even
        // though it is declared further down.
        this.wv.loadUrl(this.camara[camaranum]);
    }

    /**
     * Twelve stream URLs in a fixed order; the position in this array is the camera number that
     * callers pass.
     */
    private String[] camara = {"https://webcams.example/WEBCAMs/EYE10s", "https://webcams.example/WEBCAMs/EYE12s", "https://webcams.example/WEBCAMs/EYE14s", "https://webcams.example/WEBCAMs/EYE27s", "https://webcams.example/WEBCAMs/EYE57s", "https://webcams.example/WEBCAMs/EYE55s", "https://webcams.example/WEBCAMs/EYE32s", "https://webcams.example/WEBCAMs/EYE56s", "https://webcams.example/WEBCAMs/EYE41s", "https://webcams.example/WEBCAMs/EYE30s", "https://webcams.example/WEBCAMs/EYE11p", "https://webcams.example/WEBCAMs/EYE31s"};

    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageCommitVisible(WebView webView, String url) {
            super.onPageCommitVisible(webView, url);
            // Called once the new page's content is about to be drawn, which is the signal to stop
            // showing progress.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Shown for every HTTP error response, including errors on subresources.
            Toast.makeText(context, App.getContext().getResources().getString(R.string.error_video), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache and history are cleared again before destroy(); after destroy() this WebView
        // must not be used.
        this.wv.clearCache(true);
        this.wv.clearHistory();
        this.wv.destroy();
    }
}
