/*
 * Base binding that holds eight views of a two-sided layout: two buttons, two images, two
 * LinearLayoutCompat containers and two labels. Each view can be reached under two names, a
 * neutral one and a review screen one, and both names hold the same view object.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase2 extends ViewDataBinding {
  public final AppCompatButton primaryButton;
  public final Button secondaryButton;
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final LinearLayoutCompat firstList;
  public final LinearLayoutCompat secondList;
  public final TextView firstLabel;
  public final TextView secondLabel;
  /** The photo under review, as the review screen names it. */
  public final ImageView reviewImage;
  /** The photo guide image, as the review screen names it. */
  public final ImageView guideImage;
  public final LinearLayoutCompat reviewOverlay;
  public final LinearLayoutCompat guideOverlay;
  public final TextView reviewCaption;
  public final TextView guideCaption;
  /** Accepts the photo. */
  public final AppCompatButton acceptButton;
  /** Takes the photo again. */
  public final Button retakeButton;

  public ViewBindingBase2(DataBindingComponent component, View view, AppCompatButton primaryButton, Button secondaryButton, ImageView firstImage, ImageView secondImage,
        LinearLayoutCompat firstList, LinearLayoutCompat secondList, TextView firstLabel, TextView secondLabel) {
    // Declares no observable local fields.
    super((Object) component, view, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstList = firstList;
    this.secondList = secondList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    // These assignments add no views. For example, reviewImage and firstImage are one ImageView,
    // so a drawable set through either name shows on the same view.
    this.reviewImage = firstImage;
    this.guideImage = secondImage;
    this.reviewOverlay = firstList;
    this.guideOverlay = secondList;
    this.reviewCaption = firstLabel;
    this.guideCaption = secondLabel;
    this.acceptButton = primaryButton;
    this.retakeButton = secondaryButton;
  }
}
