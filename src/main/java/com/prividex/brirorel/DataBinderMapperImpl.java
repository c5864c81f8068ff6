/*
 * Maps Android layout resource ids and root-view tag strings to data binding objects for this
 * app's screens, dialogs and list items. A static table turns each R.layout id into a local id
 * from 1 to 78. getDataBinder looks up that local id, checks the root view's tag against the exact
 * string expected for the layout, and then either builds the matching binding class or throws when
 * the tag does not match. Some cases pass the view straight to a binding constructor. Others
 * collect child views with ViewDataBinding.mapBindings, cast them by slot position, construct the
 * binding and finish its setup in place. getLayoutId and convertBrIdToString resolve names through
 * LayoutIds and BindingVariables, and collectDependencies adds the base adapters mapper.
 */
package com.prividex.brirorel;

import helpers.ToStringHelper;

import app.databinding.BindingVariables;
import app.databinding.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding2.ActionButtonBinding;
import app.databinding2.CameraControlsBinding;
import app.databinding2.CheckBindingImpl;
import app.databinding2.ContainerBinding;
import app.databinding2.ContentBinding;
import app.databinding2.DialogOdersOptionsBinding;
import app.databinding2.FooterBinding;
import app.databinding2.FragmentAboutBinding;
import app.databinding2.FragmentBackgroundsBinding;
import app.databinding2.FragmentSyderexPublishDataBinding;
import app.databinding2.FragmentSyderexSelectRegistrationBinding;
import app.databinding2.FragmentSyderexSelectShopBinding;
import app.databinding2.FragmentCameraSettingsBinding;
import app.databinding2.FragmentCarwebIntegrationBinding;
import app.databinding2.FragmentChooseLicencePlatesBinding;
import app.databinding2.FragmentChooseLogoBinding;
import app.databinding2.FragmentFloorBinding;
import app.databinding2.FragmentInviteUserBinding;
import app.databinding2.FragmentLoginBinding;
import app.databinding2.FragmentLogoBinding;
import app.databinding2.FragmentOrderListBinding;
import app.databinding2.FragmentOrderPreviewBinding;
import app.databinding2.FragmentOrderUploadBinding;
import app.databinding2.FragmentOutputSizeBinding;
import app.databinding2.FragmentPasswordForgotBinding;
import app.databinding2.FragmentBelriToBinding;
import app.databinding2.FragmentBelriToSelectBinding;
import app.databinding2.FragmentPreferencesBinding;
import app.databinding2.FragmentPreloginBinding;
import app.databinding2.FragmentProfileBinding;
import app.databinding2.FragmentRegisterBinding;
import app.databinding2.FragmentRegisterCompanyValidationBinding;
import app.databinding2.FragmentStorageSettingsBinding;
import app.databinding2.FullscreenImageBinding;
import app.databinding2.GroupBinding;
import app.databinding2.HomeBinding;
import app.databinding2.HomeScreenBinding;
import app.databinding2.ImagePairBindingImpl;
import app.databinding2.InputFieldBinding;
import app.databinding2.ListBindingImpl;
import app.databinding2.LocalImageItemBinding;
import app.databinding2.LoyaltyStatusBinding;
import app.databinding2.NavBarBinding;
import app.databinding2.NavBarBindingImpl;
import app.databinding2.OrderDetailFragmentBinding;
import app.databinding2.OrderDetailsBinding;
import app.databinding2.PagerBinding;
import app.databinding2.PaymentItemBinding;
import app.databinding2.BelriToAdditionalItemBinding;
import app.databinding2.BelriToItemBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.ProfileSettingsBinding;
import app.databinding2.ProgressBindingImpl;
import app.databinding2.RecyclerButtonBinding;
import app.databinding2.RefreshableListBinding;
import app.databinding2.SettingsFragmentBinding;
import app.databinding2.ShootMenuBinding;
import app.databinding2.SizeItemBindingImpl;
import app.databinding2.StepsBinding;
import app.databinding2.TapToShootBinding;
import app.databinding2.TemplateCardBinding;
import app.databinding2.ToolbarBinding;
import app.databinding2.ToolbarBindingImpl;
import app.databinding2.ToolbarFrameBinding;
import app.databinding2.ToolbarRefreshListBinding;
import app.databinding2.TwoButtonTextBinding;
import app.databinding2.UpdatePasswordBinding;
import app.databinding2.ViewProgressRecyclerBinding;
import app.databinding2.ViewholderBackgroundBinding;
import app.databinding2.ViewholderBackgroundCategoryBinding;
import app.databinding2.ViewholderSyderexCarRegistrationBinding;
import app.databinding2.ViewholderSyderexShopBinding;
import app.databinding2.ViewholderChooseLicencePlateBinding;
import app.databinding2.ViewholderChooseLicencePlateListener;
import app.databinding2.ViewholderChooseLogoBinding;
import app.databinding2.ViewholderChooseLogoListener;
import app.databinding2.ViewholderFloorBinding;
import app.databinding2.ViewholderFloorCategoryBinding;
import app.databinding2.ViewholderGuideBinding;
import app.databinding2.ViewholderOrderBinding;
import app.databinding2.ViewholderOrderPreviewImageBinding;
import app.databinding2.ViewholderRejectImageBinding;
import app.databinding2.WebBinding;
import app.databinding2.StepsBindingImpl;
import app.databinding2.TapToShootBindingImpl;
import app.databinding2.PagerBindingImpl;
import app.databinding2.WebBindingImpl;
import app.databinding2.FooterBindingImpl;
import app.databinding2.FullscreenImageBindingImpl;
import app.databinding2.ProfileBindingImpl;
import app.databinding2.ContentBindingImpl;

