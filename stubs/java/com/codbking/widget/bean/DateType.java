// Stand-in for codbking's date picker (com.codbking.widget, not served here), written from the app's calls.
package com.codbking.widget.bean;

public enum DateType {
    /** year, month, day */
    TYPE_YMD,
    /** hour, minute */
    TYPE_HM
}
