/*
 * Lets the user pick a date on a paged month grid and returns it to the caller as a year-MM-dd
 * string. onCreate records today's year, month and day in data and copies them into datas, which
 * then tracks the last clicked cell. The adapter draws each day cell, and the item listener
 * updates datas and the title. The arrow buttons page the grid, and several handlers set the grid
 * background from datas[1]. The confirm button rejects any selection later than today; otherwise
 * it stores year, month and day in shared preferences, puts the string on the launching intent and
 * finishes with result code Constants.START_TIME.
 */
package com.fenbenor.yihoufuwu.calendar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityCalendarBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.ToastUtil;

import java.util.Date;

public class CalendarActivity extends BaseActivity<ActivityCalendarBinding> implements
        View.OnClickListener {
    public CalendarDateView mCalendarDateView;
    TextView mTitle;
    private TextView tv_left;
    private TextView tv_right;
    private Button but_queding;
    /**
     * Today's year, month and day, read once in onCreate; this is the upper bound the confirm
     * button checks against.
     */
    private int[] data;
    /**
     * Selected year, month and day. It starts as a copy of data, so confirming without any click
     * returns today, and it is overwritten on each cell click.
     */
    private int[] datas;
    /**
     * Month of the last clicked cell, written by the item listener.
     */
    private int month;
    private TextView tv_tishi;
    /**
     * Editor taken from the application-wide preferences in onCreate and reused on each confirm.
     */
    private SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Registers this screen with the app-wide activity manager; onDestroy removes it again.
        MyApplication.getAppManager().addActivity(this);
        edit = MyApplication.sp.edit();
        setTitle("选择日期");
        mCalendarDateView = (CalendarDateView) findViewById(R.id.calendarDateView);
        mTitle = (TextView) findViewById(R.id.title);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        but_queding = (Button) findViewById(R.id.but_queding);

        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        but_queding.setOnClickListener(this);

        data = CalendarUtil.getYMD(new Date());
        // A new array rather than data itself, so clicks that change the selection leave today's
        // bound intact.
        datas = new int[]{data[0], data[1], data[2]};
        //设置控件高宽,设置adapter
        mCalendarDateView.setAdapter(new CaledarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                // Inflates only when no recycled view is passed in; reused views keep the 48x48
                // layout params set here.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(
                            R.layout.item_calendar, null);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            Utils.px(48.0F), Utils.px(48.0F));
                    convertView.setLayoutParams(params);
                }
                TextView mTextView = (TextView) convertView.findViewById(R.id.text);
                // Appending "" turns the day into a String; passing the bare int to setText would
                // be read as a resource id.
                mTextView.setText(bean.day + "");
                // Cells with a nonzero monthFlag are hidden. The else branch must set VISIBLE again
                // because a recycled view may have been hidden before.
                if (bean.monthFlag != 0) {
                    mTextView.setVisibility(View.GONE);
                } else {
                    mTextView.setVisibility(View.VISIBLE);
                    mTextView.setTextColor(getResources().getColor(R.color.colorQueren));
                }
                return convertView;
            }
        });
        mCalendarDateView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Runs on each page change but picks the background from datas[1], the month of
                // the last clicked cell (today's month until a click), not from the page index
                // arg0. A value outside 1..12 leaves the background unchanged.
                if (datas[1] == 1) {
                    mCalendarDateView.setBackgroundResource(R.drawable.one);
                } else if (datas[1] == 2) {
                    mCalendarDateView.setBackgroundResource(R.drawable.two);
                } else if (datas[1] == 3) {
                    mCalendarDateView.setBackgroundResource(R.drawable.three);
                } else if (datas[1] == 4) {
                    mCalendarDateView.setBackgroundResource(R.drawable.four);
                } else if (datas[1] == 5) {
                    mCalendarDateView.setBackgroundResource(R.drawable.five);
                } else if (datas[1] == 6) {
                    mCalendarDateView.setBackgroundResource(R.drawable.six3);
                } else if (datas[1] == 7) {
                    mCalendarDateView.setBackgroundResource(R.drawable.senve);
                } else if (datas[1] == 8) {
                    mCalendarDateView.setBackgroundResource(R.drawable.eight);
                } else if (datas[1] == 9) {
                    mCalendarDateView.setBackgroundResource(R.drawable.nine);
                } else if (datas[1] == 10) {
                    mCalendarDateView.setBackgroundResource(R.drawable.ten);
                } else if (datas[1] == 11) {
                    mCalendarDateView.setBackgroundResource(R.drawable.eleven);
                } else if (datas[1] == 12) {
                    mCalendarDateView.setBackgroundResource(R.drawable.twelve);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        //内部ongridview 点击事件
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CalendarBean bean) {
                // The title shows the clicked cell's year and zero-padded month, e.g. year Y and
                // month 3 give Y年03月.
                mTitle.setText(bean.year + "年" + getDisPlayNumber(bean.month) + "月");
                // Padding and then parsing gives back the same number, e.g. 3 becomes "03" and
                // then 3 again.
                month = Integer.parseInt(getDisPlayNumber(bean.month));
                int day = Integer.parseInt(getDisPlayNumber(bean.day));
                // Records the selection that the confirm button later validates and saves.
                datas[0] = bean.year;
                datas[1] = month;
                datas[2] = day;
            }
        });

        // The initial title and background follow today's month from data, before any click.
        mTitle.setText(data[0] + "年" + getDisPlayNumber(data[1]) + "月");
        if (data[1] == 1) {
            mCalendarDateView.setBackgroundResource(R.drawable.one);
        } else if (data[1] == 2) {
            mCalendarDateView.setBackgroundResource(R.drawable.two);
        } else if (data[1] == 3) {
            mCalendarDateView.setBackgroundResource(R.drawable.three);
        } else if (data[1] == 4) {
            mCalendarDateView.setBackgroundResource(R.drawable.four);
        } else if (data[1] == 5) {
            mCalendarDateView.setBackgroundResource(R.drawable.five);
        } else if (data[1] == 6) {
            mCalendarDateView.setBackgroundResource(R.drawable.six3);
        } else if (data[1] == 7) {
            mCalendarDateView.setBackgroundResource(R.drawable.senve);
        } else if (data[1] == 8) {
            mCalendarDateView.setBackgroundResource(R.drawable.eight);
        } else if (data[1] == 9) {
            mCalendarDateView.setBackgroundResource(R.drawable.nine);
        } else if (data[1] == 10) {
            mCalendarDateView.setBackgroundResource(R.drawable.ten);
        } else if (data[1] == 11) {
            mCalendarDateView.setBackgroundResource(R.drawable.eleven);
        } else if (data[1] == 12) {
            mCalendarDateView.setBackgroundResource(R.drawable.twelve);
        }
    }

    //辅助显示
    private String getDisPlayNumber(int num) {
        // Pads one-digit values with a leading zero: 7 gives "07", 12 stays "12".
        return num < 10 ? ("0" + num) : ("" + num);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // Moves the pager one page back; the background set below still follows datas[1],
                // not the newly shown page.
                mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() - 1);
                if (datas[1] == 1) {
                    mCalendarDateView.setBackgroundResource(R.drawable.one);
                } else if (datas[1] == 2) {
                    mCalendarDateView.setBackgroundResource(R.drawable.two);
                } else if (datas[1] == 3) {
                    mCalendarDateView.setBackgroundResource(R.drawable.three);
                } else if (datas[1] == 4) {
                    mCalendarDateView.setBackgroundResource(R.drawable.four);
                } else if (datas[1] == 5) {
                    mCalendarDateView.setBackgroundResource(R.drawable.five);
                } else if (datas[1] == 6) {
                    mCalendarDateView.setBackgroundResource(R.drawable.six3);
                } else if (datas[1] == 7) {
                    mCalendarDateView.setBackgroundResource(R.drawable.senve);
                } else if (datas[1] == 8) {
                    mCalendarDateView.setBackgroundResource(R.drawable.eight);
                } else if (datas[1] == 9) {
                    mCalendarDateView.setBackgroundResource(R.drawable.nine);
                } else if (datas[1] == 10) {
                    mCalendarDateView.setBackgroundResource(R.drawable.ten);
                } else if (datas[1] == 11) {
                    mCalendarDateView.setBackgroundResource(R.drawable.eleven);
                } else if (datas[1] == 12) {
                    mCalendarDateView.setBackgroundResource(R.drawable.twelve);
                }
                break;
            case R.id.tv_right:
                // Moves the pager one page forward, using the same background rule as the left
                // arrow.
                mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() + 1);
                if (datas[1] == 1) {
                    mCalendarDateView.setBackgroundResource(R.drawable.one);
                } else if (datas[1] == 2) {
                    mCalendarDateView.setBackgroundResource(R.drawable.two);
                } else if (datas[1] == 3) {
                    mCalendarDateView.setBackgroundResource(R.drawable.three);
                } else if (datas[1] == 4) {
                    mCalendarDateView.setBackgroundResource(R.drawable.four);
                } else if (datas[1] == 5) {
                    mCalendarDateView.setBackgroundResource(R.drawable.five);
                } else if (datas[1] == 6) {
                    mCalendarDateView.setBackgroundResource(R.drawable.six3);
                } else if (datas[1] == 7) {
                    mCalendarDateView.setBackgroundResource(R.drawable.senve);
                } else if (datas[1] == 8) {
                    mCalendarDateView.setBackgroundResource(R.drawable.eight);
                } else if (datas[1] == 9) {
                    mCalendarDateView.setBackgroundResource(R.drawable.nine);
                } else if (datas[1] == 10) {
                    mCalendarDateView.setBackgroundResource(R.drawable.ten);
                } else if (datas[1] == 11) {
                    mCalendarDateView.setBackgroundResource(R.drawable.eleven);
                } else if (datas[1] == 12) {
                    mCalendarDateView.setBackgroundResource(R.drawable.twelve);
                }
                break;
            case R.id.but_queding:
                // Compares the selection with today by year first, then month, then day; a later
                // date only shows a toast and keeps the screen open.
                if (datas[0] > data[0]) {
                    ToastUtil.showToast(this, "选中日期不能大于当前日期");
                } else if (datas[0] == data[0]) {
                    if (datas[1] > data[1]) {
                        ToastUtil.showToast(this, "选中日期不能大于当前日期");
                    } else if (datas[1] == data[1] && datas[2] > data[2]) {
                        ToastUtil.showToast(this, "选中日期不能大于当前日期");
                    } else {
                        // Stores the parts as separate ints; commit writes them synchronously
                        // before the result is sent back.
                        edit.putInt("start_year_q",datas[0]);
                        edit.putInt("start_month_q",datas[1]);
                        edit.putInt("start_day_q",datas[2]);
                        edit.commit();
                        // Builds year-MM-dd, e.g. year Y, month 3, day 7 gives "Y-03-07".
                        String time = datas[0] + "-" + getDisPlayNumber(datas[1]) + "-" + getDisPlayNumber(datas[2]);
                        // Reuses the intent that started this screen to carry the result extra
                        // back to the caller.
                        Intent intent = getIntent();
                        intent.putExtra("start_riqi_q", time);
                        // The caller tells this result apart by the result code
                        // Constants.START_TIME.
                        setResult(Constants.START_TIME, intent);
                        finish();
                    }
                } else {
                    // The selected year is earlier than this year, so month and day need no check;
                    // the save and return match the branch above.
                    edit.putInt("start_year_q",datas[0]);
                    edit.putInt("start_month_q",datas[1]);
                    edit.putInt("start_day_q",datas[2]);
                    edit.commit();
                    String time = datas[0] + "-" + getDisPlayNumber(datas[1]) + "-" + getDisPlayNumber(datas[2]);
                    Intent intent = getIntent();
                    intent.putExtra("start_riqi_q", time);
                    setResult(Constants.START_TIME, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the app manager before the framework teardown in super.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
