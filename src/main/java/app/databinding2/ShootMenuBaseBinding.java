/*
 * Base binding of the shoot screen. It keeps its nine views (the capture cards, their lock
 * overlays, the extra line and the announcement) as final fields, and holds the GuideViewModel
 * that subclasses bind. Its constructor passes every view to CardsBinding in the same order and
 * then stores each one again here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.ui.vm.GuideViewModel;

/**
 * Base of fragment_shoot's binding: the four capture cards (shoot, upload, photo guide and its
 * guide card), the lock overlays of the locked ones, the "order from a computer" line and the
 * announcement text; the shoot menu's view model is the bound variable. It is the shoot screen's
 * CardsBinding (ShootFragment's binding type), under the names of the shoot menu.
 */
public abstract class ShootMenuBaseBinding extends CardsBinding {
    public final FrameLayout shootLock;
    public final FrameLayout uploadLock;
    public final CardView guideCard;
    public final CardView belriToCard;
    public final CardView shootCard;
    public final FrameLayout belriToLock;
    public final LinearLayout extraLayout;
    public final CardView uploadCard;
    public final TextView announcementText;

    /** The shoot menu's view model. */
    public GuideViewModel model;

    public ShootMenuBaseBinding(DataBindingComponent component, View root, FrameLayout shootLock,
            FrameLayout uploadLock, CardView guideCard, CardView belriToCard, CardView shootCard,
            FrameLayout belriToLock, LinearLayout extraLayout, CardView uploadCard, TextView announcementText) {
        // The argument order must match CardsBinding's constructor. Several parameters share a
        // type (four CardViews and three FrameLayouts), so swapping two of them would still
        // compile.
        super(component, root, shootLock, uploadLock, guideCard, belriToCard, shootCard, belriToLock,
                extraLayout, uploadCard, announcementText);
        this.shootLock = shootLock;
        this.uploadLock = uploadLock;
        this.guideCard = guideCard;
        this.belriToCard = belriToCard;
        this.shootCard = shootCard;
        this.belriToLock = belriToLock;
        this.extraLayout = extraLayout;
        this.uploadCard = uploadCard;
        this.announcementText = announcementText;
    }
}
