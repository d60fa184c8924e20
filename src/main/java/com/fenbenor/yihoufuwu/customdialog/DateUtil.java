package com.fenbenor.yihoufuwu.customdialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * Splits "year-month-day", padded or not, into its numbers: "2024-3-7" gives [2024, 3, 7].
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        for (String part : date.split("-")) {
            list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }
}
