// Stand-in for codbking's DatePickDialog (com.codbking.widget, not served here), written from the
// app's calls: a dialog built in code around Android's DatePicker or TimePicker; OK hands the chosen
// Date to the OnSureLisener.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickDialog extends Dialog {

    private int yearLimt;
    private DateType type = DateType.TYPE_YMD;
    private String messageFormat;
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView message;

    public DatePickDialog(Context context) {
        super(context);
    }

    /** Years offered before and after the current one. */
    public void setYearLimt(int yearLimt) {
        this.yearLimt = yearLimt;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    /** SimpleDateFormat pattern of the line showing the current choice. */
    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        message = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad / 2, pad, 0);
        layout.addView(message);
        Calendar now = Calendar.getInstance();
        if (type == DateType.TYPE_YMD) {
            datePicker = new DatePicker(context);
            if (yearLimt > 0) {
                Calendar min = Calendar.getInstance();
                min.set(now.get(Calendar.YEAR) - yearLimt, Calendar.JANUARY, 1, 0, 0, 0);
                Calendar max = Calendar.getInstance();
                max.set(now.get(Calendar.YEAR) + yearLimt, Calendar.DECEMBER, 31, 23, 59, 59);
                datePicker.setMinDate(min.getTimeInMillis());
                datePicker.setMaxDate(max.getTimeInMillis());
            }
            datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                    (view, year, month, day) -> changed());
            layout.addView(datePicker);
        } else {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setOnTimeChangedListener((view, hour, minute) -> changed());
            layout.addView(timePicker);
        }
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button sure = new Button(context);
        sure.setId(android.R.id.button1);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (onSureLisener != null) {
                onSureLisener.onSure(getSelectDate());
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
        showMessage();
    }

    private void changed() {
        showMessage();
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(getSelectDate());
        }
    }

    private void showMessage() {
        if (messageFormat != null) {
            message.setText(new SimpleDateFormat(messageFormat).format(getSelectDate()));
        }
    }

    private Date getSelectDate() {
        Calendar calendar = Calendar.getInstance();
        if (datePicker != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
            calendar.set(Calendar.SECOND, 0);
        }
        return calendar.getTime();
    }
}
