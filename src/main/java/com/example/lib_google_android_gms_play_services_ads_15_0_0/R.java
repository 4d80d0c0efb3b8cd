package com.example.lib_google_android_gms_play_services_ads_15_0_0;

public final class R {

    public static final class string {
        public static final int s1 = 2131296364;

        public static final int s2 = 2131296365;

        public static final int s3 = 2131296366;

        public static final int s4 = 2131296367;

        public static final int s5 = 2131296368;

        public static final int s6 = 2131296369;

        public static final int s7 = 2131296370;

    }
}
