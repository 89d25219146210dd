// Stand-in for codbking's date picker (com.codbking.widget, not served here), written from the app's calls.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
