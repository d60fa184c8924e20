/*
 * Lets the user pick a day on a paged month calendar and hands it back to the caller as a
 * "yyyy-MM-dd" string. onCreate reads a stored start date from shared preferences and takes
 * today's year, month and day. It then wires up three pieces: an adapter that draws the day cells,
 * a tap listener that records the chosen day, and page listeners that swap the background image.
 * The chosen date lives in datas, which starts as today, so confirming without a tap returns
 * today. The confirm button shows a toast and stays open for a date after today or before the
 * stored start date; otherwise it sets the result and finishes.
 */
package com.fenbenor.yihoufuwu.calendar;

import android.content.Intent;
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
import com.fenbenor.yihoufuwu.databinding.ActivityCalendar2Binding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.ToastUtil;

import java.util.Date;

public class Calendar2Activity extends BaseActivity<ActivityCalendar2Binding> implements View.OnClickListener {

    public CalendarDateView mCalendarDateView;
    TextView mTitle;
    private TextView tv_left;
    private TextView tv_right;
    private Button but_queding;
    /**
     * Today's date as year, month and day, taken once in onCreate and used as the upper bound when
     * confirming.
     */
    private int[] data;
    /**
     * Month of the last tapped cell; the same value is copied into datas[1].
     */
    private int month;
    private int startMonth;
    private TextView tv_tishi;
    /**
     * Earliest allowed date, read from preferences. Each part defaults to 0 when its key is
     * missing, so with nothing stored the lower-bound checks pass for any positive year.
     */
    private int startYear, startDay;
    /**
     * The currently chosen year, month and day. The tap listener writes it, and the background
     * switches and the confirm checks read it.
     */
    private int[] datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar2);
        // Registers with the app-wide activity manager; onDestroy undoes this through
        // finishActivity.
        MyApplication.getAppManager().addActivity(this);

        setTitle("选择日期");

        startYear = MyApplication.sp.getInt("start_year_q", 0);
        startMonth = MyApplication.sp.getInt("start_month_q", 0);
        startDay = MyApplication.sp.getInt("start_day_q", 0);

        mCalendarDateView = (CalendarDateView) findViewById(R.id.calendarDateView);
        mTitle = (TextView) findViewById(R.id.title);

        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        but_queding = (Button) findViewById(R.id.but_queding);

        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        //确定按钮
        but_queding.setOnClickListener(this);

        // Index 0 is the year, 1 the month (1 to 12, as the background switch expects) and 2 the
        // day.
        data = CalendarUtil.getYMD(new Date());

        // A separate array, so tap updates to datas never change today's values in data.
        datas = new int[]{data[0], data[1], data[2]};
        mCalendarDateView.setAdapter(new CaledarAdapter() {

            @Override
            public View getView(View convertView, ViewGroup parentView, final CalendarBean bean) {

                // Inflates only when there is no view to reuse; a reused view keeps the square
                // layout params set here, both sides sized by Utils.px(48).
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_calendar, null);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Utils.px(48), Utils.px(48));
                    convertView.setLayoutParams(params);
                }

                TextView view = (TextView) convertView.findViewById(R.id.text);

                view.setText("" + bean.day);
                // only days of the shown month are visible
                if (bean.monthFlag != 0) {
                    view.setVisibility(View.GONE);
                } else {
                    // Visibility must be reset here because a reused view may have been hidden
                    // earlier for a cell outside the shown month.
                    view.setVisibility(View.VISIBLE);
                    view.setTextColor(getResources().getColor(R.color.colorQueren));
                }
                return convertView;
            }
        });
        mCalendarDateView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Picks the background from datas[1], the month of the last tapped day (today's
                // month until a tap), not from the page position. A month outside 1 to 12 leaves
                // the background unchanged.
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
            public void onPageScrollStateChanged(int state) {

            }
        });
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CalendarBean bean) {

                // Title and selection follow the tapped cell. The padded strings are parsed back
                // to ints, so "03" becomes 3.
                mTitle.setText(bean.year + "年" + getDisPlayNumber(bean.month) + "月");
                month = Integer.parseInt((getDisPlayNumber(bean.month)));
                int day = Integer.parseInt(getDisPlayNumber(bean.day));
                datas[0] = bean.year;
                datas[1] = month;
                datas[2] = day;

            }
        });
        // Initial title is the year, then 年, then the month padded to two digits, then 月.
        mTitle.setText(data[0] + "年" + getDisPlayNumber(data[1]) + "月");

        // Initial background comes from today's month, using the same month-to-drawable mapping as
        // the page listener.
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

    private String getDisPlayNumber(int num) {
        // Pads values below 10 with a single zero: 3 becomes "03", while 12 stays "12".
        return num < 10 ? "0" + num : num + "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            last
            case R.id.tv_left:
                // Moves one page back, then sets the background from datas[1] with the same
                // mapping, so it reflects the selected month rather than the page just shown.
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
//            next
            case R.id.tv_right:
                // Moves one page forward; the background again follows datas[1], not the new page.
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

                // Compares year, then month, then day against today. Each failure shows a toast
                // and breaks out of the switch, so no result is set. For example, in the current
                // year with today at month 5 day 10, picking month 5 day 12 fails only the third
                // check.
                if (datas[0] > data[0]) {
                    ToastUtil.showToast(Calendar2Activity.this, "选中日期不能大于当前日期");
                    break;
                }
                if (datas[0] == data[0]) {
                    if (datas[1] > data[1]) {
                        ToastUtil.showToast(Calendar2Activity.this, "选中日期不能大于当前日期");
                        break;
                    }
                    if (datas[1] == data[1] && datas[2] > data[2]) {
                        ToastUtil.showToast(Calendar2Activity.this, "选中日期不能大于当前日期");
                        break;
                    }
                }
//                选中的日期小于开始日期
                if (datas[0] < startYear) {
                    ToastUtil.showToast(Calendar2Activity.this, "选中日期不能小于开始日期");
                    break;
                }
                if (datas[0] == startYear) {
                    if (datas[1] < startMonth) {
                        ToastUtil.showToast(Calendar2Activity.this, "选中日期不能小于开始日期");
                        break;
                    }
                    if (datas[1] == startMonth && datas[2] < startDay) {
                        ToastUtil.showToast(Calendar2Activity.this, "选中日期不能小于开始日期");
                        break;
                    }
                }
                // Builds the year plus padded month and day; month 3 day 7 gives a string ending
                // in "-03-07".
                String time = "" + datas[0] + "-" + getDisPlayNumber(datas[1]) + "-" + getDisPlayNumber(datas[2]);
                // The launching intent is reused as the result data. The caller reads key
                // end_riqi_q under result code Constants.END_TIME.
                Intent intent = getIntent();
                intent.putExtra("end_riqi_q", time);
                setResult(Constants.END_TIME, intent);
                // Finishing here returns the result; the failure branches above break before this
                // line, so they leave the screen open.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate and runs before the framework teardown in
        // super.onDestroy.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();

    }
}
