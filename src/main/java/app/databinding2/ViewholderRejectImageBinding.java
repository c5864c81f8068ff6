/*
 * Binds one RejectImage preview to two image views: the preview's uri is loaded into the second
 * image, and its selected flag picks both the icon drawn in the first image and the foreground of
 * the second. setPreview and setVariable set bit 1, invalidateAll sets bit 2, and executeBindings
 * rebinds when either bit is present.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.rejection.RejectImage;
import resources.IconResolver;

public final class ViewholderRejectImageBinding extends ImageBinding {
   /**
    * Starts at 0; bit 1 marks a new preview and bit 2 a full refresh.
    */
   public long dirtyFlags;

   @Override
   public final void setPreview(RejectImage preview) {
      this.mPreview = preview;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      // 17 is the same property id that setVariable matches for the preview.
      notifyPropertyChanged(17);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      RejectImage image = mPreview;
      // 3 covers both bits, so either one rebinds all three values.
      long maskedFlags = dirtyFlags & 3L;
      Uri uri;
      Drawable iconDrawable;
      Drawable foreground;
      if (maskedFlags != 0L) {
         boolean selected;
         if (image != null) {
            uri = image.getUrl();
            selected = image.isSelected();
         } else {
            // A null preview counts as not selected, with no uri.
            selected = false;
            uri = null;
         }
         if (maskedFlags != 0L) {
            dirtyFlags |= selected ? 40L : 20L;
         }
         // A selected preview gets the first drawable id here and for the foreground below; an
         // unselected one gets the second.
         iconDrawable = IconResolver.getDrawable(firstImage.getContext(), selected ? 2131165418 : 2131165417);
         Context context;
         int drawableId;
         if (selected) {
            context = this.adapter.getContext();
            drawableId = 2131165343;
         } else {
            context = this.adapter.getContext();
            drawableId = 2131165347;
         }
         foreground = IconResolver.getDrawable(context, drawableId);
      } else {
         foreground = null;
         iconDrawable = null;
         uri = null;
      }
      if ((dirtyFlags & 3L) != 0L) {
         // View.setForeground needs API 23
         if (ViewDataBinding.getBuildSdkInt() >= 23) {
            this.adapter.setForeground(foreground);
         }
         com.bumptech.glide.e_2.N(this.adapter, uri, null, null);
         ImageViewBindingAdapter.setImageDrawable(firstImage, iconDrawable);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so there is nothing to react to.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet;
      // variable id 17 is the preview
      if (17 == variableId) {
         // Goes through setPreview so that the same flag, notification and rebind request apply.
         setPreview((RejectImage) variable);
         variableSet = true;
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   public ViewholderRejectImageBinding(DataBindingComponent component, View view, AppCompatImageView imageView, AppCompatImageView iconView) {
      super(component, view, imageView, iconView);
   }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }

   /** The view the preview's uri is loaded into (the second image of the layout). */
   public final AppCompatImageView adapter = secondImage;
}
