/*
 * Maps six-digit institution code prefixes to bank display names, then uses those names to choose
 * icon and background drawables, bundled agreement page URLs and agreement titles. Most lookups
 * first call getCodePrefix, then getBankName, then switch on the returned name. Because of that,
 * the name constants, the entries in bankNameByCode and the switch labels must stay identical
 * strings. The class also returns fixed per-bank limit text for debit and credit cards, labels
 * card-type codes, masks card numbers and reads text files from the app's assets.
 */
package com.talvatia.pay.lib.quickpay.bank;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.LmtQueryLocalModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankUtils {

    /**
     * Display names serve both as the values of bankNameByCode and as switch labels below, so
     * renaming one without the other makes a lookup fall through to its default. The short-name
     * variants appear only in getBankBackgroundRes, which receives a name directly instead of a
     * code.
     */
    private static final String CCB_FULL_NAME = "中国建设银行";
    private static final String CCB_SHORT_NAME = "建设银行";
    private static final String BOCOM_NAME = "交通银行";
    private static final String CITIC_NAME = "中信银行";
    private static final String CEB_NAME = "中国光大银行";
    private static final String HXB_NAME = "华夏银行";
    private static final String CMBC_NAME = "中国民生银行";
    private static final String CGB_NAME = "广发银行";
    private static final String CMB_NAME = "招商银行";
    private static final String CIB_NAME = "兴业银行";
    private static final String SPDB_FULL_NAME = "上海浦东发展银行";
    private static final String SPDB_SHORT_NAME = "浦发银行";
    private static final String HENGFENG_NAME = "恒丰银行";
    private static final String SHBANK_NAME = "上海银行";
    private static final String BOB_NAME = "北京银行";
    private static final String PINGAN_NAME = "平安银行";
    private static final String BOHAI_NAME = "渤海银行";
    /**
     * Card-type codes shared by the two limit lists and getCardTypeName.
     */
    private static final String DEBIT_TYPE = "01";
    private static final String CREDIT_TYPE = "02";
    /**
     * Joined with a bare file name in getAgreementUrl; getPaymentUrl returns a literal that points
     * into the same folder.
     */
    private static final String ASSET_BASE_URL = "file:////android_asset/fyquickpay/";

    /**
     * Six-character codes that are compared with the first six characters of an institution code,
     * and each of them is a key in bankNameByCode.
     */
    private static final String POSTAL_CODE = "080100";
    private static final String ICBC_CODE = "080102";
    private static final String ABC_CODE = "080103";
    private static final String BOC_CODE = "080104";
    private static final String CCB_CODE = "080105";
    private static final String BOCOM_CODE = "080301";
    private static final String CITIC_CODE = "080302";
    private static final String CEB_CODE = "080303";
    private static final String HXB_CODE = "080304";
    private static final String CMBC_CODE = "080305";
    private static final String CGB_CODE = "080306";
    private static final String CMB_CODE = "080308";
    private static final String CIB_CODE = "080309";
    private static final String SPDB_CODE = "080310";
    private static final String HENGFENG_CODE = "080315";
    private static final String SHBANK_CODE = "080401";
    private static final String BOB_CODE = "080403";
    private static final String PINGAN_CODE = "080410";
    private static final String BOHAI_CODE = "080317";


    private static final String POSTAL_FULL_NAME = "中国邮政储蓄银行";
    private static final String POSTAL_NAME = "中国邮政";
    private static final String POSTAL_SHORT_NAME = "邮储银行";
    private static final String ICBC_NAME = "中国工商银行";
    private static final String ABC_FULL_NAME = "中国农业银行";
    private static final String ABC_SHORT_NAME = "农业银行";
    private static final String BOC_NAME = "中国银行";
    /**
     * Filled once in the static block with one entry per code constant, and never changed in the
     * code shown; every value is a non-empty full name.
     */
    private static Map<String, String> bankNameByCode;

    static {
        bankNameByCode = new HashMap<>();
        bankNameByCode.put(POSTAL_CODE, POSTAL_FULL_NAME);
        bankNameByCode.put(ICBC_CODE, ICBC_NAME);
        bankNameByCode.put(ABC_CODE, ABC_FULL_NAME);
        bankNameByCode.put(BOC_CODE, BOC_NAME);
        bankNameByCode.put(CCB_CODE, CCB_FULL_NAME);
        bankNameByCode.put(BOCOM_CODE, BOCOM_NAME);
        bankNameByCode.put(CITIC_CODE, CITIC_NAME);
        bankNameByCode.put(CEB_CODE, CEB_NAME);
        bankNameByCode.put(HXB_CODE, HXB_NAME);
        bankNameByCode.put(CMBC_CODE, CMBC_NAME);
        bankNameByCode.put(CGB_CODE, CGB_NAME);
        bankNameByCode.put(CMB_CODE, CMB_NAME);
        bankNameByCode.put(CIB_CODE, CIB_NAME);
        bankNameByCode.put(SPDB_CODE, SPDB_FULL_NAME);
        bankNameByCode.put(HENGFENG_CODE, HENGFENG_NAME);
        bankNameByCode.put(SHBANK_CODE, SHBANK_NAME);
        bankNameByCode.put(BOB_CODE, BOB_NAME);
        bankNameByCode.put(PINGAN_CODE, PINGAN_NAME);
        bankNameByCode.put(BOHAI_CODE, BOHAI_NAME);
    }

    /**
     * 是否为招商银行
     */
    public static boolean isCmbBank(String insCd) {
        // Only the first six characters matter, so "0803081234" gives true. A null argument
        // becomes "null", which never equals CMB_CODE.
        String bankCode = getCodePrefix(insCd);
        if (CMB_CODE.equals(bankCode)) {
            return true;
        }
        return false;
    }


    public static String getBankName(String insCd) {
        // The result is never null: getCodePrefix always returns a string, and the map value is
        // used only when it is present.
        String bankCode = getCodePrefix(insCd);
        String bankName = bankNameByCode.get(bankCode);
        // The map holds no empty values, so this branch runs only when the prefix is not a key.
        if (TextUtils.isEmpty(bankName)) {
            // The unknown prefix itself becomes the name, so callers get the raw code rather than
            // null or an empty string.
            bankName = bankCode;
            // The third digit may be any digit. "081100" misses the map but matches here and gets
            // the same name as POSTAL_CODE. Each pattern must match the whole six-character
            // prefix, so a shorter input never matches and is returned unchanged.
            if (matchesPattern("08\\d100", bankCode)){
                bankName = POSTAL_FULL_NAME;
            }else if (matchesPattern("08\\d302", bankCode)){
                bankName = CITIC_NAME;
            }else if (matchesPattern("08\\d304", bankCode)){
                bankName = HXB_NAME;
            }
        }
        return bankName;
    }


    public static int getBankIconRes(String insCd) {

        // Kept when the name is not one of the listed full names, including the raw-code fallback
        // from getBankName.
        int icon = R.drawable.talvatia_icon_bank_zh;
        String bankName = getBankName(insCd);
        // Only full names are listed because getBankName returns map values or one of the three
        // regex fallbacks, which are also full names; short names could never reach this switch.
        switch (bankName) {
            case CITIC_NAME:
                icon = R.drawable.talvatia_bank_zx;
                break;
            case CMB_NAME:
                icon = R.drawable.talvatia_bank_zs;
                break;
            case BOC_NAME:
                icon = R.drawable.talvatia_bank_zgyh;
                break;
            case ICBC_NAME:
                icon = R.drawable.talvatia_bank_zggsyh;
                break;
            case ABC_FULL_NAME:
                icon = R.drawable.talvatia_bank_zgnyyh;
                break;
            case CCB_FULL_NAME:
                icon = R.drawable.talvatia_bank_zgjsyh;
                break;
            case CEB_NAME:
                icon = R.drawable.talvatia_bank_gd;
                break;
            case BOCOM_NAME:
                icon = R.drawable.talvatia_bank_jt;
                break;
            case CMBC_NAME:
                icon = R.drawable.talvatia_bank_ms;
                break;
            case CGB_NAME:
                icon = R.drawable.talvatia_bank_gf;
                break;
            case HXB_NAME:
                icon = R.drawable.talvatia_bank_hx;
                break;
            case SHBANK_NAME:
                icon = R.drawable.talvatia_bank_sh;
                break;
            case BOB_NAME:
                icon = R.drawable.talvatia_bank_bj;
                break;
            case CIB_NAME:
                icon = R.drawable.talvatia_bank_xy;
                break;
            case SPDB_FULL_NAME:
                icon = R.drawable.talvatia_bank_pf;
                break;
            case HENGFENG_NAME:
                icon = R.drawable.talvatia_bank_hf;
                break;
            case PINGAN_NAME:
                icon = R.drawable.talvatia_bank_pa;
                break;
            case POSTAL_FULL_NAME:
                icon = R.drawable.talvatia_bank_yz;
                break;
            case BOHAI_NAME:
                icon = R.drawable.talvatia_bank_bohai;
                break;
        }
        return icon;
    }


    /**
     * Unlike the other lookups, this takes a name, not a code, so it also accepts the short and
     * alternate spellings. bankName must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    public static int getBankBackgroundRes(String bankName) {
        // The default is the same drawable as the CMB_NAME case, so unknown names and that bank
        // look alike.
        int resId = R.drawable.pic_bg_zhaoshang;
        switch (bankName) {
            case CITIC_NAME:
                resId = R.drawable.pic_bg_zhongxin;
                break;
            case CMB_NAME:
                resId = R.drawable.pic_bg_zhaoshang;
                break;
            case BOC_NAME:
                resId = R.drawable.pic_bg_zhongguo;
                break;
            case CCB_SHORT_NAME:
            case CCB_FULL_NAME:
                resId = R.drawable.pic_bg_jianshe;
                break;
            case CEB_NAME:
                resId = R.drawable.pic_bg_guangda;
                break;
            case BOCOM_NAME:
                resId = R.drawable.pic_bg_jiaotong;
                break;
            case CMBC_NAME:
                resId = R.drawable.pic_bg_minsheng;
                break;
            case CGB_NAME:
                resId = R.drawable.pic_bg_guangfa;
                break;
            case HXB_NAME:
                resId = R.drawable.pic_bg_huaxia;
                break;
            case POSTAL_FULL_NAME:
            case POSTAL_SHORT_NAME:
            case POSTAL_NAME:
                resId = R.drawable.pic_bg_youzheng;
                break;
            case SPDB_SHORT_NAME:
            case SPDB_FULL_NAME:
                resId = R.drawable.pic_bg_pufa;
                break;
            case BOB_NAME:
                resId = R.drawable.pic_bg_beijing;
                break;
            case ABC_SHORT_NAME:
            case ABC_FULL_NAME:
                resId = R.drawable.pic_bg_nongye;
                break;
            case PINGAN_NAME:
                resId = R.drawable.pic_bg_pingan;
                break;
            case CIB_NAME:
                resId = R.drawable.pic_bg_xingye;
                break;
            case ICBC_NAME:
                resId = R.drawable.pic_bg_gongshang;
                break;
        }
        return resId;

    }

    private static boolean matchesPattern(String regex, String bankCode) {
        // The pattern is compiled anew on every call; matches() requires the whole input to fit,
        // not just a part of it.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(bankCode);
        return matcher.matches();
    }

    public static String getCodePrefix(String insCd) {
        // Concatenation turns null into the four-character string "null". Inputs longer than six
        // characters keep their first six, so "0803080000" gives "080308", and shorter ones come
        // back unchanged.
        String bankCode = "" + insCd;
        if (bankCode.length() > 6) {
            bankCode = bankCode.substring(0, 6);
        }
        return bankCode;
    }


    /**
     * Builds a new list on each call, in a fixed order, with one entry per bank code. The third
     * argument is display text, not a number, and some entries hold an empty string there.
     */
    public static List<LmtQueryLocalModel> getDebitLimits() {
        List<LmtQueryLocalModel> models = new ArrayList<>();
        models.add(new LmtQueryLocalModel(ICBC_CODE, BankUtils.ICBC_NAME, "1万/笔，5万/日，10万/月", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(ABC_CODE, BankUtils.ABC_FULL_NAME, "", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(BOC_CODE, BankUtils.BOC_NAME, "1万/笔，1万/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(CCB_CODE, BankUtils.CCB_FULL_NAME, "1万/笔，1万/日，5万/月", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(POSTAL_CODE, BankUtils.POSTAL_FULL_NAME, "5000/笔，5000/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(PINGAN_CODE, BankUtils.PINGAN_NAME, "5000/笔，5000/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(CEB_CODE, BankUtils.CEB_NAME, "5000/笔，5000/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(CGB_CODE, BankUtils.CGB_NAME, "1万/笔，1万/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(CITIC_CODE, BankUtils.CITIC_NAME, "1万/笔，1万/日，2万/月", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(CIB_CODE, BankUtils.CIB_NAME, "5000/笔，5000/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(HXB_CODE, BankUtils.HXB_NAME, "1万/笔，1万/日", DEBIT_TYPE));
        // The literal equals CMB_NAME, so name-based lookups treat this entry the same as the
        // others.
        models.add(new LmtQueryLocalModel(CMB_CODE, "招商银行", "5000/笔，5000/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(SPDB_CODE, BankUtils.SPDB_FULL_NAME, "2万/笔，2万/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(BOCOM_CODE, BankUtils.BOCOM_NAME, "", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(SHBANK_CODE, BankUtils.SHBANK_NAME, "5万/笔，5万/日，100万/月", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(CMBC_CODE, BankUtils.CMBC_NAME, "2万/笔，2万/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(BOB_CODE, BankUtils.BOB_NAME, "5000/笔，5000/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(HENGFENG_CODE, BankUtils.HENGFENG_NAME, "2万/笔，2万/日", DEBIT_TYPE));
        models.add(new LmtQueryLocalModel(BOHAI_CODE, BankUtils.BOHAI_NAME, "5万/笔，5万/日，100万/月", DEBIT_TYPE));
        return models;
    }

    /**
     * Null or empty input gives "", and codes "01" to "05" get a label. Any other code is returned
     * as it was given, so "09" comes back as "09".
     */
    public static String getCardTypeName(String tp) {
        if (TextUtils.isEmpty(tp)) {
            return "";
        }
        String name = tp;
        if (DEBIT_TYPE.equals(tp)) {
            name = "借记卡";
        } else if (CREDIT_TYPE.equals(tp)) {
            name = "信用卡";
        } else if ("03".equals(tp)) {
            name = "准贷记卡";
        } else if ("04".equals(tp)) {
            name = "预付卡";
        } else if ("05".equals(tp)) {
            name = "非法卡号";
        }
        return name;
    }


    /**
     * Same banks and order as getDebitLimits, tagged with CREDIT_TYPE. Several banks have an empty
     * limit string here even though their debit entry has text, and the other way round.
     */
    public static List<LmtQueryLocalModel> getCreditLimits() {
        List<LmtQueryLocalModel> models = new ArrayList<>();
        models.add(new LmtQueryLocalModel(ICBC_CODE, BankUtils.ICBC_NAME, "3000/笔，2万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(ABC_CODE, BankUtils.ABC_FULL_NAME, "", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(BOC_CODE, BankUtils.BOC_NAME, "3000/笔，1万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(CCB_CODE, BankUtils.CCB_FULL_NAME, "3000/笔，1万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(POSTAL_CODE, BankUtils.POSTAL_FULL_NAME, "", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(PINGAN_CODE, BankUtils.PINGAN_NAME, "3000/笔，1万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(CEB_CODE, BankUtils.CEB_NAME, "3000/笔，5000/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(CGB_CODE, BankUtils.CGB_NAME, "3000/笔，1万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(CITIC_CODE, BankUtils.CITIC_NAME, "3000/笔，2万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(CIB_CODE, BankUtils.CIB_NAME, "3000/笔，5000/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(HXB_CODE, BankUtils.HXB_NAME, "3000/笔，1万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(CMB_CODE, "招商银行", "3000/笔，1万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(SPDB_CODE, BankUtils.SPDB_FULL_NAME, "3000/笔，2万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(BOCOM_CODE, BankUtils.BOCOM_NAME, "3000/笔，2万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(SHBANK_CODE, BankUtils.SHBANK_NAME, "3000/笔，2万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(CMBC_CODE, BankUtils.CMBC_NAME, "3000/笔，2万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(BOB_CODE, BankUtils.BOB_NAME, "3000/笔，2万/日，2万/月", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(HENGFENG_CODE, BankUtils.HENGFENG_NAME, "", CREDIT_TYPE));
        models.add(new LmtQueryLocalModel(BOHAI_CODE, BankUtils.BOHAI_NAME, "", CREDIT_TYPE));
        return models;
    }

    /**
     * 保留前 start 位和后 last 位，中间用****代替
     */
    public static String maskCardNo(int start, int last, String cardNo) {
        // Keeps the first start and last last characters of the trimmed number and puts exactly
        // four asterisks between them, whatever the length of the hidden part. For example start
        // 4, last 4 on "1234567890123456" gives "1234****3456".
        String prefix, postfix, cardNumber;

        // trim removes only leading and trailing whitespace, so spaces inside the number count as
        // characters. A null cardNo throws, and if start or last is negative or larger than the
        // trimmed length, substring throws StringIndexOutOfBoundsException.
        cardNumber = cardNo.trim();
        prefix = cardNumber.substring(0, start);
        postfix = cardNumber.substring(cardNumber.length() - last);
        // If start + last is more than the length, the kept parts overlap and repeat characters
        // instead of failing.
        cardNumber = prefix + "****" + postfix;
        return cardNumber;
    }

    public static String getAgreementUrl(String insCd, boolean showFull) {
        // Resolves the code to a name first, so the regex fallbacks in getBankName can also map
        // prefixes such as "081302" to a page here.
        String name = getBankName(insCd);
        Log.d("BankUtils", "insCd:" + insCd + ",name:" + name);
        // An empty string is returned for any bank without a case. The ten banks listed here are
        // the same ten that get a title in getAgreementTitle, so both switches need to change
        // together.
        String url = "";
        switch (name) {
            case CCB_FULL_NAME:
                url = ASSET_BASE_URL + "cbc_agreement.html";
                break;
            case BOCOM_NAME:
                url = ASSET_BASE_URL + "jiaotongbank_agreement.html";
                break;
            case CITIC_NAME:
                url = ASSET_BASE_URL + "citic_credit_agreement.html";
                break;
            case CMBC_NAME:
                url = ASSET_BASE_URL + "minsheng_agreement.html";
                break;
            case POSTAL_FULL_NAME:
                url = ASSET_BASE_URL + "postal_agreement.html";
                break;
            case SPDB_FULL_NAME:
                url = ASSET_BASE_URL + "pdfzbank_agreement.html";
                break;
            case BOC_NAME:
                url = ASSET_BASE_URL + "boc_agreement.html";
                break;
            case ICBC_NAME:
                url = ASSET_BASE_URL + "icbc_agreement.html";
                break;
            case HXB_NAME:
                url = ASSET_BASE_URL + "huaxia_agreement.html";
                break;
            case CMB_NAME:
                url = ASSET_BASE_URL + "cmb_agreement.html";
                break;
        }
        return url;
    }

    /**
     * 获取协议标题
     */
    public static String getAgreementTitle(String insCd, boolean showFull, String cardTypeName) {
        // Gives a non-empty title for exactly the banks that have a URL in getAgreementUrl, and ""
        // for all others.
        String name = getBankName(insCd);
        String title = "";
        switch (name) {
            case CCB_FULL_NAME:
            case CITIC_NAME:
            case BOC_NAME:
            case ICBC_NAME:
            case CMB_NAME:
                // These five banks share one template with the caller's card-type label inside it.
                // For example "借记卡" gives "《借记卡快捷支付业务线上服务协议》", and an empty label leaves just the
                // fixed text.
                title = "《" + cardTypeName + "快捷支付业务线上服务协议》";
                break;
            case BOCOM_NAME:
                title = "《交通银行借记卡快捷支付服务协议》";
                break;
            case CMBC_NAME:
                title = "《中国民生银行借记卡快捷支付业务用户协议》";
                break;
            case POSTAL_FULL_NAME:
                title = "《中国邮政储蓄银行借记卡快捷支付业务线上服务协议》";
                break;
            case SPDB_FULL_NAME:
                title = "《上海浦东发展银行个人网上快捷支付业务客户服务协议》";
                break;
            case HXB_NAME:
                title = "《华夏银行快捷支付服务协议》";
                break;
        }
        return title;
    }


    /**
     * 读取assets中的文本文件，各行直接拼接
     *
     * @param fileName 文件名
     */
    public static String readAssetText(Context context, String fileName) {
        // The context is used only to reach the asset manager; fileName is a path relative to the
        // assets root.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getResources().getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                // readLine strips line breaks and nothing is appended between lines, so a file
                // split over several lines comes back as one joined line. The reader is closed on
                // every path. The file is decoded with the platform default charset.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";

        }
        return stringBuilder.toString();
    }

    /**
     * Fixed page in the same asset folder as ASSET_BASE_URL; it does not depend on the bank.
     */
    public static String getPaymentUrl() {
        return "file:////android_asset/fyquickpay/payment.html";
    }

    /**
     * Fixed page in a separate asset folder from the quick-pay pages.
     */
    public static String getInstallAgreementUrl() {
        return "file:////android_asset/fyinstallpay/fy_install_agreement.html";
    }
}
