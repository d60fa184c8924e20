/*
 * Shows a full-width popup for choosing a start and an end date, each through a DatePickerDialog
 * opened from its own field. The constructor fills the fields from the given strings. Each pick
 * then goes from the dialog's callback into doSelectTime, which checks it against the other side's
 * date and against the date captured when the picker opened. Accepted picks are written to the
 * field and kept in typedata or typedata2 for later checks. Once neither field shows its prompt
 * text, both texts are broadcast under the "time_receiver_q" action and the popup closes.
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

public class TimePopwindow extends PopupWindow {

    private Context context;
    private final TextView tv_pop_end;
    private final TextView tv_pop_start;
    private View conentView;
    private Dialog dateDialog;
    /**
     * Last picker result as year, month and day at indexes 0, 1 and 2; doSelectTime reads it and,
     * if the pick is accepted, keeps this same array as typedata or typedata2.
     */
    private int[] mSelectTimeTerm;
    private String selectedDateText;
    /**
     * Set to today each time a picker opens, so doSelectTime compares a pick with the day the
     * picker was opened, not the day the pick is confirmed.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Accepted start date as year, month, day, from settingData or an accepted pick; while it is
     * null, an end pick skips the start/end comparison.
     */
    private int[] typedata;
    /**
     * Accepted end date in the same form; while it is null, a start pick skips the start/end
     * comparison.
     */
    private int[] typedata2;

    public TimePopwindow(final Activity context, String start, String end) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(
                R.layout.time_popup_dialog, null);

        // The popup leaves 200 pixels of the display height uncovered and spans the full display
        // width.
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
        // These lookups must come before settingData, which writes into both fields.
        tv_pop_end = (TextView) conentView.findViewById(R.id.tv_pop_end);
        tv_pop_start = (TextView) conentView.findViewById(R.id.tv_pop_start);


        //回填数据
        settingData(start, end);

        //返回按钮
        ll_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePopwindow.this.dismiss();
            }
        });
        //选择开始日期
        tv_pop_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 tells doSelectTime that the pick is the start side, which decides what it
                // is compared with and where it is stored.
                dialogStart(tv_pop_start, 1);
            }
        });
        //选择结束日期
        tv_pop_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogStart(tv_pop_end, 2);
            }
        });

    }

    /**
     * Only non-empty values replace the layout's prompt text, and those values also switch to the
     * confirmed colour and are kept as that side's date for the start/end check.
     */
    private void settingData(String start, String end) {
        if (!TextUtils.isEmpty(start)) {
            tv_pop_start.setText(start);
            tv_pop_start.setTextColor(context.getResources().getColor(R.color.colorQueren));
            List<Integer> date = DateUtil.getDateForString(start);
            typedata = new int[]{date.get(0), date.get(1), date.get(2)};
        }
        if(!TextUtils.isEmpty(end)){
            tv_pop_end.setText(end);
            tv_pop_end.setTextColor(context.getResources().getColor(R.color.colorQueren));
            List<Integer> date = DateUtil.getDateForString(end);
            typedata2 = new int[]{date.get(0), date.get(1), date.get(2)};
        }
    }

    private void dialogStart(final TextView tv, final int type) {
        //时间选择器
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // The month is kept 1-based, the same form doSelectTime compares with the picker's result
        // and pads into text.
        month = (c.get(Calendar.MONTH) + 1);
        day = c.get(Calendar.DAY_OF_MONTH);
        List<Integer> date = DateUtil.getDateForString(year + "-" + month + "-" + day);
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(context);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectTimeTerm) {
                mSelectTimeTerm = selectTimeTerm;
                doSelectTime(tv, type);
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        dateDialog = builder.create();
        dateDialog.setCanceledOnTouchOutside(false);
        dateDialog.show();
    }

    //确定所选时间
    private void doSelectTime(TextView tv, int type) {
        if (mSelectTimeTerm != null) {
            // Type 1 is the start field and 2 the end field. The pick is checked against the date
            // the other side holds (prefilled or picked), and kept for that side only once it is
            // accepted, so a refused pick takes no part in a later check.
            int[] from = type == 1 ? mSelectTimeTerm : typedata;
            int[] to = type == 2 ? mSelectTimeTerm : typedata2;
            // Start and end are compared year first, then month, then day, and only once both
            // sides hold a date. A start after the end shows a toast and returns before any
            // field text changes.
            if (from != null && to != null) {
                if (from[0] > to[0]) {
                    PublicDialog.getPublicDialog().show2Toast((Activity) context, "开始日期不能大于结束日期");
                    return;
                } else {
                    if (from[1] > to[1] && from[0] == to[0]) {
                        PublicDialog.getPublicDialog().show2Toast((Activity) context, "开始日期不能大于结束日期");
                        return;
                    } else {
                        if (from[2] > to[2] && from[0] == to[0] && from[1] == to[1]) {
                            PublicDialog.getPublicDialog().show2Toast((Activity) context, "开始日期不能大于结束日期");
                            return;
                        }
                    }
                }
            }

            // Month and day are padded to two digits and the year is written as is, so month 3 and
            // day 7 end in "-03-07".
            selectedDateText = "";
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
            // The pick passes only if it is on or before the date captured in dialogStart,
            // compared by year, then month, then day, so picking today itself passes. A later pick
            // shows a toast and returns with the field and stored dates unchanged.
            if (mSelectTimeTerm[0] < year) {
                tv.setText(selectedDateText);
                tv.setTextColor(context.getResources().getColor(R.color.colorQueren));
            } else {
                if (mSelectTimeTerm[0] == year && mSelectTimeTerm[1] < month) {
                    tv.setText(selectedDateText);
                    tv.setTextColor(context.getResources().getColor(R.color.colorQueren));
                } else {
                    if (mSelectTimeTerm[0] == year && mSelectTimeTerm[1] == month && mSelectTimeTerm[2] <= day) {
                        tv.setText(selectedDateText);
                        tv.setTextColor(context.getResources().getColor(R.color.colorQueren));
                    } else {
                        PublicDialog.getPublicDialog().show2Toast((Activity) context, "选择日期不能大于当前日期");
                        return;
                    }
                }
            }
            // Storing only here, after both checks pass, lets the next pick on the other side be
            // checked against this one.
            if (type == 1) {
                typedata = mSelectTimeTerm;
            } else if (type == 2) {
                typedata2 = mSelectTimeTerm;
            }
            // While either field still equals its prompt string, nothing is sent and the popup
            // stays open. The receiver gets the two field texts, not the arrays.
            String start = tv_pop_start.getText().toString().trim();
            String end = tv_pop_end.getText().toString().trim();
            if (!start.equals("请选择开始时间") && !end.equals("请选择结束时间")) {
                Intent intent = new Intent();
                intent.setAction("time_receiver_q");
                intent.putExtra("start_receiver_q", start);
                intent.putExtra("end_receiver_q", end);
                context.sendBroadcast(intent);
                TimePopwindow.this.dismiss();
            }
        }
    }

    /**
     * Toggles, so a call while the popup is showing dismisses it. Below Android 7.0 the popup is
     * placed at the left edge, with its top at the parent's screen y plus the parent's height,
     * which is the parent's bottom edge. From 7.0 up, showAsDropDown anchors it below the parent.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, parent.getHeight() + y);
            } else {
                //android7.0及以上
                this.showAsDropDown(parent);
            }
        } else {
            this.dismiss();
        }
    }

}
