/*
 * Builds a HashMap from layout tag strings to int ids once, when the class initializes, and
 * publishes the same map object as sKeys, so both names read the same entries. A lookup must use
 * the exact tag text. A tag that isn't present gives null from get, so a caller has to check for
 * null before unboxing to int. Tags fall into activity, dialog, fragment, item and viewholder
 * groups, and the values are fixed constants with nothing checking them against their tags.
 */
package app.databinding;

import java.util.HashMap;

// Maps data binding layout tags to layout resource ids.
public abstract class LayoutIds {
    /**
     * Holds 78 entries, and 79 is only an initial capacity. HashMap rounds it up to 128 buckets
     * with a resize threshold of 96 at the default 0.75 load factor, so every entry fits without a
     * rehash, and adding entries past 96 just grows the table.
     */
    public static final HashMap layoutIds = new HashMap(79);
    static {
        // The folder prefix and the numeric suffix are both part of the key, so
        // 'layout/activity_main_0' yields 2131492897 while 'activity_main' or
        // 'layout/activity_main' yields null.
        layoutIds.put("layout/activity_create_instructions_0", 2131492892);
        layoutIds.put("layout/activity_full_screen_0", 2131492895);
        layoutIds.put("layout/activity_full_screen_image_view_0", 2131492896);
        layoutIds.put("layout/activity_main_0", 2131492897);
        layoutIds.put("layout/activity_order_details_0", 2131492899);
        // The 'layout-land' tag and the 'layout' tag for activity_photo_review both map to
        // 2131492900, so either variant resolves to the same id. This is the only key with a
        // 'layout-land' prefix; every other layout has only the 'layout/' form.
        layoutIds.put("layout-land/activity_photo_review_0", 2131492900);
        layoutIds.put("layout/activity_photo_review_0", 2131492900);
        layoutIds.put("layout/activity_prelogin_0", 2131492901);
        layoutIds.put("layout/activity_privacy_policy_0", 2131492902);
        layoutIds.put("layout/activity_shoot_0", 2131492903);
        layoutIds.put("layout/dialog_oders_options_0", 2131492925);
        // Ids are not contiguous: this group starts at 2131492927 after the dialog's 2131492925. A
        // tag's id can't be computed from its neighbour and has to come from this table.
        layoutIds.put("layout/fragment_about_0", 2131492927);
        layoutIds.put("layout/fragment_background_category_0", 2131492928);
        layoutIds.put("layout/fragment_backgrounds_0", 2131492929);
        layoutIds.put("layout/fragment_syderex_publish_data_0", 2131492930);
        layoutIds.put("layout/fragment_syderex_select_registration_0", 2131492931);
        layoutIds.put("layout/fragment_syderex_select_shop_0", 2131492932);
        layoutIds.put("layout/fragment_camera_0", 2131492933);
        layoutIds.put("layout/fragment_camera_settings_0", 2131492935);
        layoutIds.put("layout/fragment_carweb_integration_0", 2131492936);
        layoutIds.put("layout/fragment_choose_licence_plates_0", 2131492937);
        layoutIds.put("layout/fragment_choose_logo_0", 2131492938);
        layoutIds.put("layout/fragment_floor_0", 2131492939);
        layoutIds.put("layout/fragment_floor_category_0", 2131492940);
        layoutIds.put("layout/fragment_full_screen_image_view_0", 2131492941);
        layoutIds.put("layout/fragment_invite_user_0", 2131492942);
        layoutIds.put("layout/fragment_language_0", 2131492943);
        layoutIds.put("layout/fragment_licence_plates_0", 2131492944);
        layoutIds.put("layout/fragment_login_0", 2131492945);
        layoutIds.put("layout/fragment_logo_0", 2131492946);
        layoutIds.put("layout/fragment_logo_placement_0", 2131492947);
        layoutIds.put("layout/fragment_order_approved_0", 2131492948);
        layoutIds.put("layout/fragment_order_complete_0", 2131492949);
        layoutIds.put("layout/fragment_order_create_0", 2131492950);
        layoutIds.put("layout/fragment_order_detail_0", 2131492951);
        layoutIds.put("layout/fragment_order_list_0", 2131492952);
        layoutIds.put("layout/fragment_order_preview_0", 2131492953);
        layoutIds.put("layout/fragment_order_rejected_0", 2131492954);
        layoutIds.put("layout/fragment_order_upload_0", 2131492955);
        layoutIds.put("layout/fragment_output_size_0", 2131492956);
        layoutIds.put("layout/fragment_password_forgot_0", 2131492957);
        layoutIds.put("layout/fragment_password_reset_0", 2131492958);
        layoutIds.put("layout/fragment_photo_guide_0", 2131492960);
        layoutIds.put("layout/fragment_photo_guide_select_0", 2131492961);
        layoutIds.put("layout/fragment_preferences_0", 2131492962);
        layoutIds.put("layout/fragment_prelogin_0", 2131492963);
        layoutIds.put("layout/fragment_profile_0", 2131492964);
        layoutIds.put("layout/fragment_register_0", 2131492965);
        layoutIds.put("layout/fragment_register_company_validation_0", 2131492966);
        layoutIds.put("layout/fragment_select_images_0", 2131492967);
        layoutIds.put("layout/fragment_settings_0", 2131492968);
        layoutIds.put("layout/fragment_shoot_0", 2131492969);
        layoutIds.put("layout/fragment_storage_settings_0", 2131492970);
        layoutIds.put("layout/fragment_template_list_0", 2131492971);
        layoutIds.put("layout/fragment_template_select_0", 2131492972);
        layoutIds.put("layout/fragment_upload_photos_0", 2131492973);
        layoutIds.put("layout/fragment_vehicle_information_0", 2131492974);
        layoutIds.put("layout/image_item_0", 2131492975);
        // Ids jump here from 2131492975 for image_item to 2131493044. Each value stands alone, so
        // editing one entry affects no other.
        layoutIds.put("layout/photo_guide_additional_button_0", 2131493044);
        layoutIds.put("layout/photo_guide_additional_item_0", 2131493045);
        layoutIds.put("layout/photo_guide_item_0", 2131493046);
        layoutIds.put("layout/toolbar_0", 2131493054);
        layoutIds.put("layout/view_progress_recycler_0", 2131493056);
        // Viewholder tags are separate keys from fragment tags with similar names; for example,
        // 'layout/viewholder_floor_0' gives 2131493064 and 'layout/fragment_floor_0' gives
        // 2131492939.
        layoutIds.put("layout/viewholder_background_0", 2131493057);
        layoutIds.put("layout/viewholder_background_category_0", 2131493058);
        layoutIds.put("layout/viewholder_syderex_car_registration_0", 2131493059);
        layoutIds.put("layout/viewholder_syderex_shop_0", 2131493060);
        layoutIds.put("layout/viewholder_choose_licence_plate_0", 2131493061);
        layoutIds.put("layout/viewholder_choose_logo_0", 2131493062);
        layoutIds.put("layout/viewholder_floor_0", 2131493064);
        layoutIds.put("layout/viewholder_floor_category_0", 2131493065);
        layoutIds.put("layout/viewholder_guide_0", 2131493066);
        layoutIds.put("layout/viewholder_logo_placement_0", 2131493067);
        layoutIds.put("layout/viewholder_order_0", 2131493068);
        layoutIds.put("layout/viewholder_order_preview_image_0", 2131493069);
        layoutIds.put("layout/viewholder_output_size_0", 2131493070);
        layoutIds.put("layout/viewholder_progress_bar_0", 2131493071);
        layoutIds.put("layout/viewholder_reject_image_0", 2131493072);
        layoutIds.put("layout/viewholder_template_0", 2131493073);
    }

    /** The same map under the name the generated mapper reads (sKeys). */
    public static final HashMap sKeys = layoutIds;
}
