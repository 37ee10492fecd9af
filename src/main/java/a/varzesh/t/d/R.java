package a.varzesh.t.d;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int back=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int itm_isfav=0x7f020003;
        public static final int itm_nofav=0x7f020004;
        public static final int splash_logo=0x7f020005;
    }
    public static final class id {
        public static final int Button01=0x7f08001b;
        public static final int LinearLayout1=0x7f080008;
        public static final int RelativeLayout1=0x7f080016;
        public static final int ScrollView1=0x7f080000;
        public static final int TextView01=0x7f080004;
        public static final int TextView02=0x7f080002;
        public static final int TextView04=0x7f080005;
        public static final int TextView05=0x7f080003;
        public static final int TextView08=0x7f080007;
        public static final int action_settings=0x7f08001e;
        public static final int ad=0x7f080001;
        public static final int dar=0x7f08001a;
        public static final int itm_isfav=0x7f08001c;
        public static final int itm_namDastan=0x7f08001d;
        public static final int main_about=0x7f080019;
        public static final int main_all=0x7f08000b;
        public static final int main_fav=0x7f08000a;
        public static final int main_josteju=0x7f080009;
        public static final int radioGroup1=0x7f08000d;
        public static final int scrollView1=0x7f080014;
        public static final int search_et=0x7f08000c;
        public static final int search_rdName=0x7f08000e;
        public static final int search_rdNevisnade=0x7f08000f;
        public static final int show_dastan=0x7f080015;
        public static final int show_fav=0x7f080011;
        public static final int show_namedastan=0x7f080013;
        public static final int show_nevisande=0x7f080012;
        public static final int show_share=0x7f080010;
        public static final int splash_logo=0x7f080017;
        public static final int splash_site=0x7f080018;
        public static final int textView1=0x7f080006;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_search=0x7f030002;
        public static final int activity_show_dastan=0x7f030003;
        public static final int activity_splash=0x7f030004;
        public static final int item=0x7f030005;
    }
    public static final class menu {
        public static final int about=0x7f070000;
        public static final int main=0x7f070001;
        public static final int search=0x7f070002;
        public static final int setting=0x7f070003;
        public static final int show_dastan=0x7f070004;
        public static final int splash=0x7f070005;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
        public static final int title_activity_about=0x7f050006;
        public static final int title_activity_search=0x7f050004;
        public static final int title_activity_show_dastan=0x7f050003;
        public static final int title_activity_splash=0x7f050005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
