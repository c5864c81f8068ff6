/*
 * Holds direct references to the views of a card screen (two side frames, four cards, a frame, a
 * linear layout and a label) so callers reach them without lookups, plus a GuideViewModel slot for
 * binding. The constructor only stores the views a subclass passes in and tells the base binding
 * that no observable fields are tracked.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class CardsBinding extends ViewDataBinding {
    /**
     * Views are stored exactly as given, with no null checks. A subclass must pass them in this
     * argument order, which differs from the order the fields are declared in.
     */
    public CardsBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final android.widget.FrameLayout leftFrame, final android.widget.FrameLayout rightFrame, final androidx.cardview.widget.CardView firstCard, final androidx.cardview.widget.CardView secondCard, final androidx.cardview.widget.CardView thirdCard, final android.widget.FrameLayout frameLayout, final android.widget.LinearLayout linearLayout, final androidx.cardview.widget.CardView fourthCard, final android.widget.TextView label) {
        super((java.lang.Object) _bindingComponent, _root, 0);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.fourthCard = fourthCard;
        this.label = label;
    }

    public final android.widget.FrameLayout frameLayout;
    

    public final androidx.cardview.widget.CardView fourthCard;
    

    public final androidx.cardview.widget.CardView firstCard;
    

    public final android.widget.FrameLayout leftFrame;
    

    public final android.widget.TextView label;
    

    public final android.widget.LinearLayout linearLayout;
    

    public final androidx.cardview.widget.CardView secondCard;
    

    public final android.widget.FrameLayout rightFrame;
    

    public final androidx.cardview.widget.CardView thirdCard;
    
    /**
     * Not final and never assigned in this class, so it stays null until something outside sets
     * it.
     */
    public app.ui.vm.GuideViewModel mModel;
}
