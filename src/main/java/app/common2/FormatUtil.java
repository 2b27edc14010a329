/*
 * Formats and parses dates, date-times and decimals through three shared static formatters, each
 * guarded by synchronizing on the formatter itself. A method that gets a pattern switches its
 * formatter to it, does the work and switches back to the class default before the lock is
 * released, so a later call without a pattern still sees the default. Only the first element of a
 * pattern varargs array is read. The string-to-string methods return an empty string for empty
 * input or a ParseException, which they log as a warning.
 */
package app.common2;

import app.common.Constants2;
import android.text.TextUtils;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtil {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DECIMAL_PATTERN = "0.00";

    /**
     * SimpleDateFormat and DecimalFormat hold mutable state and are not thread-safe, so every use
     * below sits inside a synchronized block on the same instance; the date and date-time
     * formatters are separate locks and do not block each other.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN);
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(DATE_TIME_PATTERN);
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(DECIMAL_PATTERN);

    /**
     * 获取当前系统日期
     *
     * @param pattern 格式化使用的字符串，默认为 yyyy-MM-dd
     * @return 格式化之后的日期字符串
     */
    public static String formatNowDate(String... pattern) {
        // The lock covers applying the pattern, formatting and restoring together; without it
        // another thread could format with this caller's pattern.
        synchronized (DATE_FORMAT) {
            // A null array, from an explicit null argument, or an empty one falls through to the
            // default pattern.
            if (pattern != null && pattern.length > 0) {
                DATE_FORMAT.applyPattern(pattern[0]);
                final String result = DATE_FORMAT.format(new Date());
                // Restoring here keeps the shared formatter at yyyy-MM-dd for the default branches
                // of every other method.
                DATE_FORMAT.applyPattern(DATE_PATTERN);

                return result;
            } else {
                return DATE_FORMAT.format(new Date());
            }
        }
    }

    /**
     * 获取当前系统日期时间
     *
     * @param pattern 格式化使用的字符串，默认为 yyyy-MM-dd HH:mm:ss
     * @return 格式化之后的日期字符串。
     */
    public static String formatNowDateTime(String... pattern) {
        synchronized (DATE_TIME_FORMAT) {
            if (pattern != null && pattern.length > 0) {
                DATE_TIME_FORMAT.applyPattern(pattern[0]);
                final String result = DATE_TIME_FORMAT.format(new Date());
                DATE_TIME_FORMAT.applyPattern(DATE_TIME_PATTERN);

                return result;
            } else {
                return DATE_TIME_FORMAT.format(new Date());
            }
        }
    }

    /**
     * @param date    格式化指定的日期对象
     * @param pattern 格式化使用的字符串，默认为 yyyy-MM-dd
     * @return 格式化之后的日期字符串。
     */
    public static String formatDate(Date date, String... pattern) {
        // A null date returns an empty string before the lock is taken.
        if (date == null) {
            return "";
        }
        synchronized (DATE_FORMAT) {
            if (pattern != null && pattern.length > 0) {
                DATE_FORMAT.applyPattern(pattern[0]);
                final String result = DATE_FORMAT.format(date);
                DATE_FORMAT.applyPattern(DATE_PATTERN);

                return result;
            } else {
                return DATE_FORMAT.format(date);
            }
        }
    }

    /**
     * 规范化原始日期字符串，默认为 yyyy-MM-dd 格式，注意目前只支持两个参数的规范化。
     *
     * @param date    原始日期字符串
     * @param pattern 格式化使用的字符串，默认为 yyyy-MM-dd
     * @return 格式化之后的日期字符串，如果指定的原始日期字符串为空或者无法被解析，返回结果为空字符串，
     * 否则返回结果为规范化之后的字符串。
     */
    public static String normalizeDate(String date, String... pattern) {
        String result = "";
        if (!TextUtils.isEmpty(date)) {
            synchronized (DATE_FORMAT) {
                try {
                    // Parses and formats with the same pattern, so the output is the input
                    // rewritten in that pattern's canonical form; under SimpleDateFormat's default
                    // lenient parsing, out-of-range fields roll over, so month 13 under yyyy-MM-dd
                    // moves into the following year.
                    if (pattern != null && pattern.length > 0) {
                        DATE_FORMAT.applyPattern(pattern[0]);
                        final Date parsedDate = DATE_FORMAT.parse(date);
                        result = DATE_FORMAT.format(parsedDate);
                    } else {
                        // No pattern needs applying here, because every method restores yyyy-MM-dd
                        // before releasing the lock.
                        final Date parsedDate = DATE_FORMAT.parse(date);
                        result = DATE_FORMAT.format(parsedDate);
                    }
                } catch (ParseException e) {
                    Log.w(Constants2.StringConstants.LOG_TAG, "解析日期失败。 " + e);
                    result = "";
                } finally {
                    // Runs after success and after a failed parse alike, so a caller pattern never
                    // stays on the shared formatter.
                    DATE_FORMAT.applyPattern(DATE_PATTERN);
                }
            }
        }
        // Still the empty string when date was null or empty, because the locked block was
        // skipped.
        return result;
    }

    /**
     * 规范化原始日期字符串，将指定格式的日期转换为另一种格式的日期，比如 yyyyMMdd 格式转换为 yyyy-MM-dd
     *
     * @param date          原始需要转换的日期字符串
     * @param targetPattern 转换为的目标格式
     * @param sourcePattern 原始的日期字符串格式，依赖于 SimpleDateFormat#parse，
     *                      如果不指定，则按照 yyyy-MM-dd 格式进行解析，
     *                      如果和原始需要转换的日期字符串 formatted 格式不一致，则会报错，返回空字符串。
     * @return 格式化之后的日期字符串，如果指定的原始日期字符串为空或者无法被解析，返回结果为空字符串，
     * 否则返回结果为转换之后的日期字符串。
     */
    public static String convertDate(String date, String targetPattern, String... sourcePattern) {
        String result = "";
        // Both the input and the target pattern must be non-empty; otherwise the empty result
        // returns without touching the formatter.
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(targetPattern)) {
            return result;
        }

        synchronized (DATE_FORMAT) {
            try {
                if (sourcePattern != null && sourcePattern.length > 0) {
                    // Without a source pattern, parsing uses the default yyyy-MM-dd. With source
                    // yyyyMMdd and target yyyy-MM-dd, an eight-digit string comes back in the
                    // dashed form.
                    DATE_FORMAT.applyPattern(sourcePattern[0]);
                }
                final Date parsedDate = DATE_FORMAT.parse(date);
                // The target is applied only after parsing, because one formatter serves both
                // steps.
                DATE_FORMAT.applyPattern(targetPattern);
                result = DATE_FORMAT.format(parsedDate);
            } catch (ParseException e) {
                Log.w(Constants2.StringConstants.LOG_TAG, "解析日期失败。 " + e);
                result = "";
            } finally {
                DATE_FORMAT.applyPattern(DATE_PATTERN);
            }
        }

        return result;
    }

    /**
     * @param date    格式化指定的日期对象
     * @param pattern 格式化使用的字符串，默认为 yyyy-MM-dd HH:mm:ss
     * @return 格式化之后的日期字符串。
     */
    public static String formatDateTime(Date date, String... pattern) {
        if (date == null) {
            return "";
        }
        synchronized (DATE_TIME_FORMAT) {
            if (pattern != null && pattern.length > 0) {
                DATE_TIME_FORMAT.applyPattern(pattern[0]);
                final String result = DATE_TIME_FORMAT.format(date);
                DATE_TIME_FORMAT.applyPattern(DATE_TIME_PATTERN);

                return result;
            } else {
                return DATE_TIME_FORMAT.format(date);
            }
        }
    }

    /**
     * 规范化原始日期字符串，将指定格式的日期时间转换为另一种格式的日期时间，比如 yyyyMMddHHmmss 格式转换为 yyyy-MM-dd HH:mm:ss
     *
     * @param date          原始需要转换的日期时间字符串
     * @param targetPattern 转换为的目标格式
     * @param sourcePattern 原始的日期时间字符串格式，依赖于 SimpleDateFormat#parse，
     *                      如果不指定，则按照 yyyy-MM-dd HH:mm:ss 格式进行解析，
     *                      如果和原始需要转换的日期时间字符串 formatted 格式不一致，则会报错，返回空字符串。
     * @return 格式化之后的日期时间字符串，如果指定的原始日期时间字符串为空或者无法被解析，返回结果为空字符串，
     * 否则返回结果为转换之后的日期时间字符串。
     */
    public static String convertDateTime(String date, String targetPattern, String... sourcePattern) {
        String result = "";
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(targetPattern)) {
            return result;
        }

        // The same parse-then-reformat sequence as convertDate, but on the date-time formatter, so
        // an input parsed without a source pattern must match yyyy-MM-dd HH:mm:ss, time part
        // included.
        synchronized (DATE_TIME_FORMAT) {
            try {
                if (sourcePattern != null && sourcePattern.length > 0) {
                    DATE_TIME_FORMAT.applyPattern(sourcePattern[0]);
                }
                final Date parsedDate = DATE_TIME_FORMAT.parse(date);
                DATE_TIME_FORMAT.applyPattern(targetPattern);
                result = DATE_TIME_FORMAT.format(parsedDate);
            } catch (ParseException e) {
                Log.w(Constants2.StringConstants.LOG_TAG, "解析日期失败。 " + e);
                result = "";
            } finally {
                DATE_TIME_FORMAT.applyPattern(DATE_TIME_PATTERN);
            }
        }

        return result;
    }

    /**
     * @param number  格式化指定的数字对象。
     * @param pattern 格式化使用的字符串，默认为 0.00
     * @return 格式化之后的浮点数。
     */
    public static String formatDecimal(double number, String... pattern) {
        // Under the default 0.00 pattern, 3.14159 gives 3.14 and 2.5 gives 2.50; DecimalFormat
        // rounds half-even by default, so 0.125 gives 0.12.
        synchronized (DECIMAL_FORMAT) {
            if (pattern != null && pattern.length > 0) {
                DECIMAL_FORMAT.applyPattern(pattern[0]);
                final String result = DECIMAL_FORMAT.format(number);
                DECIMAL_FORMAT.applyPattern(DECIMAL_PATTERN);

                return result;
            } else {
                return DECIMAL_FORMAT.format(number);
            }
        }
    }

    /**
     * @param number  格式化指定的数字对象。
     * @param pattern 格式化使用的字符串，默认为 0.00
     * @return 格式化之后的浮点数。
     */
    public static String formatDecimalLong(long number, String... pattern) {
        // Under the default pattern a long 7 formats as 7.00.
        synchronized (DECIMAL_FORMAT) {
            if (pattern != null && pattern.length > 0) {
                DECIMAL_FORMAT.applyPattern(pattern[0]);
                final String result = DECIMAL_FORMAT.format(number);
                DECIMAL_FORMAT.applyPattern(DECIMAL_PATTERN);

                return result;
            } else {
                return DECIMAL_FORMAT.format(number);
            }
        }
    }

    /**
     * @param number  格式化指定的数字对象。
     * @param pattern 格式化使用的字符串，默认为 0.00
     * @return 格式化之后的浮点数。
     */
    public static String formatDecimalObject(Object number, String... pattern) {
        synchronized (DECIMAL_FORMAT) {
            if (pattern != null && pattern.length > 0) {
                // The finally restores the default even when format throws, which DecimalFormat
                // does with IllegalArgumentException for an argument that is not a Number.
                try {
                    DECIMAL_FORMAT.applyPattern(pattern[0]);
                    return DECIMAL_FORMAT.format(number);
                } finally {
                    DECIMAL_FORMAT.applyPattern(DECIMAL_PATTERN);
                }
            } else {
                return DECIMAL_FORMAT.format(number);
            }
        }
    }
}
