/*
 * A popup for choosing a start and an end date for the transaction list, each through a
 * date-picker dialog, which broadcasts the pair once both are set. The constructor may receive
 * earlier dates, and settingData shows them and stores them in typedata and typedata2 as
 * year-month-day arrays. A tap on either text opens dialogStart, whose picker result goes to
 * doSelectTime. That method rejects a start after the end or any day after today, writes the date
 * with zero-padded month and day, and keeps it for its side. When neither text still shows its
 * prompt, both strings go out with action "water_receiver_q" and the window closes.
 */
package com.fenbenor.yihoufuwu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.customdialog.DatePickerDialog;
import com.fenbenor.yihoufuwu.customdialog.DateUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 流水时间选择器
 */
public class WaterTimePop extends PopupWindow {

    private Context context;
    private View conentView;
    private final TextView tv_pop_start;
    private final TextView tv_pop_end;
    private Dialog dateDialog;
    /**
     * year, month and day hold today's date with a 1-based month; they are refreshed each time the
     * picker opens and serve as the upper limit for any pick.
     */
    private int year;
    private int month;
    private int day;
    private int[] mSelectTimeTerm;
    private String selectedDateText;

    /**
     * typedata is the accepted start and typedata2 the accepted end, each as {year, month, day}.
     * Both stay null until preset or picked, and each side's order check reads the other side's
     * array.
     */
    private int[] typedata;
    private int[] typedata2;

