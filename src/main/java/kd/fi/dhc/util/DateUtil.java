/*
 * Formats the current date in the JVM's default time zone as yyyy-MM-dd, with zero-padded month
 * and day.
 */
package kd.fi.dhc.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 日期工具 */
public class DateUtil {

    /** 今天的日期，格式yyyy-MM-dd */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