import com.prividex.brirorel.utils.BrirorelTapToShootLoader;
import com.prividex.brirorel.utils.fullscreenimage.TouchImageView;
import com.prividex.brirorel.widget.GaugeView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/** DataBinderMapper for ViewDataBinding objects */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids for the supported layouts, numbered densely from 1 to 78 in the same order as the
     * layoutIdMap entries below. The static block stores literal numbers rather than these
     * constants, so the two must be kept in step by hand. If a value here changes without the
     * matching put call, getDataBinder lands in the wrong case or in none. Zero is left unused
     * because layoutIdMap.get returns 0 for a resource id it does not hold, and getDataBinder
     * reads 0 as "not handled here".
     */
    private static final int LAYOUT_ACTIVITYCREATEINSTRUCTIONS = 1;
    private static final int LAYOUT_ACTIVITYFULLSCREEN = 2;
    private static final int LAYOUT_ACTIVITYFULLSCREENIMAGEVIEW = 3;
    private static final int LAYOUT_ACTIVITYMAIN = 4;
    private static final int LAYOUT_ACTIVITYORDERDETAILS = 5;
    private static final int LAYOUT_ACTIVITYPHOTOREVIEW = 6;
    private static final int LAYOUT_ACTIVITYPRELOGIN = 7;
    private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 8;
    private static final int LAYOUT_ACTIVITYSHOOT = 9;
    /**
     * The constant keeps the layout's own spelling, dialog_oders_options. The tag string in
     * getDataBinder uses that same spelling, so correcting the name in only one place would stop
     * the tag from matching.
     */
    private static final int LAYOUT_DIALOGODERSOPTIONS = 10;
    private static final int LAYOUT_FRAGMENTABOUT = 11;
    private static final int LAYOUT_FRAGMENTBACKGROUNDCATEGORY = 12;
    private static final int LAYOUT_FRAGMENTBACKGROUNDS = 13;
    /**
     * Ids 14 to 16 belong to the fragment_syderex_* layouts in layoutIdMap. getDataBinder matches
     * cases by these numbers, so it is the number, not the constant's name, that links a case to a
     * layout.
     */
    private static final int LAYOUT_FRAGMENTBILLINKPUBLISHDATA = 14;
    private static final int LAYOUT_FRAGMENTBILLINKSELECTREGISTRATION = 15;
    private static final int LAYOUT_FRAGMENTBILLINKSELECTSHOP = 16;
    private static final int LAYOUT_FRAGMENTCAMERA = 17;
    private static final int LAYOUT_FRAGMENTCAMERASETTINGS = 18;
    private static final int LAYOUT_FRAGMENTCARWEBINTEGRATION = 19;
    private static final int LAYOUT_FRAGMENTCHOOSELICENCEPLATES = 20;
    private static final int LAYOUT_FRAGMENTCHOOSELOGO = 21;
    private static final int LAYOUT_FRAGMENTFLOOR = 22;
    private static final int LAYOUT_FRAGMENTFLOORCATEGORY = 23;
    private static final int LAYOUT_FRAGMENTFULLSCREENIMAGEVIEW = 24;
    private static final int LAYOUT_FRAGMENTINVITEUSER = 25;
    private static final int LAYOUT_FRAGMENTLANGUAGE = 26;
    private static final int LAYOUT_FRAGMENTLICENCEPLATES = 27;
    private static final int LAYOUT_FRAGMENTLOGIN = 28;
    private static final int LAYOUT_FRAGMENTLOGO = 29;
    private static final int LAYOUT_FRAGMENTLOGOPLACEMENT = 30;
    private static final int LAYOUT_FRAGMENTORDERAPPROVED = 31;
    private static final int LAYOUT_FRAGMENTORDERCOMPLETE = 32;
    private static final int LAYOUT_FRAGMENTORDERCREATE = 33;
    private static final int LAYOUT_FRAGMENTORDERDETAIL = 34;
    private static final int LAYOUT_FRAGMENTORDERLIST = 35;
    private static final int LAYOUT_FRAGMENTORDERPREVIEW = 36;
    private static final int LAYOUT_FRAGMENTORDERREJECTED = 37;
    private static final int LAYOUT_FRAGMENTORDERUPLOAD = 38;
    private static final int LAYOUT_FRAGMENTOUTPUTSIZE = 39;
    private static final int LAYOUT_FRAGMENTPASSWORDFORGOT = 40;
    private static final int LAYOUT_FRAGMENTPASSWORDRESET = 41;
    private static final int LAYOUT_FRAGMENTPHOTOGUIDE = 42;
    private static final int LAYOUT_FRAGMENTPHOTOGUIDESELECT = 43;
    private static final int LAYOUT_FRAGMENTPREFERENCES = 44;
    private static final int LAYOUT_FRAGMENTPRELOGIN = 45;
    private static final int LAYOUT_FRAGMENTPROFILE = 46;
    private static final int LAYOUT_FRAGMENTREGISTER = 47;
    private static final int LAYOUT_FRAGMENTREGISTERCOMPANYVALIDATION = 48;
    private static final int LAYOUT_FRAGMENTSELECTIMAGES = 49;
    /**
     * Id 50 is the last one handled by the first block of getDataBinder: (50 - 1) / 50 is 0 in
     * integer division.
     */
    private static final int LAYOUT_FRAGMENTSETTINGS = 50;
    /**
     * Id 51 opens the second block: (51 - 1) / 50 is 1. Ids up to 100 would also fall into block
     * 1. Id 101 would give block 2, which the outer switch has no case for, so getDataBinder would
     * return null for it.
     */
    private static final int LAYOUT_FRAGMENTSHOOT = 51;
    private static final int LAYOUT_FRAGMENTSTORAGESETTINGS = 52;
    private static final int LAYOUT_FRAGMENTTEMPLATELIST = 53;
    private static final int LAYOUT_FRAGMENTTEMPLATESELECT = 54;
    private static final int LAYOUT_FRAGMENTUPLOADPHOTOS = 55;
    private static final int LAYOUT_FRAGMENTVEHICLEINFORMATION = 56;
    private static final int LAYOUT_IMAGEITEM = 57;
    private static final int LAYOUT_PHOTOGUIDEADDITIONALBUTTON = 58;
    private static final int LAYOUT_PHOTOGUIDEADDITIONALITEM = 59;
    private static final int LAYOUT_PHOTOGUIDEITEM = 60;
    private static final int LAYOUT_TOOLBAR = 61;
    private static final int LAYOUT_VIEWPROGRESSRECYCLER = 62;
    private static final int LAYOUT_VIEWHOLDERBACKGROUND = 63;
    private static final int LAYOUT_VIEWHOLDERBACKGROUNDCATEGORY = 64;
    /**
     * Ids 65 and 66 are the viewholder_syderex_* layouts in layoutIdMap. As with 14 to 16, only
     * the number ties the case to the layout.
     */
    private static final int LAYOUT_VIEWHOLDERBILLINKCARREGISTRATION = 65;
    private static final int LAYOUT_VIEWHOLDERBILLINKSHOP = 66;
    private static final int LAYOUT_VIEWHOLDERCHOOSELICENCEPLATE = 67;
    private static final int LAYOUT_VIEWHOLDERCHOOSELOGO = 68;
    private static final int LAYOUT_VIEWHOLDERFLOOR = 69;
    private static final int LAYOUT_VIEWHOLDERFLOORCATEGORY = 70;
    private static final int LAYOUT_VIEWHOLDERGUIDE = 71;
    private static final int LAYOUT_VIEWHOLDERLOGOPLACEMENT = 72;
    private static final int LAYOUT_VIEWHOLDERORDER = 73;
    private static final int LAYOUT_VIEWHOLDERORDERPREVIEWIMAGE = 74;
    private static final int LAYOUT_VIEWHOLDEROUTPUTSIZE = 75;
    private static final int LAYOUT_VIEWHOLDERPROGRESSBAR = 76;
    private static final int LAYOUT_VIEWHOLDERREJECTIMAGE = 77;
    /**
     * This is the highest local id. The SparseIntArray below is created with exactly this many
     * entries as its starting size.
     */
    private static final int LAYOUT_VIEWHOLDERTEMPLATE = 78;

    /**
     * Maps R.layout resource ids to the local ids above. It is filled once in the static
     * initializer and read by both getDataBinder overloads. The field is public and SparseIntArray
     * is mutable, so a put from elsewhere would change which case a layout reaches. The argument
     * 78 only sets the initial capacity; more entries would still fit.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(78);

    static {
        // Each put pairs a resource id with a literal local id that must equal the LAYOUT_
        // constant for the same layout. For example, activity_create_instructions gets 1, which
        // matches LAYOUT_ACTIVITYCREATEINSTRUCTIONS. If two R.layout fields ever shared a value,
        // the later put would overwrite the earlier one.
        layoutIdMap.put(R.layout.activity_create_instructions, 1);
        layoutIdMap.put(R.layout.activity_full_screen, 2);
        layoutIdMap.put(R.layout.activity_full_screen_image_view, 3);
        layoutIdMap.put(R.layout.activity_main, 4);
        layoutIdMap.put(R.layout.activity_order_details, 5);
        layoutIdMap.put(R.layout.activity_photo_review, 6);
        layoutIdMap.put(R.layout.activity_prelogin, 7);
        layoutIdMap.put(R.layout.activity_privacy_policy, 8);
        layoutIdMap.put(R.layout.activity_shoot, 9);
        layoutIdMap.put(R.layout.dialog_oders_options, 10);
        layoutIdMap.put(R.layout.fragment_about, 11);
        layoutIdMap.put(R.layout.fragment_background_category, 12);
        layoutIdMap.put(R.layout.fragment_backgrounds, 13);
        // The fragment_syderex layouts take ids 14, 15 and 16, which are the values of the
        // LAYOUT_FRAGMENTBILLINK constants. That numeric match is all the switch relies on.
        layoutIdMap.put(R.layout.fragment_syderex_publish_data, 14);
        layoutIdMap.put(R.layout.fragment_syderex_select_registration, 15);
        layoutIdMap.put(R.layout.fragment_syderex_select_shop, 16);
        layoutIdMap.put(R.layout.fragment_camera, 17);
        layoutIdMap.put(R.layout.fragment_camera_settings, 18);
        layoutIdMap.put(R.layout.fragment_carweb_integration, 19);
        layoutIdMap.put(R.layout.fragment_choose_licence_plates, 20);
        layoutIdMap.put(R.layout.fragment_choose_logo, 21);
        layoutIdMap.put(R.layout.fragment_floor, 22);
        layoutIdMap.put(R.layout.fragment_floor_category, 23);
        layoutIdMap.put(R.layout.fragment_full_screen_image_view, 24);
        layoutIdMap.put(R.layout.fragment_invite_user, 25);
        layoutIdMap.put(R.layout.fragment_language, 26);
        layoutIdMap.put(R.layout.fragment_licence_plates, 27);
        layoutIdMap.put(R.layout.fragment_login, 28);
        layoutIdMap.put(R.layout.fragment_logo, 29);
        layoutIdMap.put(R.layout.fragment_logo_placement, 30);
        layoutIdMap.put(R.layout.fragment_order_approved, 31);
        layoutIdMap.put(R.layout.fragment_order_complete, 32);
        layoutIdMap.put(R.layout.fragment_order_create, 33);
        layoutIdMap.put(R.layout.fragment_order_detail, 34);
        layoutIdMap.put(R.layout.fragment_order_list, 35);
        layoutIdMap.put(R.layout.fragment_order_preview, 36);
        layoutIdMap.put(R.layout.fragment_order_rejected, 37);
        layoutIdMap.put(R.layout.fragment_order_upload, 38);
        layoutIdMap.put(R.layout.fragment_output_size, 39);
        layoutIdMap.put(R.layout.fragment_password_forgot, 40);
        layoutIdMap.put(R.layout.fragment_password_reset, 41);
        layoutIdMap.put(R.layout.fragment_photo_guide, 42);
        layoutIdMap.put(R.layout.fragment_photo_guide_select, 43);
        layoutIdMap.put(R.layout.fragment_preferences, 44);
        layoutIdMap.put(R.layout.fragment_prelogin, 45);
        layoutIdMap.put(R.layout.fragment_profile, 46);
        layoutIdMap.put(R.layout.fragment_register, 47);
        layoutIdMap.put(R.layout.fragment_register_company_validation, 48);
        layoutIdMap.put(R.layout.fragment_select_images, 49);
        layoutIdMap.put(R.layout.fragment_settings, 50);
        // fragment_shoot gets 51, the first id served by the second block of getDataBinder.
        layoutIdMap.put(R.layout.fragment_shoot, 51);
        layoutIdMap.put(R.layout.fragment_storage_settings, 52);
        layoutIdMap.put(R.layout.fragment_template_list, 53);
        layoutIdMap.put(R.layout.fragment_template_select, 54);
        layoutIdMap.put(R.layout.fragment_upload_photos, 55);
        layoutIdMap.put(R.layout.fragment_vehicle_information, 56);
        layoutIdMap.put(R.layout.image_item, 57);
        layoutIdMap.put(R.layout.photo_guide_additional_button, 58);
        layoutIdMap.put(R.layout.photo_guide_additional_item, 59);
        layoutIdMap.put(R.layout.photo_guide_item, 60);
        layoutIdMap.put(R.layout.toolbar, 61);
        layoutIdMap.put(R.layout.view_progress_recycler, 62);
        layoutIdMap.put(R.layout.viewholder_background, 63);
        layoutIdMap.put(R.layout.viewholder_background_category, 64);
        // The viewholder_syderex layouts take ids 65 and 66, matching the LAYOUT_VIEWHOLDERBILLINK
        // constants by value.
        layoutIdMap.put(R.layout.viewholder_syderex_car_registration, 65);
        layoutIdMap.put(R.layout.viewholder_syderex_shop, 66);
        layoutIdMap.put(R.layout.viewholder_choose_licence_plate, 67);
        layoutIdMap.put(R.layout.viewholder_choose_logo, 68);
        layoutIdMap.put(R.layout.viewholder_floor, 69);
        layoutIdMap.put(R.layout.viewholder_floor_category, 70);
        layoutIdMap.put(R.layout.viewholder_guide, 71);
        layoutIdMap.put(R.layout.viewholder_logo_placement, 72);
        layoutIdMap.put(R.layout.viewholder_order, 73);
        layoutIdMap.put(R.layout.viewholder_order_preview_image, 74);
        layoutIdMap.put(R.layout.viewholder_output_size, 75);
        layoutIdMap.put(R.layout.viewholder_progress_bar, 76);
        layoutIdMap.put(R.layout.viewholder_reject_image, 77);
        // Last entry. A layout left out of this block makes layoutIdMap.get return 0, so
        // getDataBinder returns null for it instead of throwing.
        layoutIdMap.put(R.layout.viewholder_template, 78);
    }

    /**
     * Builds the binding for a single inflated root view. The resource id is first turned into a
     * local id. A result of 0 means the layout is not one this mapper serves, and the method
     * returns null. Otherwise the root view's tag must be non-null and must equal the exact tag
     * string for that layout, or an exception is thrown. The local id then selects a block of 50
     * ids and a case within that block.
     */
    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, which is why the local ids start at 1
        // rather than 0.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Only known layouts continue past this point. A resource id from a layout outside the
        // table gives 0 and skips straight to the final return null, without reading the tag.
        if(localizedLayoutId > 0) {
            // The tag is read from the root view only. Child views are reached later through
            // mapBindings, not through this tag.
            final Object tag = view.getTag();
            // A known layout whose root has no tag counts as an error, not as "not mine". A view
            // inflated without its binding tag therefore stops here with a RuntimeException
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Splits the 78 ids into two switches of at most 50 cases each. For example, id 34
            // gives 33 / 50 = 0, the first block, and id 62 gives 61 / 50 = 1, the second.
            // Subtracting 1 first keeps id 50 in block 0 and puts id 51 in block 1.
            switch((localizedLayoutId - 1) / 50) {
                // Block 0 covers local ids 1 to 50: activity, dialog and most fragment layouts.
                case 0:
                {
                    // Each case compares the tag with one exact string using equals. Any other
                    // value throws IllegalArgumentException, including the right layout name with
                    // a different folder prefix or suffix.
                    switch(localizedLayoutId) {
                        case  LAYOUT_ACTIVITYCREATEINSTRUCTIONS: {
                            // No child lookup happens here: the view and component go straight to
                            // the StepsBindingImpl constructor. Note the argument order, view
                            // first and component second. This is the reverse of the inline
                            // constructors below, which take the component first.
                            if ("layout/activity_create_instructions_0".equals(tag)) {
                                return new StepsBindingImpl(view, bindingComponent);
                            }
                            // The message is built by ToStringHelper.concat from the received tag
                            // and a text naming the layout, so the error shows which tag was
                            // actually on the view.
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for activity_create_instructions is invalid. Received: "));
                        }
                        case  LAYOUT_ACTIVITYFULLSCREEN: {
                            if ("layout/activity_full_screen_0".equals(tag)) {
                                // Collects the views of this layout into an array of 3 slots,
                                // using TapToShootBindingImpl.sViewsWithIds to locate them. There
                                // are no included layouts, so the includes argument is null. The
                                // slots read below are 0 to 2, one fewer than the count passed.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, TapToShootBindingImpl.sViewsWithIds);
                                // Slots are cast by position, not by type: slot 1 must hold the
                                // loader and slot 2 the image. If the two views were reordered in
                                // the layout, the casts would throw ClassCastException here.
                                BrirorelTapToShootLoader loader = (BrirorelTapToShootLoader) bindings[1];
                                FrameLayout layout = (FrameLayout) bindings[0];
                                AppCompatImageView image = (AppCompatImageView) bindings[2];
                                // The constructor takes loader, layout, image, which is slot order
                                // 1, 0, 2. It is not the order in which the array is indexed.
                                TapToShootBindingImpl binding = new TapToShootBindingImpl(bindingComponent, view, loader, layout, image);
                                // -1L sets all 64 bits of the dirty flags before any other setup,
                                // so every flag bit reads as set.
                                binding.mDirtyFlags = -1L;
                                // Clears the tags of the two child views once they are held by the
                                // binding's mLoader and mPreview fields. After View.setTag(null),
                                // getTag on those views returns null.
                                binding.mLoader.setTag(null);
                                binding.mPreview.setTag(null);
                                // setRootTag(view) runs after the child tags are cleared.
                                // invalidateAll runs last, once every field, flag and tag is in
                                // place. The inline cases below follow the same order: flags, then
                                // contained bindings, listeners and tag clearing, then the root
                                // tag, then invalidateAll.
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for activity_full_screen is invalid. Received: "));
                        }
                        case  LAYOUT_ACTIVITYFULLSCREENIMAGEVIEW: {
                            if ("layout/activity_full_screen_image_view_0".equals(tag)) {
                                // Same pattern using PagerBindingImpl.viewIds. The slots are root
                                // 0, pager 1 and close button 2, but the constructor takes layout,
                                // close button, pager. Again, the argument order is not the slot
                                // order.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, PagerBindingImpl.viewIds);
                                ConstraintLayout layout = (ConstraintLayout) bindings[0];
                                AppCompatImageButton closeButton = (AppCompatImageButton) bindings[2];
                                ViewPager2 pager = (ViewPager2) bindings[1];
                                PagerBindingImpl binding = new PagerBindingImpl(bindingComponent, view, layout, closeButton, pager);
                                // This class names its flag field dirtyFlags while others use
                                // mDirtyFlags. When copying a case for another binding class, use
                                // the field name that class declares.
                                binding.dirtyFlags = -1L;
                                // Only the container's tag is cleared. Nothing in this case calls
                                // setTag on the pager or the close button.
                                binding.container.setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for activity_full_screen_image_view is invalid. Received: "));
                        }
                        case  LAYOUT_ACTIVITYMAIN: {
                            if ("layout/activity_main_0".equals(tag)) {
                                // Two slots only: the root ConstraintLayout at 0 and the
                                // BottomNavigationView at 1.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, NavBarBindingImpl.viewIds);
                                ConstraintLayout layout = (ConstraintLayout) bindings[0];
                                BottomNavigationView navigationView = (BottomNavigationView) bindings[1];
                                NavBarBindingImpl binding = new NavBarBindingImpl(bindingComponent, view, layout, navigationView);
                                binding.dirtyFlags = -1L;
                                // The root is reached through the binding's container field and
                                // has its tag cleared before setRootTag(view).
                                binding.container.setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for activity_main is invalid. Received: "));
                        }
                        case  LAYOUT_ACTIVITYORDERDETAILS: {
                            if ("layout/activity_order_details_0".equals(tag)) {
                                // WebBindingImpl is built from the view and component alone, with
                                // no slot array read in this method.
                                return new WebBindingImpl(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for activity_order_details is invalid. Received: "));
                        }
                        case  LAYOUT_ACTIVITYPHOTOREVIEW: {
                            // This layout has two accepted tags. The landscape folder variant
                            // gives HomeScreenBinding and the default folder gives HomeBinding.
                            // Both are tried before the throw, so callers may get either class for
                            // the same layout id and can rely only on the declared return type.
                            if ("layout-land/activity_photo_review_0".equals(tag)) {
                                return new HomeScreenBinding(view, bindingComponent);
                            }
                            if ("layout/activity_photo_review_0".equals(tag)) {
                                return new HomeBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for activity_photo_review is invalid. Received: "));
                        }
                        case  LAYOUT_ACTIVITYPRELOGIN: {
                            if ("layout/activity_prelogin_0".equals(tag)) {
                                // activity_prelogin is served by ToolbarFrameBinding. The pairing
                                // is fixed by this case together with layoutIdMap entry 7.
                                return new ToolbarFrameBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for activity_prelogin is invalid. Received: "));
                        }
                        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
                            if ("layout/activity_privacy_policy_0".equals(tag)) {
                                // activity_privacy_policy is served by SettingsFragmentBinding.
                                // Local id 8 reaches it through block (8 - 1) / 50 = 0.
                                return new SettingsFragmentBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for activity_privacy_policy is invalid. Received: "));
                        }
                        case  LAYOUT_ACTIVITYSHOOT: {
                            if ("layout/activity_shoot_0".equals(tag)) {
                                // A root-only layout: count 1, with no includes and no id table.
                                // Only slot 0 is read, and it is cast straight to
                                // ConstraintLayout.
                                ConstraintLayout layout = (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1,
                                        null, null)[0];
                                // ContainerBinding receives that root as its container. The root's
                                // tag is later cleared through the container field, which is cast
                                // back to ConstraintLayout.
                                ContainerBinding binding = new ContainerBinding(bindingComponent, view, layout);
                                binding.dirtyFlags = -1L;
                                ((ConstraintLayout) binding.container).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for activity_shoot is invalid. Received: "));
                        }
                        case  LAYOUT_DIALOGODERSOPTIONS: {
                            if ("layout/dialog_oders_options_0".equals(tag)) {
                                // Local id 10 reaches this case. The constructor gets the view
                                // first and the component second.
                                return new DialogOdersOptionsBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for dialog_oders_options is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTABOUT: {
                            if ("layout/fragment_about_0".equals(tag)) {
                                return new FragmentAboutBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_about is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTBACKGROUNDCATEGORY: {
                            if ("layout/fragment_background_category_0".equals(tag)) {
                                // fragment_background_category is served by FooterBindingImpl.
                                // This case and layoutIdMap entry 12 are what tie the two
                                // together.
                                return new FooterBindingImpl(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_background_category is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTBACKGROUNDS: {
                            if ("layout/fragment_backgrounds_0".equals(tag)) {
                                return new FragmentBackgroundsBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_backgrounds is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTBILLINKPUBLISHDATA: {
                            // The tag string uses the syderex layout name even though the case
                            // constant says BILLINK. The match is done on the tag text and the
                            // local id, so only those need to agree.
                            if ("layout/fragment_syderex_publish_data_0".equals(tag)) {
                                return new FragmentSyderexPublishDataBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_syderex_publish_data is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTBILLINKSELECTREGISTRATION: {
                            if ("layout/fragment_syderex_select_registration_0".equals(tag)) {
                                return new FragmentSyderexSelectRegistrationBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_syderex_select_registration is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTBILLINKSELECTSHOP: {
                            if ("layout/fragment_syderex_select_shop_0".equals(tag)) {
                                return new FragmentSyderexSelectShopBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_syderex_select_shop is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTCAMERA: {
                            if ("layout/fragment_camera_0".equals(tag)) {
                                // fragment_camera is served by CameraControlsBinding, built from
                                // the view and component with no slot reading here.
                                return new CameraControlsBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_camera is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTCAMERASETTINGS: {
                            if ("layout/fragment_camera_settings_0".equals(tag)) {
                                return new FragmentCameraSettingsBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_camera_settings is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTCARWEBINTEGRATION: {
                            if ("layout/fragment_carweb_integration_0".equals(tag)) {
                                // Local id 19 gives block (19 - 1) / 50 = 0 and lands here. A tag
                                // from any other layout throws rather than falling through to
                                // another case.
                                return new FragmentCarwebIntegrationBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_carweb_integration is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTCHOOSELICENCEPLATES: {
                            if ("layout/fragment_choose_licence_plates_0".equals(tag)) {
                                return new FragmentChooseLicencePlatesBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_choose_licence_plates is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTCHOOSELOGO: {
                            if ("layout/fragment_choose_logo_0".equals(tag)) {
                                return new FragmentChooseLogoBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_choose_logo is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTFLOOR: {
                            if ("layout/fragment_floor_0".equals(tag)) {
                                return new FragmentFloorBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_floor is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTFLOORCATEGORY: {
                            if ("layout/fragment_floor_category_0".equals(tag)) {
                                // fragment_floor_category is served by LoyaltyStatusBinding, so
                                // changes to that class affect this layout's binding.
                                return new LoyaltyStatusBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_floor_category is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTFULLSCREENIMAGEVIEW: {
                            if ("layout/fragment_full_screen_image_view_0".equals(tag)) {
                                // Five slots: root 0, image 1, progress bar 2, text 3 and button
                                // 4. The root is not passed to the constructor. It is cast later
                                // only so that its tag can be cleared.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, FullscreenImageBindingImpl.sViewsWithIds);
                                AppCompatButton button = (AppCompatButton) bindings[4];
                                TouchImageView imageView = (TouchImageView) bindings[1];
                                ProgressBar progressBar = (ProgressBar) bindings[2];
                                TextView textView = (TextView) bindings[3];
                                // The arguments start with the button from slot 4 and then follow
                                // slots 1 to 3 in order.
                                FullscreenImageBindingImpl binding = new FullscreenImageBindingImpl(bindingComponent, view, button, imageView, progressBar, textView);
                                // FullscreenImageBindingImpl keeps its flags in mDirtyFlags,
                                // unlike PagerBindingImpl and NavBarBindingImpl above.
                                binding.mDirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_full_screen_image_view is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTINVITEUSER: {
                            if ("layout/fragment_invite_user_0".equals(tag)) {
                                return new FragmentInviteUserBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_invite_user is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTLANGUAGE: {
                            if ("layout/fragment_language_0".equals(tag)) {
                                // Seven slots, with ProfileBindingImpl.sIncludes supplied, so one
                                // slot holds an included layout's binding rather than a view: slot
                                // 1 is cast to ToolbarBinding. Slots 4 and 6 are the two images, 3
                                // and 5 the two layouts, and 2 a text view.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, ProfileBindingImpl.sIncludes, ProfileBindingImpl.sViewIds);
                                AppCompatImageView firstImage = (AppCompatImageView) bindings[4];
                                AppCompatImageView secondImage = (AppCompatImageView) bindings[6];
                                ToolbarBinding toolbar = (ToolbarBinding) bindings[1];
                                ConstraintLayout firstLayout = (ConstraintLayout) bindings[3];
                                ConstraintLayout secondLayout = (ConstraintLayout) bindings[5];
                                TextView textView = (TextView) bindings[2];
                                // The text view from slot 2 is not among the constructor
                                // arguments. Only the two images, the toolbar binding and the two
                                // layouts are passed.
                                ProfileBindingImpl binding = new ProfileBindingImpl(bindingComponent, view, firstImage, secondImage, toolbar, firstLayout, secondLayout);
                                binding.mDirtyFlags = -1L;
                                // Registers the included binding held in mIncludedLayout as a
                                // contained binding of this one. It is placed before the root tag
                                // is set and before invalidateAll, so the child is registered when
                                // the full invalidation runs.
                                binding.setContainedBinding(binding.mIncludedLayout);
                                ((LinearLayoutCompat) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_language is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTLICENCEPLATES: {
                            if ("layout/fragment_licence_plates_0".equals(tag)) {
                                // fragment_licence_plates is served by CheckBindingImpl, built
                                // from the view and component only.
                                return new CheckBindingImpl(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_licence_plates is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTLOGIN: {
                            if ("layout/fragment_login_0".equals(tag)) {
                                return new FragmentLoginBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_login is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTLOGO: {
                            if ("layout/fragment_logo_0".equals(tag)) {
                                return new FragmentLogoBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_logo is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTLOGOPLACEMENT: {
                            if ("layout/fragment_logo_placement_0".equals(tag)) {
                                // Three slots: root 0, recycler 1, button 2. The constructor takes
                                // the button first and then the recycler.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, RecyclerButtonBinding.sViewsWithIds);
                                AppCompatButton button = (AppCompatButton) bindings[2];
                                RecyclerView recyclerView = (RecyclerView) bindings[1];
                                RecyclerButtonBinding binding = new RecyclerButtonBinding(bindingComponent, view, button, recyclerView);
                                binding.mDirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_logo_placement is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTORDERAPPROVED: {
                            if ("layout/fragment_order_approved_0".equals(tag)) {
                                // Six slots: image 1, title 2, message 3, second button 4 and
                                // first button 5. Only the two buttons and the title reach the
                                // constructor.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, TwoButtonTextBinding.sViewsWithIds);
                                AppCompatButton firstButton = (AppCompatButton) bindings[5];
                                AppCompatButton secondButton = (AppCompatButton) bindings[4];
                                AppCompatImageView imageView = (AppCompatImageView) bindings[1];
                                AppCompatTextView messageText = (AppCompatTextView) bindings[3];
                                AppCompatTextView titleText = (AppCompatTextView) bindings[2];
                                // The first button comes from slot 5 and the second from slot 4,
                                // so their names follow constructor order, not slot order.
                                TwoButtonTextBinding binding = new TwoButtonTextBinding(bindingComponent, view, firstButton, secondButton, titleText);
                                binding.mDirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_order_approved is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTORDERCOMPLETE: {
                            if ("layout/fragment_order_complete_0".equals(tag)) {
                                // PaymentItemBinding's view id table is named viewIdIndex2. The
                                // five slots hold root 0, image 1, title 2, message 3 and button
                                // 4.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, PaymentItemBinding.viewIdIndex2);
                                AppCompatButton button = (AppCompatButton) bindings[4];
                                ImageView imageView = (ImageView) bindings[1];
                                TextView messageText = (TextView) bindings[3];
                                TextView titleText = (TextView) bindings[2];
                                // The message text from slot 3 comes before the title from slot 2
                                // in the argument list. The image from slot 1 is not passed.
                                PaymentItemBinding binding = new PaymentItemBinding(bindingComponent, view, button, messageText, titleText);
                                // This class uses dirtyFlags, the field name it declares.
                                binding.dirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_order_complete is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTORDERCREATE: {
                            if ("layout/fragment_order_create_0".equals(tag)) {
                                // fragment_order_create is served by OrderDetailsBinding. Local id
                                // 33 reaches it in block 0.
                                return new OrderDetailsBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_order_create is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTORDERDETAIL: {
                            if ("layout/fragment_order_detail_0".equals(tag)) {
                                // fragment_order_detail is served by OrderDetailFragmentBinding, a
                                // different class from the one used for fragment_order_create.
                                return new OrderDetailFragmentBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_order_detail is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTORDERLIST: {
                            if ("layout/fragment_order_list_0".equals(tag)) {
                                // Four slots: root LinearLayout 0, text 1, refresh layout 2 and
                                // recycler 3. Only the recycler and the refresh layout are passed
                                // on.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, FragmentOrderListBinding.sViewsWithIds);
                                TextView textView = (TextView) bindings[1];
                                RecyclerView recyclerView = (RecyclerView) bindings[3];
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
                                FragmentOrderListBinding binding = new FragmentOrderListBinding(bindingComponent, view, recyclerView, refreshLayout);
                                binding.mDirtyFlags = -1L;
                                ((LinearLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_order_list is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTORDERPREVIEW: {
                            if ("layout/fragment_order_preview_0".equals(tag)) {
                                // The largest mapping in block 0: eleven slots, with sIncludes,
                                // where slot 1 is the included toolbar's binding. The tab layout
                                // is at 3 and the tab items at 4 and 5. The recycler is at 6, the
                                // button row at 7 and the three buttons at 8 to 10.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, FragmentOrderPreviewBinding.sIncludes, FragmentOrderPreviewBinding.sViewsWithIds);
                                AppCompatButton firstButton = (AppCompatButton) bindings[8];
                                AppCompatButton secondButton = (AppCompatButton) bindings[9];
                                AppCompatButton thirdButton = (AppCompatButton) bindings[10];
                                LinearLayout buttonLayout = (LinearLayout) bindings[7];
                                ToolbarBinding toolbar = (ToolbarBinding) bindings[1];
                                AppCompatTextView textView = (AppCompatTextView) bindings[2];
                                RecyclerView recyclerView = (RecyclerView) bindings[6];
                                TabItem firstTab = (TabItem) bindings[5];
                                TabItem secondTab = (TabItem) bindings[4];
                                TabLayout tabLayout = (TabLayout) bindings[3];
                                // Both TabItem slots are read, but only the TabLayout is passed.
                                // The arguments run: three buttons, button row, toolbar, text,
                                // recycler, tab layout.
                                FragmentOrderPreviewBinding binding = new FragmentOrderPreviewBinding(bindingComponent, view, firstButton, secondButton, thirdButton, buttonLayout, toolbar, textView, recyclerView,
                                        tabLayout);
                                binding.mDirtyFlags = -1L;
                                // The included toolbar binding, held in the toolbar field, is
                                // registered as a contained binding before the root tag and
                                // invalidation. This matches the order used for the other layouts
                                // with includes.
                                binding.setContainedBinding(binding.toolbar);
                                ((LinearLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_order_preview is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTORDERREJECTED: {
                            if ("layout/fragment_order_rejected_0".equals(tag)) {
                                // Six slots using ContentBindingImpl._sIncludes and viewIdMap.
                                // Here the included toolbar binding sits at slot 3, not slot 1 as
                                // in fragment_language. Include slots differ from layout to layout
                                // and must be read for each layout on its own.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, ContentBindingImpl._sIncludes, ContentBindingImpl.viewIdMap);
                                AppCompatButton button = (AppCompatButton) bindings[2];
                                ToolbarBinding toolbar = (ToolbarBinding) bindings[3];
                                RecyclerView recyclerView = (RecyclerView) bindings[5];
                                AppCompatTextView messageText = (AppCompatTextView) bindings[4];
                                AppCompatTextView titleText = (AppCompatTextView) bindings[1];
                                // titleText from slot 1 is passed. The message text from slot 4 is
                                // not.
                                ContentBindingImpl binding = new ContentBindingImpl(bindingComponent, view, button, toolbar, recyclerView, titleText);
                                binding.dirtyFlags = -1L;
                                // The button's tag is cleared first, then the toolbarLayout field
                                // is registered as a contained binding, then the root and subtitle
                                // tags are cleared. All of this happens before setRootTag and
                                // invalidateAll.
                                binding.button.setTag(null);
                                binding.setContainedBinding(binding.toolbarLayout);
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.subtitle.setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_order_rejected is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTORDERUPLOAD: {
                            if ("layout/fragment_order_upload_0".equals(tag)) {
                                // Four slots: title 1, message 2 and the GaugeView at 3. Only the
                                // gauge and the title are passed to the constructor.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, FragmentOrderUploadBinding.sViewsWithIds);
                                GaugeView gaugeView = (GaugeView) bindings[3];
                                AppCompatTextView titleText = (AppCompatTextView) bindings[1];
                                TextView messageText = (TextView) bindings[2];
                                FragmentOrderUploadBinding binding = new FragmentOrderUploadBinding(bindingComponent, view, gaugeView, titleText);
                                binding.mDirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_order_upload is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTOUTPUTSIZE: {
                            if ("layout/fragment_output_size_0".equals(tag)) {
                                // Three slots: root 0, recycler 1, button 2. The button goes first
                                // in the constructor call.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, FragmentOutputSizeBinding.sViewsWithIds);
                                AppCompatButton button = (AppCompatButton) bindings[2];
                                RecyclerView recyclerView = (RecyclerView) bindings[1];
                                FragmentOutputSizeBinding binding = new FragmentOutputSizeBinding(bindingComponent, view, button, recyclerView);
                                binding.mDirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_output_size is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTPASSWORDFORGOT: {
                            if ("layout/fragment_password_forgot_0".equals(tag)) {
                                // fragment_password_forgot is served by
                                // FragmentPasswordForgotBinding, built from the view and component
                                // alone.
                                return new FragmentPasswordForgotBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_password_forgot is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTPASSWORDRESET: {
                            if ("layout/fragment_password_reset_0".equals(tag)) {
                                // fragment_password_reset is served by UpdatePasswordBinding, a
                                // class name that differs from the layout name.
                                return new UpdatePasswordBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_password_reset is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTPHOTOGUIDE: {
                            if ("layout/fragment_photo_guide_0".equals(tag)) {
                                // fragment_photo_guide is served by FragmentBelriToBinding. Local
                                // id 42 reaches it in block 0.
                                return new FragmentBelriToBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_photo_guide is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTPHOTOGUIDESELECT: {
                            if ("layout/fragment_photo_guide_select_0".equals(tag)) {
                                // Three slots with includes: the included toolbar's binding at 1
                                // and the recycler at 2.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, FragmentBelriToSelectBinding.sIncludes, FragmentBelriToSelectBinding.sViewsWithIds);
                                ToolbarBinding toolbar = (ToolbarBinding) bindings[1];
                                RecyclerView recyclerView = (RecyclerView) bindings[2];
                                FragmentBelriToSelectBinding binding = new FragmentBelriToSelectBinding(bindingComponent, view, toolbar, recyclerView);
                                binding.mDirtyFlags = -1L;
                                // The contained binding is the toolbarBinding field here, while
                                // FragmentOrderPreviewBinding and ToolbarRefreshListBinding use a
                                // field named toolbar.
                                binding.setContainedBinding(binding.toolbarBinding);
                                ((LinearLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_photo_guide_select is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTPREFERENCES: {
                            if ("layout/fragment_preferences_0".equals(tag)) {
                                return new FragmentPreferencesBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_preferences is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTPRELOGIN: {
                            if ("layout/fragment_prelogin_0".equals(tag)) {
                                return new FragmentPreloginBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_prelogin is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTPROFILE: {
                            if ("layout/fragment_profile_0".equals(tag)) {
                                // Local id 46 goes to (46 - 1) / 50 = 0 and reaches this case. The
                                // whole construction happens inside FragmentProfileBinding's
                                // constructor.
                                return new FragmentProfileBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_profile is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTREGISTER: {
                            if ("layout/fragment_register_0".equals(tag)) {
                                return new FragmentRegisterBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_register is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTREGISTERCOMPANYVALIDATION: {
                            if ("layout/fragment_register_company_validation_0".equals(tag)) {
                                // Local id 48 reaches this case in block 0. The view and component
                                // are passed in that order.
                                return new FragmentRegisterCompanyValidationBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_register_company_validation is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTSELECTIMAGES: {
                            if ("layout/fragment_select_images_0".equals(tag)) {
                                // ListBindingImpl's table is viewIds. Here the button is slot 1
                                // and the recycler is slot 2, the reverse of
                                // fragment_logo_placement and fragment_output_size.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, ListBindingImpl.viewIds);
                                AppCompatButton button = (AppCompatButton) bindings[1];
                                RecyclerView recyclerView = (RecyclerView) bindings[2];
                                ListBindingImpl binding = new ListBindingImpl(bindingComponent, view, button, recyclerView);
                                binding.dirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_select_images is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTSETTINGS: {
                            if ("layout/fragment_settings_0".equals(tag)) {
                                // fragment_settings is served by ProfileSettingsBinding. This is
                                // the last case of block 0, for local id 50.
                                return new ProfileSettingsBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_settings is invalid. Received: "));
                        }
                    }
                }
                // Each id from 1 to 50 has a case above that either returns or throws. This break
                // is reached only if an id in that range has no case, and control then goes to the
                // final return null.
                break;
                // Block 1 covers local ids 51 to 78, and would also take ids up to 100 if more
                // were added.
                case 1:
                {
                    // As in block 0, each case accepts one exact tag and throws
                    // IllegalArgumentException for anything else.
                    switch(localizedLayoutId) {
                        case  LAYOUT_FRAGMENTSHOOT: {
                            if ("layout/fragment_shoot_0".equals(tag)) {
                                // fragment_shoot, local id 51, is served by ShootMenuBinding and
                                // is the first id this block receives.
                                return new ShootMenuBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_shoot is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTSTORAGESETTINGS: {
                            if ("layout/fragment_storage_settings_0".equals(tag)) {
                                return new FragmentStorageSettingsBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_storage_settings is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTTEMPLATELIST: {
                            if ("layout/fragment_template_list_0".equals(tag)) {
                                // Five slots: text 1, button 2, refresh layout 3 and recycler 4.
                                // The text is read but not passed on.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, RefreshableListBinding.sViewsWithIds);
                                MaterialButton button = (MaterialButton) bindings[2];
                                RecyclerView recyclerView = (RecyclerView) bindings[4];
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[3];
                                TextView textView = (TextView) bindings[1];
                                // The constructor takes the button, recycler and refresh layout,
                                // in an order that does not follow slots 2, 4, 3.
                                RefreshableListBinding binding = new RefreshableListBinding(bindingComponent, view, button, recyclerView, refreshLayout);
                                binding.mDirtyFlags = -1L;
                                ((LinearLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_template_list is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTTEMPLATESELECT: {
                            if ("layout/fragment_template_select_0".equals(tag)) {
                                // Four slots with includes: the toolbar binding at 1, the refresh
                                // layout at 2 and the recycler at 3.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, ToolbarRefreshListBinding.sIncludes, ToolbarRefreshListBinding.sViewsWithIds);
                                ToolbarBinding toolbar = (ToolbarBinding) bindings[1];
                                RecyclerView recyclerView = (RecyclerView) bindings[3];
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
                                ToolbarRefreshListBinding binding = new ToolbarRefreshListBinding(bindingComponent, view, toolbar, recyclerView, refreshLayout);
                                binding.mDirtyFlags = -1L;
                                // The included toolbar is registered through the toolbar field
                                // before the root tag is cleared and set.
                                binding.setContainedBinding(binding.toolbar);
                                ((LinearLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_template_select is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTUPLOADPHOTOS: {
                            if ("layout/fragment_upload_photos_0".equals(tag)) {
                                // A root-only mapping like activity_shoot, but this root is a
                                // LinearLayout.
                                LinearLayout layout = (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
                                        null)[0];
                                GroupBinding binding = new GroupBinding(bindingComponent, view, layout);
                                // GroupBinding uses mDirtyFlags, while ContainerBinding in the
                                // activity_shoot case uses dirtyFlags.
                                binding.mDirtyFlags = -1L;
                                ((LinearLayout) binding.container).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_upload_photos is invalid. Received: "));
                        }
                        case  LAYOUT_FRAGMENTVEHICLEINFORMATION: {
                            if ("layout/fragment_vehicle_information_0".equals(tag)) {
                                // fragment_vehicle_information is served by InputFieldBinding,
                                // built from the view and component alone.
                                return new InputFieldBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for fragment_vehicle_information is invalid. Received: "));
                        }
                        case  LAYOUT_IMAGEITEM: {
                            if ("layout/image_item_0".equals(tag)) {
                                // image_item, local id 57, is served by LocalImageItemBinding. The
                                // block is (57 - 1) / 50 = 1.
                                return new LocalImageItemBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for image_item is invalid. Received: "));
                        }
                        case  LAYOUT_PHOTOGUIDEADDITIONALBUTTON: {
                            if ("layout/photo_guide_additional_button_0".equals(tag)) {
                                // photo_guide_additional_button is served by ActionButtonBinding.
                                return new ActionButtonBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for photo_guide_additional_button is invalid. Received: "));
                        }
                        case  LAYOUT_PHOTOGUIDEADDITIONALITEM: {
                            if ("layout/photo_guide_additional_item_0".equals(tag)) {
                                // photo_guide_additional_item is served by
                                // BelriToAdditionalItemBinding.
                                return new BelriToAdditionalItemBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for photo_guide_additional_item is invalid. Received: "));
                        }
                        case  LAYOUT_PHOTOGUIDEITEM: {
                            if ("layout/photo_guide_item_0".equals(tag)) {
                                // photo_guide_item is served by BelriToItemBinding, a different
                                // class from the additional item above.
                                return new BelriToItemBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for photo_guide_item is invalid. Received: "));
                        }
                        case  LAYOUT_TOOLBAR: {
                            if ("layout/toolbar_0".equals(tag)) {
                                // Three slots from ToolbarBindingImpl.viewIdMap: the Toolbar
                                // widget at 1 and the title text at 2, under a ConstraintLayout
                                // root at 0.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, ToolbarBindingImpl.viewIdMap);
                                Toolbar toolbar = (Toolbar) bindings[1];
                                TextView titleText = (TextView) bindings[2];
                                ToolbarBindingImpl binding = new ToolbarBindingImpl(bindingComponent, view, toolbar, titleText);
                                binding.dirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for toolbar is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWPROGRESSRECYCLER: {
                            if ("layout/view_progress_recycler_0".equals(tag)) {
                                // The single-view path wraps the root in a one-element array. It
                                // then calls the same constructor as the View[] overload below, so
                                // both paths give a ViewProgressRecyclerBinding for this layout.
                                return new ViewProgressRecyclerBinding(bindingComponent, new View[]{view});
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for view_progress_recycler is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERBACKGROUND: {
                            if ("layout/viewholder_background_0".equals(tag)) {
                                // viewholder_background is served by ViewholderBackgroundBinding,
                                // built from the view and component alone.
                                return new ViewholderBackgroundBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_background is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERBACKGROUNDCATEGORY: {
                            if ("layout/viewholder_background_category_0".equals(tag)) {
                                // Slot 0 is the MaterialCardView root and is passed to the
                                // constructor as the card. The image is at 1 and the title at 2.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, ViewholderBackgroundCategoryBinding.sViewsWithIds);
                                AppCompatImageView image = (AppCompatImageView) bindings[1];
                                MaterialCardView card = (MaterialCardView) bindings[0];
                                AppCompatTextView title = (AppCompatTextView) bindings[2];
                                ViewholderBackgroundCategoryBinding binding = new ViewholderBackgroundCategoryBinding(bindingComponent, view, image, card, title);
                                binding.mDirtyFlags = -1L;
                                // Only the image and title fields have their tags cleared here. No
                                // setTag(null) call is made on the card in this case.
                                binding.image.setTag(null);
                                binding.title.setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_background_category is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERBILLINKCARREGISTRATION: {
                            if ("layout/viewholder_syderex_car_registration_0".equals(tag)) {
                                // viewholder_syderex_car_registration, local id 65, is served by
                                // ViewholderSyderexCarRegistrationBinding.
                                return new ViewholderSyderexCarRegistrationBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_syderex_car_registration is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERBILLINKSHOP: {
                            if ("layout/viewholder_syderex_shop_0".equals(tag)) {
                                // viewholder_syderex_shop, local id 66, is served by
                                // ViewholderSyderexShopBinding.
                                return new ViewholderSyderexShopBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_syderex_shop is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERCHOOSELICENCEPLATE: {
                            if ("layout/viewholder_choose_licence_plate_0".equals(tag)) {
                                // Four slots: check box 1, image 2 and divider 3. The divider is
                                // read but not passed.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ViewholderChooseLicencePlateBinding.sViewsWithIds);
                                AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[1];
                                AppCompatImageView image = (AppCompatImageView) bindings[2];
                                View divider = (View) bindings[3];
                                ViewholderChooseLicencePlateBinding binding = new ViewholderChooseLicencePlateBinding(bindingComponent, view, checkBox, image);
                                // The checked listener is created around the finished binding and
                                // stored in mCheckedListener before the dirty flags are set. It
                                // therefore already exists when invalidateAll runs.
                                binding.mCheckedListener = new ViewholderChooseLicencePlateListener(binding);
                                binding.mDirtyFlags = -1L;
                                // The image from slot 2 is reached through the binding field named
                                // iconView.
                                binding.checkBox.setTag(null);
                                binding.iconView.setTag(null);
                                ((LinearLayoutCompat) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_choose_licence_plate is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERCHOOSELOGO: {
                            if ("layout/viewholder_choose_logo_0".equals(tag)) {
                                // Same shape as viewholder_choose_licence_plate, but with the logo
                                // binding's own id table, its own listener class and an imageView
                                // field.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ViewholderChooseLogoBinding.sViewsWithIds);
                                AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[1];
                                AppCompatImageView image = (AppCompatImageView) bindings[2];
                                View divider = (View) bindings[3];
                                ViewholderChooseLogoBinding binding = new ViewholderChooseLogoBinding(bindingComponent, view, checkBox, image);
                                binding.mCheckedListener = new ViewholderChooseLogoListener(binding);
                                binding.mDirtyFlags = -1L;
                                binding.checkBox.setTag(null);
                                binding.imageView.setTag(null);
                                ((LinearLayoutCompat) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_choose_logo is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERFLOOR: {
                            if ("layout/viewholder_floor_0".equals(tag)) {
                                // viewholder_floor is served by ViewholderFloorBinding, built from
                                // the view and component alone.
                                return new ViewholderFloorBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_floor is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERFLOORCATEGORY: {
                            if ("layout/viewholder_floor_category_0".equals(tag)) {
                                // Same shape as viewholder_background_category, except that this
                                // class uses dirtyFlags and names its fields imageView and
                                // titleView.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, ViewholderFloorCategoryBinding.sViewsWithIds);
                                AppCompatImageView image = (AppCompatImageView) bindings[1];
                                MaterialCardView card = (MaterialCardView) bindings[0];
                                AppCompatTextView title = (AppCompatTextView) bindings[2];
                                ViewholderFloorCategoryBinding binding = new ViewholderFloorCategoryBinding(bindingComponent, view, image, card, title);
                                binding.dirtyFlags = -1L;
                                binding.imageView.setTag(null);
                                binding.titleView.setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_floor_category is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERGUIDE: {
                            if ("layout/viewholder_guide_0".equals(tag)) {
                                // Six slots: image 1, title 2, description 3, guideline 4 and icon
                                // 5. The guideline and icon are read, but only the image, title
                                // and description are passed.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, ViewholderGuideBinding.sViewsWithIds);
                                Guideline guideline = (Guideline) bindings[4];
                                AppCompatImageView icon = (AppCompatImageView) bindings[5];
                                AppCompatImageView image = (AppCompatImageView) bindings[1];
                                TextView title = (TextView) bindings[2];
                                TextView description = (TextView) bindings[3];
                                ViewholderGuideBinding binding = new ViewholderGuideBinding(bindingComponent, view, image, title, description);
                                binding.dirtyFlags = -1L;
                                // The passed views are reached as thumbnailView, nameView and
                                // countView. Their tags, and the root's, are cleared before
                                // setRootTag.
                                binding.thumbnailView.setTag(null);
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.nameView.setTag(null);
                                binding.countView.setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_guide is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERLOGOPLACEMENT: {
                            if ("layout/viewholder_logo_placement_0".equals(tag)) {
                                // A single-slot mapping with no includes and no id table. The view
                                // in slot 0 is cast to AppCompatImageView and becomes the
                                // binding's image.
                                AppCompatImageView image = (AppCompatImageView) ViewDataBinding.mapBindings(bindingComponent, view,
                                        1, null, null)[0];
                                ImagePairBindingImpl binding = new ImagePairBindingImpl(bindingComponent, view, image);
                                binding.mDirtyFlags = -1L;
                                // The tag of the slot 0 view is cleared through mImage before
                                // setRootTag(view) runs.
                                binding.mImage.setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_logo_placement is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERORDER: {
                            if ("layout/viewholder_order_0".equals(tag)) {
                                // viewholder_order is served by ViewholderOrderBinding, built from
                                // the view and component alone.
                                return new ViewholderOrderBinding(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_order is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERORDERPREVIEWIMAGE: {
                            if ("layout/viewholder_order_preview_image_0".equals(tag)) {
                                // Same single-slot mapping as viewholder_logo_placement, built
                                // into ViewholderOrderPreviewImageBinding instead.
                                AppCompatImageView image = (AppCompatImageView) ViewDataBinding.mapBindings(bindingComponent, view,
                                        1, null, null)[0];
                                ViewholderOrderPreviewImageBinding binding = new ViewholderOrderPreviewImageBinding(bindingComponent, view, image);
                                binding.mDirtyFlags = -1L;
                                binding.mImage.setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_order_preview_image is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDEROUTPUTSIZE: {
                            if ("layout/viewholder_output_size_0".equals(tag)) {
                                // viewholder_output_size is served by SizeItemBindingImpl.
                                return new SizeItemBindingImpl(view, bindingComponent);
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_output_size is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERPROGRESSBAR: {
                            if ("layout/viewholder_progress_bar_0".equals(tag)) {
                                // Single slot holding the ProgressBar. Its tag is cleared through
                                // the progress field.
                                ProgressBar progressBar = (ProgressBar) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                                ProgressBindingImpl binding = new ProgressBindingImpl(bindingComponent, view, progressBar);
                                binding.dirtyFlags = -1L;
                                binding.progress.setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_progress_bar is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERREJECTIMAGE: {
                            if ("layout/viewholder_reject_image_0".equals(tag)) {
                                // No id table is passed (null), yet slots 1 and 2 are read as
                                // images. The count of 3 covers slot 0 and the two images.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
                                AppCompatImageView image = (AppCompatImageView) bindings[1];
                                AppCompatImageView icon = (AppCompatImageView) bindings[2];
                                ViewholderRejectImageBinding binding = new ViewholderRejectImageBinding(bindingComponent, view, image, icon);
                                binding.dirtyFlags = -1L;
                                // firstImage and secondImage are the slot 1 and slot 2 views, in
                                // constructor order.
                                binding.firstImage.setTag(null);
                                binding.secondImage.setTag(null);
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_reject_image is invalid. Received: "));
                        }
                        case  LAYOUT_VIEWHOLDERTEMPLATE: {
                            if ("layout/viewholder_template_0".equals(tag)) {
                                // Twelve slots, the most in this mapper: root 0, header text 1,
                                // images 2 and 3, title 4, subtitle 5, icons 6 and 7, guideline 8,
                                // labels 9 and 10, and button 11. The guideline and both labels
                                // are read but not passed.
                                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, TemplateCardBinding.sViewsWithIds);
                                Guideline guideline = (Guideline) bindings[8];
                                AppCompatImageView image = (AppCompatImageView) bindings[2];
                                AppCompatImageView secondImage = (AppCompatImageView) bindings[3];
                                MaterialButton button = (MaterialButton) bindings[11];
                                TextView titleText = (TextView) bindings[4];
                                TextView subtitleText = (TextView) bindings[5];
                                TextView firstLabel = (TextView) bindings[10];
                                AppCompatImageView firstIcon = (AppCompatImageView) bindings[7];
                                TextView secondLabel = (TextView) bindings[9];
                                AppCompatImageView secondIcon = (AppCompatImageView) bindings[6];
                                TextView headerText = (TextView) bindings[1];
                                // The arguments run: image, second image, button, title, subtitle,
                                // first icon from slot 7, second icon from slot 6, header. Slots 6
                                // and 7 are therefore passed in reverse.
                                TemplateCardBinding binding = new TemplateCardBinding(bindingComponent, view, image, secondImage, button, titleText, subtitleText, firstIcon, secondIcon,
                                        headerText);
                                binding.mDirtyFlags = -1L;
                                // Seven binding fields and the root have their tags cleared before
                                // setRootTag. The button field is not among them.
                                binding.leftIcon.setTag(null);
                                binding.rightIcon.setTag(null);
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.titleView.setTag(null);
                                binding.subtitleView.setTag(null);
                                binding.topImage.setTag(null);
                                binding.bottomImage.setTag(null);
                                binding.footerView.setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for viewholder_template is invalid. Received: "));
                        }
                    }
                }
                // Each id from 51 to 78 also has a case. This break leads to return null only for
                // an id between 51 and 100 that has no case.
                break;
            }
        }
        // Null means this mapper does not build a binding for the layout: either the resource id
        // is missing from layoutIdMap, or its local id falls in no block or case.
        return null;
    }

    /**
     * Builds a binding that spans several root views passed as an array. Only
     * view_progress_recycler is handled. Any other layout in the table returns null here rather
     * than throwing.
     */
    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is taken from the first view only. The remaining views are passed to the
            // constructor without their tags being checked.
            final Object tag = views[0].getTag();
            // A missing tag on the first view of a known layout throws, as in the single-view
            // overload.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A single-case switch: the local id of any other layout, such as 61 for toolbar,
            // matches nothing and falls to return null.
            switch(localizedLayoutId) {
                case LAYOUT_VIEWPROGRESSRECYCLER: {
                    if ("layout/view_progress_recycler_0".equals(tag)) {
                        // The whole array goes to the constructor, while the single-view path
                        // wraps its one view in a new array.
                        return new ViewProgressRecyclerBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException(ToStringHelper.concat(tag, "The tag for view_progress_recycler is invalid. Received: "));
                }
            }
        }
        // Reached for layouts missing from the table and for table layouts other than
        // view_progress_recycler.
        return null;
    }

    /**
     * Turns a layout tag string into a layout id through LayoutIds.sKeys. A null tag and an
     * unknown tag both give 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // The null check comes before the lookup, so a null tag never reaches LayoutIds.sKeys.get.
        if (tag == null) {
            return 0;
        }
        // The lookup result is cast to Integer. A missing key gives null, which the next line maps
        // to 0, so unboxing never sees null.
        Integer tmpVal = (Integer) LayoutIds.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name stored for a binding variable id in BindingVariables.sKeys. Unlike
     * getLayoutId, no default is applied: the lookup result is returned as-is after the cast to
     * String.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = (String) BindingVariables.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers to consult: one new instance of the DataBinderMapperImpl in
     * androidx.databinding.library.baseAdapters, which shares this class's simple name but not its
     * package. A new list and a new instance are created on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 1 matches the single dependency added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
