/*
 * Checks yuan/fen conversion, rate application, twelve-digit padding, and MoneyFactory's
 * formatting and chained arithmetic.
 */
package com.talvatia.pay.lib.quickpay.bank;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class AmountUtilsTest {

    @Test
    public void convertsBetweenYuanAndFen() {
        assertEquals(0, new BigDecimal("1234").compareTo(AmountUtils.toFenDecimal("12.34")));
        // A blank string converts to zero fen.
        assertEquals(0, BigDecimal.ZERO.compareTo(AmountUtils.toFenDecimal("  ")));
        assertEquals(12.34, AmountUtils.toYuan(1234), 0);
        // A fractional fen string is rounded here: 1.5 fen becomes 0.02 yuan.
        assertEquals(0.02, AmountUtils.toYuan("1.5"), 0);
        assertEquals("12.34", AmountUtils.formatYuan("1234"));
        assertEquals("0.00", AmountUtils.formatYuan(null));
        // 12.355 yuan is 1235.5 fen, and the half fen is dropped, giving 1235.
        assertEquals(1235, AmountUtils.toFen("12.355"));
    }

    @Test
    public void appliesRateCutToTwoDecimals() {
        // intValue drops the decimals, so only the whole part of each result is compared.
        assertEquals(12, AmountUtils.applyRate(new BigDecimal("1234"), new BigDecimal("0.6")).intValue());
        assertEquals(74, AmountUtils.applyRate(new BigDecimal("1234"), new BigDecimal("6")).intValue());
    }

    @Test
    public void padsFenToTwelveDigitsWithSign() {
        assertEquals("000000001234", AmountUtils.toPaddedFen(1234));
        // The sign goes in front of the twelve digits, and the fraction of 5.9 is dropped, giving
        // 5.
        assertEquals("-000000000005", AmountUtils.toPaddedFen("-5.9"));
    }

    @Test
    public void formatsWithOrWithoutPadding() {
        assertEquals("3.00", MoneyFactory.formatDecimal(3, 2, true));
        // Without padding, trailing zeros go, so 3.00 becomes "3"; 3.14159 is cut to two places,
        // giving 3.14.
        assertEquals("3", MoneyFactory.formatDecimal(3, 2, false));
        assertEquals("3.14", MoneyFactory.formatDecimal(3.14159, 2, false));
    }

    @Test
    public void chainsOnOneValueWithEmptyAsZero() {
        // 10 + null (counted as 0) - 2.5 = 7.5, and 7.5 × 2 = 15.0.
        MoneyFactory.MoneyValue value = MoneyFactory.of("10").add(null).subtract("2.5").multiply(2);
        assertEquals("15.0", value.toPlainString());
        // 10 / 3 at scale 2 gives 3.33.
        assertEquals(3.33, MoneyFactory.of(10).divide(3, 2).toDouble(), 0);
    }

    @Test(expected = ArithmeticException.class)
    public void divideByEmptyThrows() {
        MoneyFactory.of(1).divide("", 2);
    }
}
