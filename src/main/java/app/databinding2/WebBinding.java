/*
 * Holds a ProgressBar and a WebView so a web screen can reach both directly. No value is bound to
 * either view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {
    public WebBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final android.widget.ProgressBar progress, final android.webkit.WebView webView) {
        super((java.lang.Object) _bindingComponent, _root, 0);
        this.progress = progress;
        this.webView = webView;
    }

    public final android.widget.ProgressBar progress;
    

    public final android.webkit.WebView webView;
    
}
