/*
 * Holds shared constants for the mini TSM client: version tags, small integer type and result
 * codes, and the Bundle and JSON key names that the request and result classes read and write. The
 * key strings equal the literals used elsewhere, such as "interfaceId", "errorCode" and
 * "errorDesc" in ResultHandler.
 */
package com.unionpay.tsmservice.mi.mini.constants;

public class MiniConstants {

    public static final String interfaceIdParam = "interfaceId";
    public static final String versionTag02 = "01.00.02";
    public static final String versionTag19 = "01.00.19";
    public static final String versionTag31 = "01.00.31";
    public static final String versionTag35 = "01.00.35";
    public static final int valueThirtySix = 36;
    public static final int typeZero = 0;
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;
    public static final int typeFour = 4;
    public static final int resultOk = 0;
    public static final int resultNegOne = -1;
    public static final int resultNegTwo = -2;
    /**
     * RequestTask returns this code in three cases: the builder is unavailable, the result handler
     * is null, or building the payload or parameters throws.
     */
    public static final int resultInvalidRequest = -3;
    public static final int resultNegFour = -4;
    public static final int resultNegFive = -5;
    public static final int resultNegSix = -6;
    public static final int resultNegSeven = -7;
    public static final int resultNegEight = -8;
    /**
     * resultUnknown has the same value as resultNegOne, so a returned -1 cannot tell the two
     * apart.
     */
    public static final int resultUnknown = -1;
    /**
     * The char literal widens to the int 4001, the same number RequestTask uses as its interface
     * id.
     */
    public static final int resultFailed4001 = '\u0FA1';
    public static final String resultKey = "result";
    public static final String errorCodeKey = "errorCode";
    public static final String errorDescKey = "errorDesc";
    public static final String interfaceIdKey = "interfaceId";
    public static final String hostPackageNameKey = "hostPackageName";
    public static final String srcPackageNameKey = "srcPackageName";
    public static final String callbackKey = "callback";
    public static final String packageNameKey = "packageName";
    public static final String jarVersionCodeKey = "jarVersionCode";
    public static final String vendorPayNameKey = "vendorPayName";
    public static final String vendorPayAliasTypeKey = "vendorPayAliasType";
    public static final String vendorPayStatusKey = "vendorPayStatus";
    public static final String vendorPayStatusForBankAppKey = "vendorPayStatusForBankApp";
    public static final String cardNumberKey = "cardNumber";
    public static final String cardNumberFromVendorKey = "cardNumberFromVendor";

    /**
     * The private constructor keeps the class from being instantiated, since it only holds static
     * fields.
     */
    private MiniConstants() {
    }


}
