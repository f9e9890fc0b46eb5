/*
 * Shows a web page from the "web_url" extra under the "web_title" header. Links starting with
 * http: or https: load inside the same WebView. Any other scheme is handed to the system as a view
 * intent. Back walks the WebView history before leaving the screen.
 */
package km.tech.courier.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import km.tech.life.delivery.R;

public class WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onBackPressed() {
        // webView is assigned in onCreate, which runs before any back press can arrive.
        if (webView.canGoBack()){
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        AppUtils.setTransparentStatusBar(this);

        findViewById(R.id.ivLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView textView = findViewById(R.id.tvTitle);
        textView.setText(getIntent().getStringExtra("web_title"));

        webView = findViewById(R.id.webView);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView that the link has been handled here, so it does
                // not load it a second time.
                try {
                    if (url.startsWith("http:")
                            || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                    else
                    {
                        // Non-web schemes go to whatever app handles them. If none exists,
                        // startActivity throws and the catch returns false, leaving the URL to the
                        // WebView.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                }
                catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript is enabled for every page shown here, including linked pages loaded in the
        // same view.
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
