/*
 * A drop-down popup that lets the user pick a start date and an end date and, once both are set,
 * broadcasts them and closes. Tapping either field opens a DatePickerDialog preset to today. The
 * picked date goes to doSelectTime, which rejects a start after the end and any date after today.
 * It writes an accepted date into the field as year-MM-dd and stores it in typedata or typedata2
 * for later order checks. The broadcast reads the fields' displayed text, and year, month and day
 * are refreshed from the clock each time a picker opens, before doSelectTime compares against
 * them.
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
 * 弹出popupWindow筛选时间
 */

public class ShanghuTimePop extends PopupWindow {

    private View conentView;
    private TextView tv_pop_start;
    private TextView tv_pop_end;
    private Context context;
    private Dialog dateDialog;
    /**
     * Start-side date as {year, month, day}, null until prefilled or picked; doSelectTime compares
     * it against typedata2.
     */
    private int[] typedata;
    private int[] typedata2;
    /**
     * Last array handed back by the picker, read by doSelectTime right after the listener stores
     * it.
     */
    private int[] mSelectTimeTerm;
    private String selectedDateText;
    /**
     * Today's date, with month counting from 1 because it is Calendar.MONTH plus one, captured
     * each time a picker opens.
     */
    private int year;
    private int month;
    private int day;

