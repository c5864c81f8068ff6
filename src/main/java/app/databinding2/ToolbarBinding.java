/*
 * Abstract data-binding holder for an included toolbar layout, exposing its Toolbar and title
 * TextView as final fields, with no observed fields of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final TextView title;

    public ToolbarBinding(DataBindingComponent _bindingComponent, View _root, Toolbar toolbar, TextView title) {
        super((Object) _bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.title = title;
    }

}
