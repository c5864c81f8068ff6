package app.databinding2;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of fragment_background_category's binding: the footer button, the category list and a
 * spacer, bound to the wizard's TemplateViewModel (the same views as {@link ViewBindingBase}).
 */
public abstract class FooterBinding extends ViewBindingBase {

    public FooterBinding(DataBindingComponent component, View root, AppCompatButton button,
            RecyclerView recyclerView, Space spacer) {
        super(component, root, button, recyclerView, spacer);
    }
}
