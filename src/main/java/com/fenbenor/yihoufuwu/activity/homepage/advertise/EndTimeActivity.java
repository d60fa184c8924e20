/*
 * Lets the user pick an end date and time on spinner pickers, and returns the choice to the caller
 * only if it is later than now. onCreate switches the time picker to 24-hour input and resizes
 * every NumberPicker found inside both pickers. The confirm button formats the picked values as
 * "yyyy-MM-dd HH:mm", parses them back and checks them against the clock. Cancel and taps outside
 * the panel just close the screen, while a time that is not later than now shows a toast and keeps
 * the screen open.
 */
package com.fenbenor.yihoufuwu.activity.homepage.advertise;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EndTimeActivity extends Activity {

    private View repair_date_other;
    private Button repair_date_sel_cancel, repair_date_sel_ok;

    private DatePicker date_picker;
    private TimePicker time_picker;
    private String datestrold;//旧的日期
    private String datestr;//选择的日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag exists only from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_end_time);
        MyApplication.getAppManager().addActivity(EndTimeActivity.this);
        repair_date_other = findViewById(R.id.repair_date_other);
        repair_date_sel_cancel = (Button) findViewById(R.id.repair_date_sel_cancel);
        repair_date_sel_ok = (Button) findViewById(R.id.repair_date_sel_ok);
        date_picker = (DatePicker) findViewById(R.id.date_picker);
        time_picker = (TimePicker) findViewById(R.id.time_picker);
        // The calendar is hidden so only the spinners show, and resizePicker then narrows them.
        date_picker.setCalendarViewShown(false);
        time_picker.setIs24HourView(true);

        resizePicker(date_picker);
        resizePicker(time_picker);
        repair_date_sel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(true);
            }
        });
        repair_date_sel_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(false);
            }
        });
        // Tapping the area outside the picker panel acts like cancel.
        repair_date_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(true);
            }
        });
    }

    /**
     * With old set to true, or when parsing fails, the screen finishes without calling setResult.
     * With false, it returns the time only when compare accepts it.
     */
    private void back(boolean old) {
        Intent intent = new Intent();
        if (old) {//说明是旧的
            intent.putExtra(Constants.END_TIME_DATE, datestrold);
        } else {//说明是新的
            datestr = getData();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = sdf.parse(datestr);
                // A rejected time returns before finish, so the user can pick again.
                if (!compare(date)) {
                    return;
                }
                intent.putExtra(Constants.END_TIME_DATE, datestr);
                // The caller looks for ADVERTISE_END_TIME as the result code before reading
                // END_TIME_DATE.
                setResult(Constants.ADVERTISE_END_TIME, intent);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    /**
     * Gives every NumberPicker that findNumberPicker finds in the given picker the same narrow
     * layout.
     */
    private void resizePicker(FrameLayout tp) {
        List<NumberPicker> npList = findNumberPicker(tp);
        for (NumberPicker np : npList) {
            resizeNumberPicker(np);
        }
    }

    private void resizeNumberPicker(NumberPicker np) {
        // Each spinner column gets a width of 45 and side margins of 5, converted by Util.dip2px,
        // with the height left to wrap its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.dip2px(this, 45), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Util.dip2px(this, 5), 0, Util.dip2px(this, 5), 0);
        np.setLayoutParams(params);
    }

    /**
     * 得到viewGroup里面的numberpicker组件
     *
     * @param viewGroup
     * @return
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        View child = null;
        if (null != viewGroup) {
            // Scans depth first: NumberPicker children are collected, and each LinearLayout child
            // is searched recursively. The first nested layout that holds any pickers returns its
            // list at once, dropping pickers already collected at this level, and other view types
            // are skipped.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    private boolean compare(Date dt) {
        boolean _return = false;
        // The comparison is to the millisecond, but the picked time has no seconds, so choosing
        // the current minute usually counts as earlier than now and is refused.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间

        // Only a strictly later time returns true; an earlier or equal time shows its own toast
        // and returns false.
        if (dt.getTime() > curDate.getTime()) {
            _return = true;
        } else if (dt.getTime() < curDate.getTime()) {
            ToastUtil.showToast(this, "选择时间必须大于现在的时间");
        } else {
            ToastUtil.showToast(this, "相等");
        }

        return _return;
    }

    private String getData() {
        StringBuilder str = new StringBuilder();
        // DatePicker months count from 0, so 1 is added, and single digits get a leading zero. For
        // example, month index 2 becomes "03", and hour 9 with minute 5 becomes "09:05", matching
        // the pattern parsed in back.
        str
                .append(date_picker.getYear())
                .append("-")
                .append(date_picker.getMonth() + 1 < 10 ? "0"
                        + (date_picker.getMonth() + 1) : (date_picker
                        .getMonth() + 1))
                .append("-")
                .append(date_picker.getDayOfMonth() < 10 ? "0"
                        + date_picker.getDayOfMonth() : date_picker
                        .getDayOfMonth())
                .append(" ")
                .append(time_picker.getCurrentHour() < 10 ? "0" + time_picker.getCurrentHour() : time_picker.getCurrentHour())
                .append(":")
                .append(time_picker.getCurrentMinute() < 10 ? "0" + time_picker.getCurrentMinute() : time_picker.getCurrentMinute());

        return str.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(EndTimeActivity.this);
    }
}
