package com.garvaria.jyou.utils;

import android.app.Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.qqtheme.framework.picker.c;

/**
 * Makes the birthday picker, opening on the given birthday (year, month, day in that order).
 */
public class DatePickerFactory {

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");

    public static c create(Activity activity, String birthday) {
        c picker = new c(activity);
        Matcher matcher = DATE.matcher(birthday == null ? "" : birthday);
        if (matcher.find()) {
            picker.select(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                    Integer.parseInt(matcher.group(3)));
        }
        return picker;
    }
}
