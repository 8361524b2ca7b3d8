/*
 * Builds a DatePicker and preselects the birthday's year, month and day when the string holds
 * them; otherwise the picker keeps its own start date.
 */
package com.garvaria.jyou.utils;

import android.app.Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * Makes the birthday picker, opening on the given birthday (year, month, day in that order).
 */
public class DatePickerFactory {

    /**
     * A four-digit year, then month and day of one or two digits, split by any non-digit. find()
     * also matches inside longer text, so "1990/5/1" gives 1990, 5, 1.
     */
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");

    public static DatePicker create(Activity activity, String birthday) {
        DatePicker picker = new DatePicker(activity);
        // A null birthday becomes "" so the matcher never sees null.
        Matcher matcher = DATE.matcher(birthday == null ? "" : birthday);
        if (matcher.find()) {
            picker.select(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                    Integer.parseInt(matcher.group(3)));
        }
        return picker;
    }
}