    public WaterTimePop(Activity context, String timeStart, String timeEnd) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.time_popup_dialog, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight() - 200;
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);
        TextView ll_back1 = (TextView) conentView.findViewById(R.id.ll_back1);
        tv_pop_end = (TextView) conentView.findViewById(R.id.tv_pop_end);
        tv_pop_start = (TextView) conentView.findViewById(R.id.tv_pop_start);

        // Presets are applied before the listeners are set, so a first pick is already checked
        // against a preset on the other side.
        settingData(timeStart, timeEnd);

        ll_back1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });

        tv_pop_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogStart(tv_pop_start,1);
            }
        });

        tv_pop_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogStart(tv_pop_end,2);
            }
        });
    }

    private void settingData(String timeStart, String timeEnd) {
        // A null or empty string leaves that text's prompt in place and its array null, so that
        // side is skipped in the order check.
        if (!TextUtils.isEmpty(timeStart)){
            tv_pop_start.setText(timeStart);
            tv_pop_start.setTextColor(context.getResources().getColor(R.color.colorQueren));
            List<Integer> date = DateUtil.getDateForString(timeStart);
            typedata = new int[]{date.get(0), date.get(1), date.get(2)};
        }
        if (!TextUtils.isEmpty((timeEnd))){
            tv_pop_end.setText(timeEnd);
            tv_pop_end.setTextColor(context.getResources().getColor(R.color.colorQueren));
            List<Integer> date = DateUtil.getDateForString(timeEnd);
            typedata2 = new int[]{date.get(0), date.get(1), date.get(2)};
        }
    }

    //日期选择器
    private void dialogStart(final TextView tv,final int type) {
        // Today's date is read fresh on every open, and Calendar.MONTH counts from 0, hence the
        // +1.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);

        // Today's parts are joined and parsed back by DateUtil, and each of its first three
        // values, lowered by one, presets the picker.
        String time = year + "-" + month + "-" + day;
        List<Integer> date = DateUtil.getDateForString(time);

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(context);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] arr) {
                // The picked array is kept in a field, and doSelectTime reads it from there
                // together with the type that says which side was tapped.
                mSelectTimeTerm = arr;
                doSelectTime(tv,type);
            }
        }).setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);

        dateDialog = builder.create();
        dateDialog.setCanceledOnTouchOutside(false);
        dateDialog.show();
    }

    //将选中的时间展示在对应的textview上
    private void doSelectTime(TextView tv,int type) {
        if (mSelectTimeTerm!=null) {
            // The pick is checked against the other side's date (preset or picked) and kept for
            // its side only once accepted.
            int[] from = type == 1 ? mSelectTimeTerm : typedata;
            int[] to = type == 2 ? mSelectTimeTerm : typedata2;

            // Start/end order is checked only once both sides hold a date. It compares year,
            // then month, then day, and an equal start and end passes.
            if (from != null && to != null) {
                // Start month 5 day 10 against end month 5 day 9 of the same year fails the first
                // two tests, and the third rejects it. Start month 4 day 20 against end month 5
                // day 1 passes, because the months differ.
                if (from[0] > to[0]) {
                    PublicDialog.getPublicDialog().show2Toast((Activity) context, "开始日期不能大于结束日期");
                    return;
                } else if (from[1] > to[1] && from[0] == to[0]) {
                    PublicDialog.getPublicDialog().show2Toast((Activity) context, "开始日期不能大于结束日期");
                    return;
                } else if (from[2] > to[2]) {
                    if (from[0] == to[0] && from[1] == to[1]) {
                        PublicDialog.getPublicDialog().show2Toast((Activity) context, "开始日期不能大于结束日期");
                        return;
                    }
                }
            }

            selectedDateText = "";
            // Month and day below 10 get a leading zero, so month 3 day 7 gives "-03-07"; the year
            // is used as it stands.
            if (mSelectTimeTerm[1] < 10) {
                if (mSelectTimeTerm[2] < 10) {
                    selectedDateText = mSelectTimeTerm[0] + "-0" + mSelectTimeTerm[1] + "-0" + mSelectTimeTerm[2];
                } else {
                    selectedDateText = mSelectTimeTerm[0] + "-0" + mSelectTimeTerm[1] + "-" + mSelectTimeTerm[2];
                }
            } else {
                if (mSelectTimeTerm[2] < 10) {
                    selectedDateText = mSelectTimeTerm[0] + "-" + mSelectTimeTerm[1] + "-0" + mSelectTimeTerm[2];
                } else {
                    selectedDateText = mSelectTimeTerm[0] + "-" + mSelectTimeTerm[1] + "-" + mSelectTimeTerm[2];
                }
            }

            // The future check uses today's parts from dialogStart. An earlier year passes, as
            // does an earlier month of this year or a day up to and including today.
            if (mSelectTimeTerm[0] < year) {
                tv.setText(selectedDateText);
                tv.setTextColor(context.getResources().getColor(R.color.colorQueren));
            } else if (mSelectTimeTerm[0] == year && mSelectTimeTerm[1] < month) {
                tv.setText(selectedDateText);
                tv.setTextColor(context.getResources().getColor(R.color.colorQueren));
            } else if (mSelectTimeTerm[0] == year && mSelectTimeTerm[1] == month && mSelectTimeTerm[2] <= day) {
                tv.setText(selectedDateText);
                tv.setTextColor(context.getResources().getColor(R.color.colorQueren));
            } else {
                PublicDialog.getPublicDialog().show2Toast((Activity) context, "选择日期不能大于当前日期");
                return;
            }
            // The array is stored only after both checks pass, so a rejected pick leaves the
            // earlier date and its text unchanged.
            if (type == 1) {
                typedata = mSelectTimeTerm;
            } else if (type==2){
                typedata2 = mSelectTimeTerm;
            }

            String start = tv_pop_start.getText().toString().trim();
            String end = tv_pop_end.getText().toString().trim();
            // The prompts are recognised by exact trimmed text, and the broadcast waits until
            // neither text matches its prompt.
            if (start.equals("请选择开始时间") || end.equals("请选择结束时间")) {
                return;
            }else {
                Intent intent = new Intent();
                intent.setAction("water_receiver_q");
                intent.putExtra("water_start_q",start);
                intent.putExtra("water_end_q",end);
                context.sendBroadcast(intent);
                dismiss();
            }
        }
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Calling this while the window is open closes it, so a single button can toggle it.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // Before API 24 the window is placed by screen coordinates, at the parent's bottom
                // edge and the left screen edge (no gravity, x 0).
                this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, y + parent.getHeight());
            } else {
                this.showAsDropDown(parent);
            }
        } else {
            this.dismiss();
        }
    }
}
