package android.library;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_baseline_location_on_24 = 2131231531;
        public static final int ic_error_search = 2131231589;
        public static final int powered_by_google = 2131231879;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_image = 2131361958;
        public static final int errorMessage = 2131362365;
        public static final int placeIcon = 2131363116;
        public static final int title = 2131363718;

        private id() {
        }
    }

    public static final class layout {
        public static final int autocomplete_list_item = 2131558514;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886177;
        public static final int error_connecting_to_places_api = 2131887241;
        public static final int error_cannot_process_json_results = 2131887240;
        public static final int error_lib_not_initialized = 2131887247;
        public static final int error_processing_places_api = 2131887249;

        private string() {
        }
    }

    public static final class font {
        public static final int dm_sans = 2131296256;
        public static final int dm_sans_bold = 2131296257;
        public static final int dm_sans_bold_italic = 2131296258;
        public static final int dm_sans_italic = 2131296259;
        public static final int dm_sans_medium = 2131296260;
        public static final int dm_sans_medium_italic = 2131296261;
        public static final int dm_sans_regular = 2131296262;

        private font() {
        }
    }
}