    /**
     * start and end prefill the two fields, and are kept as those sides' dates for the start/end
     * check. A null or empty value leaves the layout's prompt text, which doSelectTime checks to
     * tell whether a field is still unset. The colorQueren text color marks a field as filled.
     */
    public ShanghuTimePop(final Activity context,String start,String end) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.time_popup_dialog, null);
        // The popup is the full screen width and 200 pixels shorter than the screen; for example,
        // a 1920-pixel-high display gives a 1720-pixel popup.
        int h = context.getWindowManager().getDefaultDisplay().getHeight()-200;
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置SelectPicPopupWindow的View
        this.setContentView(conentView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(w);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(h);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ， 设置其他控件变化等操作
        this.setBackgroundDrawable(dw);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);
        TextView ll_back1 = (TextView) conentView.findViewById(R.id.ll_back1);
        tv_pop_end = (TextView) conentView.findViewById(R.id.tv_pop_end);
        tv_pop_start = (TextView) conentView.findViewById(R.id.tv_pop_start);
        // Must run after both fields are looked up, since settingData writes into them.
        settingData(start,end);
        ll_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //开始时间
        tv_pop_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 marks the start side and 2 the end side; doSelectTime uses it to choose
                // which stored date to compare with and which to replace.
                dialogStart(tv_pop_start, 1);
            }
        });
        //结束时间
        tv_pop_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogStart(tv_pop_end, 2);
            }
        });


    }

    /**
     * Each non-empty string goes through DateUtil.getDateForString, which must yield at least
     * three numbers in year, month, day order, because indexes 0 to 2 are read without a size
     * check.
     */
    private void settingData(String start,String end){
        if(!TextUtils.isEmpty(start)){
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

        /**
         * Reads today from the clock, builds a picker whose selection starts at today, and keeps
         * the created dialog in dateDialog. The TextView and type are captured by the listener and
         * passed on to doSelectTime when a date is chosen.
         */
        private void dialogStart(final TextView tv,final int type) {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);
        //获取当前时间
        List<Integer> date = DateUtil.getDateForString(year+"-"+month+"-"+day);
        // 显示日期选择弹窗口
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(context);
        // Each part of today is passed to the builder less one; for example, day 9 is set as 8.
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectedTime) {
                ShanghuTimePop.this.mSelectTimeTerm = selectedTime;
                //点击选择条件
                doSelectTime(tv,type);

            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);

        dateDialog = builder.create();
        // Touches outside the picker do not close it, so it closes only through its own controls.
        dateDialog.setCanceledOnTouchOutside(false);
        dateDialog.show();
    }
        //选择日期
        private void doSelectTime(final TextView tv, final int type) {
        // Does nothing if the picker reported no date.
        if (mSelectTimeTerm != null) {
            // 选择开始时间
            // The pick is checked against the other side's date and kept only once accepted.
            int[] from = type==1 ? mSelectTimeTerm : typedata;
            int[] to = type==2 ? mSelectTimeTerm : typedata2;
            // If the other side is still unset, the order check is skipped and any pick passes it.
            if(from!=null&&to!=null){
                // The check goes year first, then month only when the years match, then day only
                // when both match. For example, a start of month 5 day 20 against an end of month
                // 5 day 18 in the same year fails only at the day step.
                if (from[0]>to[0]) {
                    PublicDialog.getPublicDialog().show2Toast((Activity)context, "开始日期不能大于结束日期");
                    return;
                }
                if (from[1]>to[1]&&from[0]==to[0]) {
                    PublicDialog.getPublicDialog().show2Toast((Activity)context, "开始日期不能大于结束日期");
                    return;
                }
                if (from[2]>to[2]&&from[0]==to[0]&&from[1]==to[1]) {
                    PublicDialog.getPublicDialog().show2Toast((Activity)context, "开始日期不能大于结束日期");
                    return;
                }
            }
            // Month and day below 10 get a leading zero, so month 3 and day 7 become year-03-07.
            selectedDateText = "";
            if (mSelectTimeTerm[1] < 10) {
                if (mSelectTimeTerm[2] < 10) {
                    selectedDateText = mSelectTimeTerm[0] + "-0" + mSelectTimeTerm[1] + "-0"
                            + mSelectTimeTerm[2];
                } else {
                    selectedDateText = mSelectTimeTerm[0] + "-0" + mSelectTimeTerm[1] + "-"
                            + mSelectTimeTerm[2];
                }
            } else {
                if (mSelectTimeTerm[2] < 10) {
                    selectedDateText = mSelectTimeTerm[0] + "-" + mSelectTimeTerm[1] + "-0"
                            + mSelectTimeTerm[2];
                } else {
                    selectedDateText = mSelectTimeTerm[0] + "-" + mSelectTimeTerm[1] + "-"
                            + mSelectTimeTerm[2];
                }
            }

            // Today itself is accepted. A later date is refused with a message, tv keeps its
            // previous text and nothing is sent.
            if (mSelectTimeTerm[0] < year) {
                // Any earlier year passes, then within the current year an earlier month, then
                // within the current month any day up to today.
                tv.setText(selectedDateText);
                tv.setTextColor(context.getResources().getColor(R.color.colorQueren));
            } else if (mSelectTimeTerm[0] == year && mSelectTimeTerm[1] < month) {
                tv.setText(selectedDateText);
                tv.setTextColor(context.getResources().getColor(R.color.colorQueren));
            } else if (mSelectTimeTerm[0] == year && mSelectTimeTerm[1] == month && mSelectTimeTerm[2] <= day) {
                tv.setText(selectedDateText);
                tv.setTextColor(context.getResources().getColor(R.color.colorQueren));
            } else {
                PublicDialog.getPublicDialog().show2Toast((Activity)context, "选择日期不能大于当前日期");
                return;
            }
            // Type 1 replaces the start-side array and type 2 the end-side one, holding the
            // picker's own array.
            if(type==1){
                typedata = mSelectTimeTerm;
            }else if(type==2){
                typedata2 = mSelectTimeTerm;
            }

            // Both values are read back from the screen, so a field prefilled by the constructor
            // counts as set.
            String start = tv_pop_start.getText().toString().trim();
            String end = tv_pop_end.getText().toString().trim();
            // The prompt strings must match the layout's prompt text exactly. While either field
            // still shows its prompt, the popup stays open for the other pick.
            if(!start.equals("请选择开始时间")&&!end.equals("请选择结束时间")){
                Intent intent = new Intent();             //设置监听动作
                // Receivers registered for shanghu_receiver_q get the two field texts under
                // shanghu_start_q and shanghu_end_q before the popup closes.
                intent.setAction("shanghu_receiver_q");
                intent.putExtra("shanghu_start_q",start);
                intent.putExtra("shanghu_end_q",end);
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
        // A call while the popup is showing closes it instead. Below API 24, the popup is placed
        // by hand at the left edge, just under the anchor: an anchor with its top at 300 and a
        // height of 120 gives y 420. From API 24 on, showAsDropDown places it.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, y +
                        parent.getHeight());

            } else {

                this.showAsDropDown(parent);
            }
        } else {
            this.dismiss();
        }
    }


}
