package com.melritor.app.okpermission;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int permission_item_transparent_divider = 0x7f0800ec;

        private drawable() {
        }
    }

    public static final class id {
        public static final int permission_name = 0x7f0901fb;
        public static final int permission_rational = 0x7f0901fc;
        public static final int rational_root = 0x7f09021e;

        private id() {
        }
    }

    public static final class layout {
        public static final int request_permission_rationale = 0x7f0c00a4;
        public static final int request_permission_rationale_item = 0x7f0c00a5;

        private layout() {
        }
    }

    public static final class string {
        public static final int okpermission_bluetooth = 0x7f12010d;
        public static final int okpermission_bluetooth_nearby = 0x7f12010e;
        public static final int okpermission_bluetooth_nearby_location = 0x7f12010f;
        public static final int okpermission_bluetooth_nearby_location_rationale = 0x7f120110;
        public static final int okpermission_bluetooth_nearby_rationale = 0x7f120111;
        public static final int okpermission_bluetooth_rationale = 0x7f120112;
        public static final int okpermission_camera = 0x7f120113;
        public static final int okpermission_camera_rationale = 0x7f120114;
        public static final int okpermission_location = 0x7f120115;
        public static final int okpermission_location_rationale = 0x7f120116;

        private string() {
        }
    }
}
