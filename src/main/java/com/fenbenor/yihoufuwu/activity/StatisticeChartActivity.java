/*
 * Shows a statistics screen with a line chart of six monthly totals and a pie chart of four
 * percentage shares, both built from values fixed in the code. onCreate sets the layout and title,
 * fetches the reconciliation view through setDuizhang, builds both charts, then makes that view
 * open DuiZhangActivity. dataChart1 fills mMonths and total before calling setData. The x-axis
 * formatter reads mMonths again each time labels are drawn, so the two arrays must stay the same
 * length (six).
 */
package com.fenbenor.yihoufuwu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityStatisticeChartBinding;
import com.fenbenor.yihoufuwu.utils.MyMarkerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class StatisticeChartActivity extends BaseActivity<ActivityStatisticeChartBinding> {

	private LineChart chart1;
	protected String[] mMonths = new String[6];
    protected int[] total = new int[6];
	private PieChart chart2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistice_chart);
		MyApplication.getAppManager().addActivity(this);
		setTitle("统计图表");
		TextView duizhang = setDuizhang();
		dataChart1();
		dataChart2();
		//对账跳转界面
		duizhang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					startActivity(new Intent(StatisticeChartActivity.this,DuiZhangActivity.class));
			}
		});
	}
	/**
	 * 饼状图
	 */
	private void dataChart2() {
		chart2 = (PieChart) findViewById(R.id.chart2);
		// Slices show their share of the sum rather than raw values. Because 15+35+30+20 = 100,
		// each shown percentage equals its entry, e.g. 35 → 35.0 %.
		chart2.setUsePercentValues(true);
		chart2.getDescription().setEnabled(false);
		chart2.setDrawHoleEnabled(true);
		// 饼中间的空心圆
		chart2.setHoleColor(0xFFFFFFFF);
		chart2.setDrawSliceText(true);
		chart2.setDrawCenterText(false);
		chart2.setTransparentCircleColor(Color.WHITE);
		// Alpha 0 makes the ring between the 45 % hole and the 61 % circle fully transparent.
		chart2.setTransparentCircleAlpha(0);
		// 内圆半径
		chart2.setHoleRadius(45f);
		// 透明圆环半径
		chart2.setTransparentCircleRadius(61f);
		// 初始角度
		chart2.setRotationAngle(0);
		// 允许旋转
		chart2.setRotationEnabled(true);
		// With tap highlighting off, the 5f selection shift set in setData2 is not triggered by
		// taps.
		chart2.setHighlightPerTapEnabled(false);
		setData2(4, 100);
		// 数据展示动画
		chart2.animateY(1400, Easing.EasingOption.EaseInOutQuad);
		Legend l = chart2.getLegend();
		l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
		l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
		l.setOrientation(Legend.LegendOrientation.VERTICAL);
		//饼状图 外部数据图例
		l.setDrawInside(false);
		l.setEnabled(false);
	}
	private void setData2(int count, int range) {
		ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

			entries.add(new PieEntry(15, "京东"));
			entries.add(new PieEntry(35, "支付宝"));
			entries.add(new PieEntry(30, "银联"));
			entries.add(new PieEntry(20, "翼支付"));
		// 数据主题文字
		PieDataSet dataSet = new PieDataSet(entries, "");
		dataSet.setSliceSpace(3f);
		dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Five colours are supplied for four entries, so only the first four are applied to
        // slices.
        colors.add(getResources().getColor(R.color.qqq));
		colors.add(getResources().getColor(R.color.www));
		colors.add(getResources().getColor(R.color.rrr));
		colors.add(getResources().getColor(R.color.ttt));
		colors.add(ColorTemplate.getHoloBlue());
		dataSet.setColors(colors);
		//外部数据线段长度长度百分比 70f -100f
		dataSet.setValueLinePart1OffsetPercentage(70f);
		//外部数据线段1
		dataSet.setValueLinePart1Length(0.2f);
		dataSet.setValueLinePart2Length(0.5f);
		//线段的颜色
		dataSet.setValueLineColor(getResources().getColor(R.color.fff));
		// Values are drawn outside the slices, joined by the two-part lines configured just above.
		dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
		PieData data = new PieData(dataSet);
		//百分比显示
		data.setValueFormatter(new PercentFormatter());
		//默认6文字
		data.setValueTextSize(12f);
		data.setValueTextColor(getResources().getColor(R.color.fff));
		chart2.setData(data);
		// Clears any previous highlight before the new data is drawn.
		chart2.highlightValues(null);
		chart2.invalidate();
	}
	/**
	 * 折线图
	 */
	private void dataChart1() {
//		查找控件
		chart1 = (LineChart) findViewById(R.id.chart1);
    mMonths[0] = "4月";
    mMonths[1] = "5月";
    mMonths[2] = "6月";
    mMonths[3] = "7月";
    mMonths[4] = "8月";
    mMonths[5] = "9月";

    total[0]=18;
    total[1]=35;
    total[2]=27;
    total[3]=46;
    total[4]=13;
    total[5]=29;
		chart1.getDescription().setEnabled(false);
//		表示是否支持触摸
		chart1.setTouchEnabled(true);
		chart1.setDragEnabled(true);
		//无线缩放
		chart1.setScaleEnabled(true);
		//支持两个坐标收缩
		chart1.setPinchZoom(true);
		// create a custom MarkerView (extend MarkerView) and specify the layout
		// to use for it
		MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
		mv.setChartView(chart1);
		// set the marker to the chart
		//value 标识符
		chart1.setMarker(mv);

		chart1.animateY(3000, Easing.EasingOption.EaseInCubic);
		XAxis xAxis = chart1.getXAxis();
//		X轴网格虚线
		xAxis.enableGridDashedLine(10f, 10f, 0f);
		//X 在底部
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		//字体大小默认6
		xAxis.setTextSize(12);
		//X轴不能突破实际数据点的范围
		xAxis.setAxisMinimum(0f);
		//3X轴门三距离最小是1
		xAxis.setGranularity(1f);
		//重写X轴的值方法
		xAxis.setValueFormatter(new IAxisValueFormatter() {

			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// The cast applies before the modulo. For example, value 7.0 → 7 % 6 = 1 → "5月",
				// so any x past the end wraps around instead of overflowing the array.
				return mMonths[(int) value % mMonths.length];
			}
		});

		YAxis leftAxis = chart1.getAxisLeft();
		leftAxis.removeAllLimitLines();
		//Y轴最大值
		leftAxis.setAxisMaximum(50f);
		//Y轴不能突破实际数据点的范围
		leftAxis.setAxisMinimum(0f);

		leftAxis.setTextSize(12);
		leftAxis.setTextColor(getResources().getColor(R.color.fff));

		//网格虚线
		leftAxis.enableGridDashedLine(10f, 10f, 0f);
		//不绘制 0线
		leftAxis.setDrawZeroLine(false);

		// limit lines are drawn behind data (and not on top)
		leftAxis.setDrawLimitLinesBehindData(true);

		chart1.getAxisRight().setEnabled(false);

		//Y轴的标签数 7个 两边强制开启Y轴的值
		leftAxis.setLabelCount(7,true);


		// add data
		setData(mMonths.length, total);
		chart1.animateX(2500);
		Legend l = chart1.getLegend();
		l.setForm(Legend.LegendForm.LINE);

	}
	private void setData(int count, int[] range) {
    //对应下标的流水金额
		ArrayList<Entry> values = new ArrayList<Entry>();
		// Each point uses its array index as x, which the axis formatter turns back into a month
		// label. A count larger than range.length would throw.
		for (int i = 0; i < count; i++) {
		float val = range[i];
		values.add(new Entry(i, val, null));
		}
		LineDataSet set1;

		// On a later call the existing first dataset is refilled and the chart is told to
		// recompute. The first call from onCreate has no data yet, so it takes the else branch and
		// builds the styled dataset.
		if (chart1.getData() != null 	&& chart1.getData().getDataSetCount() > 0) {
			set1 = (LineDataSet) chart1.getData()
			.getDataSetByIndex(0);
			set1.setValues(values);
			chart1.getData().notifyDataChanged();
			chart1.notifyDataSetChanged();
		} else {
			set1 = new LineDataSet(values, "");
			set1.setDrawIcons(false);
			set1.enableDashedLine(0f, 0f, 0f);
			set1.enableDashedHighlightLine(10f, 5f, 0f);
			set1.setColor(getResources().getColor(R.color.eee));
			set1.setCircleColor(getResources().getColor(R.color.eee));
			set1.setLineWidth(1f);
			set1.setCircleRadius(2f);
			set1.setDrawCircleHole(false);
			set1.setDrawValues(false);
			set1.setDrawCircles(true);
			set1.setDrawFilled(false);
			set1.setMode(LineDataSet.Mode.LINEAR);
			ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
			dataSets.add(set1);
			LineData data = new LineData(dataSets);
			chart1.setData(data);
		}
	}
	@Override
	protected void onDestroy() {
		// Removes this activity from the app-wide manager before the platform teardown in
		// super.onDestroy().
		MyApplication.getAppManager().finishActivity(this);
		super.onDestroy();
	}
}
