/*
 * Holds static settings that choose a server base URL and an encoded configuration string from the
 * payment environment reported by the FUPayManager singleton. Each getter reads the environment at
 * call time, so a change in the manager affects later calls, and the getters cache nothing.
 */
package com.talvatia.pay;

import android.os.Build;

import com.talvatia.pay.sdk.FUPayManager;

public final class AppConfig {
    public static final String miniProgramId = "YOUR_MINI_PROGRAM_ID";
    private static final String prodBaseUrl = "https://api.payment.example/";
    private static final String uatBaseUrl = "https://api-uat.payment.example/";
    private static final String testBaseUrl = "https://api-test.payment.example/";
    /**
     * Read from Build once, when the class is loaded, not on each access.
     */
    public static String deviceSerial = Build.SERIAL;
    public static String cachedSerial = null;


    /**
     * If getCurPayType returns null, this enum switch throws NullPointerException before the
     * default branch is reached.
     */
    public static String getApiBaseUrl() {
        // 当前支付类型不影响基础URL
        switch (FUPayManager.getInstance().getCurPayType()) {
            default:
                return getBaseUrlForEnv();
        }
    }

    /**
     * 根据环境类型获取对应的基础URL
     */
    public static String getBaseUrlForEnv() {
        // Environment types other than PRO, UAT and DEV give an empty base URL rather than an
        // exception.
        switch (FUPayManager.getInstance().getPayEnvType()) {
            case PRO:
                return prodBaseUrl;
            case UAT:
                return uatBaseUrl;
            case DEV:
                return testBaseUrl;
            default:
                return "";
        }
    }

    public static String getEncryptedConfig() {
        // Picks an opaque value per environment, in the same way as the base URL; unknown types
        // give an empty string.
        switch (FUPayManager.getInstance().getPayEnvType()) {
            case PRO:
                return "c288K66vWKguKImNLBB9Hc2OADMmKBEUdZuLX6r6OtvHkrCYrXyu3TyPLgANRYdnnl3957UfyKSLbaY3Tj0L+M0O5d/scaMRdvQ3zWDbhle/H8pwshVppYTOBNPSfL7BqV1MQYhvdrXV7qtfnGiWk/PtUvWMT95M+MqXTS3eUeo=";
            case UAT:
                return "c288K66vWKguKImNLBB9Hc2OADMmKBEUdZuLX6r6OtvHkrCYrXyu3TyPLgANRYdnnl3957UfyKSLbaY3Tj0L+M0O5d/scaMRdvQ3zWDbhle/H8pwshVppYTOBNPSfL7BqV1MQYhvdrXV7qtfnGiWk/PtUvWMT95M+MqXTS3eUeo=";
            case DEV:
                return "MqkgoHFL5/eE4Pv5dsUDOrH1E8XL17fFBibZKMIE6lfyyaeo1U3XlOspMtfcBCJQ1Ckdqv0DCgmWxu/KMTRbOhILi9XwMayCQRmYMC4e7kRYQGWCobD5yjwr3ClzNTZGdz1TupuUr/K6pjzOjNRmCoN3eyOc1iVw088VK9QhS8U=";
            default:
                return "";
        }
    }
}
