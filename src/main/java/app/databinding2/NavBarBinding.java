/*
 * Holds a container layout and a BottomNavigationView so screens can reach the navigation bar
 * directly. getNavView returns the same object as the public navigation field.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class NavBarBinding extends ViewDataBinding {
    public NavBarBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final androidx.constraintlayout.widget.ConstraintLayout container, final com.google.android.material.bottomnavigation.BottomNavigationView navigation) {
        // The 0 tells the base binding that no observable fields are tracked.
        super((java.lang.Object) _bindingComponent, _root, 0);
        this.container = container;
        this.navigation = navigation;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    

    public final com.google.android.material.bottomnavigation.BottomNavigationView navigation;
    

    /** The bottom navigation bar. */
    public com.google.android.material.bottomnavigation.BottomNavigationView getNavView() {
        return navigation;
    }
}
