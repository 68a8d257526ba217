package de.sytevel.games.dice3d;

public final class R {
    public static final class array {
        public static final int option_dices_keysvalues=0x7f060001;
        public static final int option_throws_keysvalues=0x7f060000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int icon_app=0x7f020001;
    }
    public static final class id {
        public static final int LAYOUT=0x7f080007;
        public static final int LBL_CHOOSE=0x7f080008;
        public static final int btn_define=0x7f08000b;
        public static final int btn_desc=0x7f08000e;
        public static final int btn_mia=0x7f08000a;
        public static final int btn_start=0x7f080006;
        public static final int btn_yahzee=0x7f080009;
        public static final int chk_animation=0x7f08000d;
        public static final int chk_lockable=0x7f080005;
        public static final int chk_shakable=0x7f08000c;
        public static final int edit_player=0x7f080012;
        public static final int header=0x7f08000f;
        public static final int img_add=0x7f080014;
        public static final int img_delete=0x7f080013;
        public static final int lbl_desc=0x7f080002;
        public static final int lbl_title=0x7f080001;
        public static final int list=0x7f080010;
        public static final int menu_settings=0x7f080015;
        public static final int player=0x7f080011;
        public static final int spn_dices=0x7f080003;
        public static final int spn_throws=0x7f080004;
        public static final int textView1=0x7f080000;
    }
    public static final class layout {
        public static final int activity_define=0x7f030000;
        public static final int activity_description=0x7f030001;
        public static final int activity_dummy=0x7f030002;
        public static final int activity_home=0x7f030003;
        public static final int activity_yahzee=0x7f030004;
        public static final int row_player=0x7f030005;
    }
    public static final class menu {
        public static final int menu=0x7f070000;
    }
    public static final class string {
        public static final int alert_empty_name=0x7f05000e;
        public static final int alert_wrong_char=0x7f05000f;
        public static final int app_name=0x7f050000;
        public static final int btn_define=0x7f050004;
        public static final int btn_desc=0x7f050007;
        public static final int btn_mia=0x7f050003;
        public static final int btn_mia_hideclose=0x7f05000a;
        public static final int btn_mia_hideopen=0x7f05000b;
        public static final int btn_start=0x7f050006;
        public static final int btn_yahzee=0x7f050002;
        public static final int closepoints=0x7f050011;
        public static final int collectdices=0x7f050008;
        public static final int rolldices=0x7f050009;
        public static final int define=0x7f050005;
        public static final int define_player=0x7f05000d;
        public static final int desc1=0x7f050018;
        public static final int lbl_choose=0x7f050001;
        public static final int nextplayer=0x7f050015;
        public static final int openpoints=0x7f050010;
        public static final int option_animation=0x7f050023;
        public static final int option_dices_default=0x7f05001d;
        public static final int option_dices_key=0x7f050020;
        public static final int option_dices_summary=0x7f05001e;
        public static final int option_dices_title=0x7f05001f;
        public static final int option_lock_title=0x7f050021;
        public static final int option_shake_title=0x7f050022;
        public static final int option_throws_default=0x7f050019;
        public static final int option_throws_key=0x7f05001c;
        public static final int option_throws_summary=0x7f05001a;
        public static final int option_throws_title=0x7f05001b;
        public static final int pointnames=0x7f050017;
        public static final int pointsabove=0x7f050012;
        public static final int pointsdown=0x7f050013;
        public static final int pointstotal=0x7f050014;
        public static final int restart=0x7f050016;
        public static final int throws_text=0x7f05000c;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
