package tormevan.secret_sex_guide;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bg_sub=0x7f020001;
        public static final int btn_no_thanks=0x7f020002;
        public static final int btn_rate_us=0x7f020003;
        public static final int btn_remind=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int line_bg_hover=0x7f020006;
        public static final int list_bg=0x7f020007;
        public static final int list_selector=0x7f020008;
        public static final int second_bg=0x7f020009;
        public static final int top_bg=0x7f02000a;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f090006;
        public static final int action_settings=0x7f09000c;
        public static final int btnNoThanks=0x7f09000b;
        public static final int btnRateUs=0x7f09000a;
        public static final int btnRemindMeLater=0x7f090009;
        public static final int etPassword=0x7f090005;
        public static final int ivImage=0x7f090007;
        public static final int lvCategory=0x7f090003;
        public static final int relativeLayout1=0x7f090000;
        public static final int scrollView1=0x7f090001;
        public static final int startAppBanner=0x7f090004;
        public static final int title=0x7f090008;
        public static final int tvDiscription=0x7f090002;
    }
    public static final class layout {
        public static final int ac_discription=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int dialog=0x7f030002;
        public static final int li_category=0x7f030003;
        public static final int rate=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int setting=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class xml {
        public static final int pref=0x7f040000;
    }
}
