package com.mg.app;

import android.app.Application;
import android.webkit.WebView;

import com.mg.standin.PptPage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's WebView: hands each URL the app loads, with the interfaces the app added, to the page
 * stand-in (com.mg.standin.PptPage), and tells the app's WebChromeClient and WebViewClient that the page
 * loaded. The page lives while the WebView does, on the device (test) it was made on.
 */
@Implements(WebView.class)
public class ShadowDeviceWebView extends ShadowWebView {
    private final Map<String, Object> interfaces = new HashMap<>();
    private final Application device = RuntimeEnvironment.application;
    private final PptPage page = new PptPage(() -> RuntimeEnvironment.application == device);

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        // A page answers: the app's clients hear its progress up to 100 and that it finished; a javascript: call loads no page.
        if (url.startsWith("javascript:")) {
            performNoPageLoadClientCallbacks();
        } else {
            performSuccessfulPageLoadClientCallbacks();
        }
        super.loadUrl(url, headers);
        page.load(url, interfaces);
    }

    @Implementation
    @Override
    protected void destroy() {
        super.destroy();
        page.close();
    }
}
