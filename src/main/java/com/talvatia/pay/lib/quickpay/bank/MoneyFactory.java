package com.talvatia.pay.lib.quickpay.bank;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyFactory {

    public static MoneyValue of(Object data) {
        return new MoneyValue(data);
    }

    /**
     * Builds the pattern "0." followed by precision zeros or hashes. Precision 2 with padding
     * gives "0.00", which formats 3.5 as "3.50"; without padding, "0.##" gives "3.5".
     */
    public static String formatDecimal(double data, int precision, boolean padding) {
        StringBuffer pattern = new StringBuffer();
        pattern.append("0.");
        for (int i = 0; i < precision; i++) {
            if (padding) {
                pattern.append("0");
            } else {
                pattern.append("#");
            }
        }
        return new DecimalFormat(pattern.toString()).format(data);
    }

    public static class MoneyValue {
        BigDecimal value;

        public MoneyValue(Object data) {
            // The argument is parsed from its string form, so a non-numeric value throws
            // NumberFormatException.
            value = new BigDecimal(defaultIfEmpty(data) + "");
        }

        public MoneyValue add(Object data) {
            value = value.add(new BigDecimal(defaultIfEmpty(data) + ""));
            return this;
        }

        public MoneyValue subtract(Object data) {
            value = value.subtract(new BigDecimal(defaultIfEmpty(data) + ""));
            return this;
        }

        public MoneyValue divide(Object data, int scale) {
            // Rounds half-up to the given scale; a zero divisor throws ArithmeticException.
            value = value.divide(new BigDecimal(defaultIfEmpty(data) + ""), scale,
                    BigDecimal.ROUND_HALF_UP);
            return this;
        }

        public MoneyValue multiply(Object data) {
            value = value.multiply(new BigDecimal(defaultIfEmpty(data) + ""));
            return this;
        }

        private Object defaultIfEmpty(Object data) {
            // Null, and anything whose string form is empty, count as zero.
            if (data == null || "".equals(data + "")) {
                return "0";
            }
            return data;
        }

        public double toDouble() {
            return value.doubleValue();
        }

        public int toInt() {
            // The fraction is dropped, not rounded.
            return value.intValue();
        }

        public long toLong() {
            return value.longValue();
        }

        public String toPlainString() {
            return value.toPlainString();
        }
    }

}
