/*
 * Stand-in for the cn.gotom framework's Converter, which no registry serves.
 */
package cn.gotom.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Converter {

    /**
     * 按 SimpleDateFormat 格式输出日期
     */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
