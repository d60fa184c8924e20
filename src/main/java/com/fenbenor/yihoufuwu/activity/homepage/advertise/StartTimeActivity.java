/*
 * Dialog-style screen for choosing an advertisement start time, with a date picker whose calendar
 * view is hidden and a 24-hour time picker, both narrowed by resizing their inner NumberPickers.
 * OK formats the selection as "yyyy-MM-dd HH:mm", parses it back and returns it with
 * Constants.ADVERTISE_START_TIME only when it is strictly later than now. Cancel or a tap outside
 * the panel finishes without calling setResult.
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

//开始时间选择
public class StartTimeActivity extends Activity {

	// 完成,取消节点
	private Button repair_date_sel_cancel, repair_date_sel_ok;

	// 点击弹窗以外区域的地方是 按取消处理
	private View repair_date_other;


	private DatePicker date_picker;

	private TimePicker time_picker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The translucent status bar flag exists only from KitKat on, so older systems skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		this.setContentView(R.layout.activity_start_time);
		MyApplication.getAppManager().addActivity(this);

		repair_date_other = this.findViewById(R.id.repair_date_other);
		repair_date_sel_cancel = (Button) this
				.findViewById(R.id.repair_date_sel_cancel);
		repair_date_sel_ok = (Button) this
				.findViewById(R.id.repair_date_sel_ok);
		date_picker = (DatePicker) this.findViewById(R.id.date_picker);
		time_picker = (TimePicker) this.findViewById(R.id.time_picker);

		// 隐藏日历视图
		date_picker.setCalendarViewShown(false);
		// The 24-hour view makes getCurrentHour 0 to 23, matching the HH pattern used when
		// parsing.
		time_picker.setIs24HourView(true);

		// 调整 DatePicker,TimePicker 大小
		resizePicker(date_picker);
		resizePicker(time_picker);
		repair_date_sel_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StartTimeActivity.this.back(true);
			}
		});

		repair_date_sel_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				StartTimeActivity.this.back(false);
			}
		});

		// A tap on the area around the panel counts as cancel.
		repair_date_other.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StartTimeActivity.this.back(true);
			}
		});

	}

	private String datestr;
	private String datestrold;

	/**
	 * 关闭页面并返回选择的时间
	 *
	 * @param oldFlag
	 *            确定还是取消 true为取消 false为确定
	 */
	private void back(boolean oldFlag) {
		Intent intent = new Intent();

		if (oldFlag) {
			intent.putExtra(Constants.START_TIME_DATE, datestrold);
		} else {
			// The picked fields are turned into text and parsed back into a Date so they can be
			// compared with the current time.
			datestr = getData();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date date;
			try {
				date = sdf.parse(datestr);
				boolean flagxz = compare(date);
				if (flagxz) {
					intent.putExtra(Constants.START_TIME_DATE, datestr);
					setResult(Constants.ADVERTISE_START_TIME, intent);
				} else {
					// Returning before finish keeps the screen open after the toast, so another
					// time can be picked.
					return;
				}
			} catch (ParseException e1) {
				// If parsing fails, the code falls through to finish without a result.
				e1.printStackTrace();
			}
		}
		finish();
	}

	/**
	 * 调整时间选择器 大小
	 */
	private void resizePicker(FrameLayout tp) {
		List<NumberPicker> npList = findNumberPicker(tp);
		for (NumberPicker np : npList) {
			resizeNumberPicker(np);
		}
	}

	/**
	 * 调整时间选择器 大小
	 */
	private void resizeNumberPicker(NumberPicker np) {
		// Each column gets width 45 and side margins of 5, each converted through Util.dip2px, so
		// the columns sit closer together.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				Util.dip2px(this, 45), LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(Util.dip2px(this, 5), 0, Util.dip2px(this, 5), 0);
		np.setLayoutParams(params);
	}

	/**
	 * 得到viewGroup里面的numberPicker组件
	 */
	private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
		// Collects NumberPickers among the direct children, but descends only into LinearLayout
		// children and returns the first non-empty nested list at once. A null group gives an
		// empty list.
		List<NumberPicker> npList = new ArrayList<NumberPicker>();
		View child = null;
		if (null != viewGroup) {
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

	/**
	 * Only a time strictly after now passes; earlier or equal times show a toast and return false.
	 */
	private boolean compare(Date dt1) {
		boolean flag = false;
		Date curDate = new Date(System.currentTimeMillis());
		if (dt1.getTime() > curDate.getTime()) {
			flag = true;
		} else if (dt1.getTime() < curDate.getTime()) {
			ToastUtil.showToast(StartTimeActivity.this, "选择时间必须大于现在的时间");
		} else {
			ToastUtil.showToast(StartTimeActivity.this, "相等");
		}
		return flag;
	}

	/**
	 * @return yyyy-MM-dd HH:mm 格式的时间
	 */
	private String getData() {

		// DatePicker months start at 0, so 1 is added. Each field below 10 gets a leading zero, so
		// month index 2, day 7, hour 9 and minute 5 give "-03-07 09:05".
		StringBuilder str = new StringBuilder(date_picker.getYear() + "-"
				+ (date_picker.getMonth() + 1 < 10 ? "0"
				+ (date_picker.getMonth() + 1) : date_picker.getMonth()+ 1) + "-"
				+ (date_picker.getDayOfMonth() < 10 ? "0"
				+ date_picker.getDayOfMonth() : date_picker
				.getDayOfMonth())
				+ " "
				+ (time_picker.getCurrentHour() < 10 ? "0"
				+ time_picker.getCurrentHour() : time_picker
				.getCurrentHour())
				+ ":"
				+ (time_picker.getCurrentMinute() < 10 ? "0"
				+ time_picker.getCurrentMinute() : time_picker
				.getCurrentMinute()));
		return str.toString();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this screen from the app manager list it joined in onCreate.
		MyApplication.getAppManager().finishActivity(this);
	}
}
