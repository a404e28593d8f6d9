/*
 * Declares a set of int constants, one per name, whose values rise by one in declaration order.
 * The private constructor means the class is never instantiated and only its static fields are
 * read. No other code in this class reads or changes the values.
 */
package com.microsoft.azure.mobile.distribute;

public final class R$string {

    /**
     * Each constant is a compile-time int. Code that uses one may copy its value in at compile
     * time, so changing a number here only reaches callers once they are rebuilt.
     */
    public static final int mobile_center_distribute_dialog_actioned_on_disabled_toast = 2131624565;
    public static final int mobile_center_distribute_download_progress_number_format = 2131624566;
    public static final int mobile_center_distribute_downloading_mandatory_update = 2131624567;
    public static final int mobile_center_distribute_install = 2131624568;
    public static final int mobile_center_distribute_install_ready_message = 2131624569;
    public static final int mobile_center_distribute_install_ready_title = 2131624570;
    public static final int mobile_center_distribute_notification_category = 2131624571;
    public static final int mobile_center_distribute_unknown_sources_dialog_message = 2131624572;
    public static final int mobile_center_distribute_unknown_sources_dialog_settings = 2131624573;
    public static final int mobile_center_distribute_update_dialog_download = 2131624574;
    public static final int mobile_center_distribute_update_dialog_message_mandatory = 2131624575;
    public static final int mobile_center_distribute_update_dialog_message_optional = 2131624576;
    public static final int mobile_center_distribute_update_dialog_postpone = 2131624577;
    public static final int mobile_center_distribute_update_dialog_title = 2131624578;
    public static final int mobile_center_distribute_update_dialog_view_release_notes = 2131624579;

    private R$string() {
    }
}
