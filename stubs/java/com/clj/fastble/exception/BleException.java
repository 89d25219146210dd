// Stand-in for FastBle (com.clj.fastble, not served here), written from the app's calls.
package com.clj.fastble.exception;

public class BleException {

    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final String description;

    public BleException(int code, String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
