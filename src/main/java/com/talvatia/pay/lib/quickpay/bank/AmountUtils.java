/*
 * Static helpers that turn loosely typed amount values into numbers or text, converting between
 * whole-fen and yuan units by a factor of 100, with blank input read as zero.
 */
package com.talvatia.pay.lib.quickpay.bank;

import java.math.BigDecimal;

public class AmountUtils {

    public static final int ROUND_MODE = BigDecimal.ROUND_HALF_UP;
    public static final int DEFAULT_ROUND_MODE = BigDecimal.ROUND_HALF_UP;
    public static final int MAX_DISPLAY_DIGITS = 6;

    /**
     * Null, empty or whitespace-only input becomes "0", so the parsers below never receive an
     * empty string.
     */
    public static String trimOrDefault(String value) {
        if (value == null || value.length() < 1){
            return "0";
        }
        value = value.trim();
        if (value.length() < 1){
            return "0";
        }
        return value;
    }

    /**
     * Scales by 100 and keeps the input's scale: "12.5" gives 1250.0.
     */
    public static BigDecimal toFenDecimal(String value) {
        value = trimOrDefault(value);
        return new BigDecimal(value).multiply(BigDecimal.valueOf(100));
    }

    public static BigDecimal applyRate(BigDecimal amount, BigDecimal percent) {
        // The rate is rounded half-up to two places before multiplying: percent 12.5 gives 0.13,
        // so an amount of 1000 yields 130.
        BigDecimal rate = percent.divide(BigDecimal.valueOf(100), 2, DEFAULT_ROUND_MODE);
        BigDecimal result = amount.multiply(rate);
        // Math.round on the double value turns the product into a whole number.
        return BigDecimal.valueOf(Math.round(result.doubleValue()));
    }

    public static BigDecimal toDecimal(String value) {
        value = trimOrDefault(value);
        return new BigDecimal(value);
    }


    public static double toYuan(Object data) {
        // Divides by 100 at two decimals, rounding half-up: 12345 becomes 123.45.
        return MoneyFactory.of(data).divide(100, 2).toDouble();
    }

    public static String formatYuan(Object data) {
        return MoneyFactory.formatDecimal(toYuan(data), 2, true);
    }

    public static long toFen(Object data) {
        // longValue drops any fraction left after scaling: 1.234 gives 123.
        return MoneyFactory.of(data).multiply(100).toLong();
    }

    /**
     * No scaling happens here. The whole-number part is zero-padded to twelve digits with any sign
     * placed in front, so -5 gives "-000000000005". Longer values are left unpadded because the
     * loop does not run.
     */
    public static String toPaddedFen(Object data) {
        long fenValue = MoneyFactory.of(data).toLong();
        boolean positive = true;
        if (fenValue < 0) {
            positive = false;
        }
        String digits = Math.abs(fenValue) + "";
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 12 - digits.length(); i++) {
            result.append("0");
        }
        result.append(digits);
        return positive ? result.toString() : "-" + result.toString();
    }

}
