/*
 * Holds a fixed set of integer style identifiers as public constants that other code reads by
 * name; the class is final and shows no methods or instance state.
 */
package ad.ui.resources;

/**
 * IDs for styles.
 */
public final class StyleIds {

    /**
     * Each field is a blank final, assigned exactly once in the static block when the class
     * initializes; because the value is not in the declaration, the field is not a compile-time
     * constant.
     */
    public static final int EditTextStyle;
    public static final int Theme_Dialog_TTDownload;
    public static final int Theme_Dialog_TTDownloadOld;
    public static final int quick_option_dialog;
    public static final int tt_Widget_ProgressBar_Horizontal;
    public static final int tt_back_view;
    public static final int tt_custom_dialog;
    public static final int tt_dislikeDialog;
    public static final int tt_dislikeDialogAnimation;
    public static final int tt_dislikeDialog_new;
    public static final int tt_full_screen;
    public static final int tt_privacy_dialogTheme;
    public static final int tt_ss_popup_toast_anim;
    public static final int tt_wg_insert_dialog;
    public static final int tt_widget_gifView;

    static {
        EditTextStyle = 2131886315;
        Theme_Dialog_TTDownload = 2131886585;
        Theme_Dialog_TTDownloadOld = 2131886586;
        // Within this group, values rise by one in field order: for example, tt_back_view is
        // 2131886927, one more than tt_Widget_ProgressBar_Horizontal.
        quick_option_dialog = 2131886922;
        tt_Widget_ProgressBar_Horizontal = 2131886926;
        tt_back_view = 2131886927;
        tt_custom_dialog = 2131886928;
        tt_dislikeDialog = 2131886929;
        tt_dislikeDialogAnimation = 2131886930;
        tt_dislikeDialog_new = 2131886931;
        tt_full_screen = 2131886932;
        tt_privacy_dialogTheme = 2131886933;
        tt_ss_popup_toast_anim = 2131886934;
        tt_wg_insert_dialog = 2131886935;
        tt_widget_gifView = 2131886936;
    }
}
