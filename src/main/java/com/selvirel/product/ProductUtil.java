/*
 * Maps one hard-coded package name to per-channel settings such as app IDs, tags, keys and feature
 * flags. The table-driven getters hash the string literal, turn a known hash into an index for
 * their own table, then switch on that index to pick the value. Index numbering differs from table
 * to table: the same hash gives 62 for the Bugly ID, 25 for the login tag and 56 for the Qruntime
 * name, so one package's row must be located in each table separately. A hash with no case leaves
 * the index at -1, which ends in an empty string, a fallback value or a NullPointerException
 * depending on the method, while the remaining methods return a constant whatever the package. The
 * class has no fields, so the methods share no state and can be called in any order.
 */
package com.selvirel.product;

import android.text.TextUtils;

/**
 * 批量添加渠道包修改点
 */
public class ProductUtil {

    /**
     * Resolves the app ID in two steps, hash to index and then index to string. The first switch
     * has default as its only label, so index is -1 on every call and the method returns the empty
     * string. Callers therefore get "" instead of an exception.
     */
    public static String getAppId() {
        // Left unassigned here on purpose: every branch of the following switch assigns it, which
        // Java's definite-assignment rule requires before the second switch can read it.
        int index;
        // 按包名选取渠道序号
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            default:
                index = -1;
                break;
        }
        // With index fixed at -1 this switch goes straight to default. A miss is silent in this
        // method, unlike getBuglyAppId, which throws.
        switch (index) {
            case 0:
                return "YOUR_APP_ID_0";
            case 1:
                return "YOUR_APP_ID_1";
            case 2:
                return "YOUR_APP_ID_2";
            case 3:
                return "YOUR_APP_ID_3";
            case 4:
                return "YOUR_APP_ID_4";
            case 5:
                return "YOUR_APP_ID_5";
            case 6:
                return "YOUR_APP_ID_6";
            case 7:
                return "YOUR_APP_ID_7";
            case 8:
                return "YOUR_APP_ID_8";
            case 9:
                return "YOUR_APP_ID_9";
            case 10:
                return "YOUR_APP_ID_10";
            default:
                return "";
        }
    }

    /**
     * Returns the Bugly app ID from a table with case labels 0 to 62. The literal is a
     * compile-time constant, so its hash, and with it the index, is fixed for the build. A hash of
     * -552580533 gives index 62, and case 62 returns YOUR_BUGLY_APP_ID_62.
     */
    public static String getBuglyAppId() {
        int index;
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            // This is the only hash the method maps. Its index 62 belongs to this table alone, not
            // to a channel number shared with other getters: the same hash becomes 25 in
            // getLoginAppTag and 23 in getSignatureHash.
            case -552580533:
                index = 62;
                break;
            default:
                index = -1;
                break;
        }
        // A new row needs both a hash case above that sets its index and a matching case here.
        // With only one of the two, the lookup falls to default and throws.
        switch (index) {
            case 0:
                return "YOUR_BUGLY_APP_ID_0";
            case 1:
                return "YOUR_BUGLY_APP_ID_1";
            case 2:
                return "YOUR_BUGLY_APP_ID_2";
            case 3:
                return "YOUR_BUGLY_APP_ID_3";
            case 4:
                return "YOUR_BUGLY_APP_ID_4";
            case 5:
                return "YOUR_BUGLY_APP_ID_5";
            case 6:
                return "YOUR_BUGLY_APP_ID_6";
            case 7:
                return "YOUR_BUGLY_APP_ID_7";
            case 8:
                return "YOUR_BUGLY_APP_ID_8";
            case 9:
                return "YOUR_BUGLY_APP_ID_9";
            case 10:
                return "YOUR_BUGLY_APP_ID_10";
            case 11:
                return "YOUR_BUGLY_APP_ID_11";
            case 12:
                return "YOUR_BUGLY_APP_ID_12";
            case 13:
                return "YOUR_BUGLY_APP_ID_13";
            case 14:
                return "YOUR_BUGLY_APP_ID_14";
            case 15:
                return "YOUR_BUGLY_APP_ID_15";
            case 16:
                return "YOUR_BUGLY_APP_ID_16";
            case 17:
                return "YOUR_BUGLY_APP_ID_17";
            case 18:
                return "YOUR_BUGLY_APP_ID_18";
            case 19:
                return "YOUR_BUGLY_APP_ID_19";
            case 20:
                return "YOUR_BUGLY_APP_ID_20";
            case 21:
            case 22:
                return "YOUR_BUGLY_APP_ID_21";
            case 23:
                return "YOUR_BUGLY_APP_ID_23";
            case 24:
                return "YOUR_BUGLY_APP_ID_24";
            case 25:
                return "YOUR_BUGLY_APP_ID_25";
            case 26:
                return "YOUR_BUGLY_APP_ID_26";
            case 27:
                return "YOUR_BUGLY_APP_ID_27";
            case 28:
                return "YOUR_BUGLY_APP_ID_28";
            case 29:
                return "YOUR_BUGLY_APP_ID_29";
            case 30:
                return "YOUR_BUGLY_APP_ID_30";
            case 31:
                return "YOUR_BUGLY_APP_ID_31";
            case 32:
                return "YOUR_BUGLY_APP_ID_32";
            case 33:
                return "YOUR_BUGLY_APP_ID_33";
            case 34:
                return "YOUR_BUGLY_APP_ID_34";
            case 35:
                return "YOUR_BUGLY_APP_ID_35";
            case 36:
                return "YOUR_BUGLY_APP_ID_36";
            case 37:
                return "YOUR_BUGLY_APP_ID_35";
            case 38:
                return "YOUR_BUGLY_APP_ID_38";
            case 39:
                return "YOUR_BUGLY_APP_ID_39";
            case 40:
                return "YOUR_BUGLY_APP_ID_40";
            case 41:
                return "YOUR_BUGLY_APP_ID_41";
            case 42:
                return "YOUR_BUGLY_APP_ID_42";
            case 43:
                return "YOUR_BUGLY_APP_ID_43";
            case 44:
                return "YOUR_BUGLY_APP_ID_44";
            case 45:
                return "YOUR_BUGLY_APP_ID_45";
            case 46:
                return "YOUR_BUGLY_APP_ID_46";
            case 47:
                return "YOUR_BUGLY_APP_ID_47";
            case 48:
                return "YOUR_BUGLY_APP_ID_48";
            case 49:
                return "YOUR_BUGLY_APP_ID_49";
            case 50:
                return "YOUR_BUGLY_APP_ID_50";
            case 51:
                return "YOUR_BUGLY_APP_ID_51";
            case 52:
                return "YOUR_BUGLY_APP_ID_52";
            case 53:
                return "YOUR_BUGLY_APP_ID_53";
            case 54:
                return "YOUR_BUGLY_APP_ID_54";
            case 55:
                return "YOUR_BUGLY_APP_ID_55";
            case 56:
                return "YOUR_BUGLY_APP_ID_56";
            case 57:
                return "YOUR_BUGLY_APP_ID_57";
            case 58:
                return "YOUR_BUGLY_APP_ID_58";
            case 59:
                return "YOUR_BUGLY_APP_ID_59";
            case 60:
                return "YOUR_BUGLY_APP_ID_60";
            case 61:
                return "YOUR_BUGLY_APP_ID_61";
            case 62:
                return "YOUR_BUGLY_APP_ID_62";
            default:
                // Any hash without a case leaves index at -1 and lands here. A package without a
                // Bugly row therefore fails on its first call rather than receiving an empty ID.
                throw new NullPointerException("getBuglyAppId--no value match");
        }
    }

    /**
     * Picks one of three secondary app IDs. Indices 40 and 41 have their own values, and every
     * other index gets YOUR_SECONDARY_APP_ID_0, whether it is 0 to 39, unmapped (-1) or beyond the
     * table. This method never throws.
     */
    public static String getSecondaryAppId() {
        int index;
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            case -552580533:
                // 62 lies past the last case (41), so for this hash the call resolves through
                // default and returns the same string as cases 0 to 39.
                index = 62;
                break;
            default:
                index = -1;
                break;
        }
        // Cases 0 to 39 stack onto one return whose value equals the default's, so only indices 40
        // and 41 change the result.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                return "YOUR_SECONDARY_APP_ID_0";
            case 40:
                return "YOUR_SECONDARY_APP_ID_1";
            case 41:
                return "YOUR_SECONDARY_APP_ID_2";
            default:
                return "YOUR_SECONDARY_APP_ID_0";
        }
    }

    /**
     * Follows the same index map and the same 40/41 split as getSecondaryAppId. An ID and a key
     * for one package come from matching rows only while both tables keep this layout, so a change
     * to one table has to be repeated in the other.
     */
    public static String getSecondaryAppKey() {
        int index;
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            case -552580533:
                index = 62;
                break;
            default:
                index = -1;
                break;
        }
        // Index 62 from the hash above has no case, so this call returns the default key.
        // getSecondaryAppId takes the same path for this package.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                return "YOUR_SECONDARY_APP_KEY_0";
            case 40:
                return "YOUR_SECONDARY_APP_KEY_1";
            case 41:
                return "YOUR_SECONDARY_APP_KEY_2";
            default:
                return "YOUR_SECONDARY_APP_KEY_0";
        }
    }

    /**
     * The switch on the literal has default as its only label, so the merchant ID is the same
     * string for every build. A per-package value would need a string case placed above default.
     */
    public static String getMerchantId() {
        switch ("com.yx.hanhan.lqhb") {
            default:
                return "YOUR_MERCHANT_ID";
        }
    }

    /**
     * Like getMerchantId, this returns one constant string regardless of package, because default
     * is the switch's only label.
     */
    public static String getSecretKey() {
        switch ("com.yx.hanhan.lqhb") {
            default:
                return "YOUR_SECRET_KEY";
        }
    }

    /**
     * Returns the login tag from a table indexed 0 to 25. The hash -552580533 maps to 25, the last
     * entry, giving "ltlqhb". An unmapped hash returns the empty string, so callers must handle ""
     * rather than an exception.
     */
    public static String getLoginAppTag() {
        int index;
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            case -552580533:
                index = 25;
                break;
            default:
                index = -1;
                break;
        }
        // This table's numbering is its own. ltdidijsb sits at 5 here but at 34 in getInnoCid, so
        // rows cannot be copied between tables by index.
        switch (index) {
            case 0:
                return "ltbbxllq";
            case 1:
                return "ltlkjsb";
            case 2:
                return "ltkkjsb";
            case 3:
                return "ltmiaomiaojsb";
            case 4:
                return "ltmingmingjsb";
            case 5:
                return "ltdidijsb";
            case 6:
                return "ltxkjsb";
            case 7:
                return "ltkanduoduo";
            case 8:
                return "ltdiankan";
            case 9:
                return "lthuihuijsb";
            case 10:
                return "lttangtangjsb";
            case 11:
                return "ltpengpengjsb";
            case 12:
                return "ltfengfengjsb";
            case 13:
                return "ltleileijsb";
            case 14:
                return "ltximei";
            case 15:
                return "ltyaoyao";
            case 16:
                return "ltdidijsb1";
            case 17:
                return "ltdidijsb2";
            case 18:
                return "ltlkjsb1";
            case 19:
                return "ltlkjsb2";
            case 20:
                return "ltmiaomiaojsb1";
            case 21:
                return "ltkkjsb1";
            case 22:
                return "ltmiaomiaojsb2";
            case 23:
                return "ltkkjsb2";
            case 24:
                return "ltkanduoduo1";
            case 25:
                return "ltlqhb";
            default:
                return "";
        }
    }

    /**
     * Returns one of 24 signature-hash strings, indexed 0 to 23. The hash -552580533 maps to 23,
     * giving YOUR_SIGNATURE_HASH_23. Like getLoginAppTag and unlike getBuglyAppId, an unmapped
     * package returns the empty string instead of throwing.
     */
    public static String getSignatureHash() {
        int index;
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            case -552580533:
                index = 23;
                break;
            default:
                index = -1;
                break;
        }
        // Each index from 0 to 23 has its own distinct string, and no two cases share a return
        // here.
        switch (index) {
            case 0:
                return "YOUR_SIGNATURE_HASH_0";
            case 1:
                return "YOUR_SIGNATURE_HASH_1";
            case 2:
                return "YOUR_SIGNATURE_HASH_2";
            case 3:
                return "YOUR_SIGNATURE_HASH_3";
            case 4:
                return "YOUR_SIGNATURE_HASH_4";
            case 5:
                return "YOUR_SIGNATURE_HASH_5";
            case 6:
                return "YOUR_SIGNATURE_HASH_6";
            case 7:
                return "YOUR_SIGNATURE_HASH_7";
            case 8:
                return "YOUR_SIGNATURE_HASH_8";
            case 9:
                return "YOUR_SIGNATURE_HASH_9";
            case 10:
                return "YOUR_SIGNATURE_HASH_10";
            case 11:
                return "YOUR_SIGNATURE_HASH_11";
            case 12:
                return "YOUR_SIGNATURE_HASH_12";
            case 13:
                return "YOUR_SIGNATURE_HASH_13";
            case 14:
                return "YOUR_SIGNATURE_HASH_14";
            case 15:
                return "YOUR_SIGNATURE_HASH_15";
            case 16:
                return "YOUR_SIGNATURE_HASH_16";
            case 17:
                return "YOUR_SIGNATURE_HASH_17";
            case 18:
                return "YOUR_SIGNATURE_HASH_18";
            case 19:
                return "YOUR_SIGNATURE_HASH_19";
            case 20:
                return "YOUR_SIGNATURE_HASH_20";
            case 21:
                return "YOUR_SIGNATURE_HASH_21";
            case 22:
                return "YOUR_SIGNATURE_HASH_22";
            case 23:
                return "YOUR_SIGNATURE_HASH_23";
            default:
                return "";
        }
    }

    /**
     * Returns a channel ID from a table indexed 0 to 56. Many indices share "kdd": 0 to 10, 12 to
     * 25, 28 to 30, and 38 to 39. Indices 32 to 37 and 40 to 56 return the same strings as
     * getLoginAppTag indices 3 to 8 and 9 to 25. The hash -552580533 maps to 56, giving "ltlqhb".
     */
    public static String getInnoCid() {
        int index;
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            case -552580533:
                index = 56;
                break;
            default:
                index = -1;
                break;
        }
        // Grouped cases fall through to the next return, so inserting a case between two members
        // of a group changes nothing for the others. Moving an index out of a group requires
        // giving it its own return.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return "kdd";
            case 11:
                return "kddkzqlds";
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return "kdd";
            case 26:
                return "kddkkjsb";
            case 27:
                return "kddjjjsb";
            case 28:
            case 29:
            case 30:
                return "kdd";
            case 31:
                return "ltwfxgj";
            case 32:
                return "ltmiaomiaojsb";
            case 33:
                return "ltmingmingjsb";
            case 34:
                return "ltdidijsb";
            case 35:
                return "ltxkjsb";
            case 36:
                return "ltkanduoduo";
            case 37:
                return "ltdiankan";
            case 38:
            case 39:
                return "kdd";
            case 40:
                return "lthuihuijsb";
            case 41:
                return "lttangtangjsb";
            case 42:
                return "ltpengpengjsb";
            case 43:
                return "ltfengfengjsb";
            case 44:
                return "ltleileijsb";
            case 45:
                return "ltximei";
            case 46:
                return "ltyaoyao";
            case 47:
                return "ltdidijsb1";
            case 48:
                return "ltdidijsb2";
            case 49:
                return "ltlkjsb1";
            case 50:
                return "ltlkjsb2";
            case 51:
                return "ltmiaomiaojsb1";
            case 52:
                return "ltkkjsb1";
            case 53:
                return "ltmiaomiaojsb2";
            case 54:
                return "ltkkjsb2";
            case 55:
                return "ltkanduoduo1";
            case 56:
                return "ltlqhb";
            // A miss throws NullPointerException here, whereas getLoginAppTag returns "" for a
            // miss. A package with a login tag but no row in this table fails on this call.
            default:
                throw new NullPointerException("getInnoCid--no value match");
        }
    }

    /**
     * Returns a dotted app name from a table indexed 0 to 56. The prefix varies by range: Qukan
     * for 2 to 5, rddzzt for 38 to 56, and Rddz for the rest. Indices 30 to 32 share "Rddz.rhsp".
     * The hash maps to 56 here, as in getInnoCid, so the result is "rddzzt.ltlqhb".
     */
    public static String getQruntimeAppName() {
        int index;
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            case -552580533:
                index = 56;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return "Rddz.hhjs";
            case 1:
                return "Rddz.rhspjs";
            case 2:
                return "Qukan.qzclean";
            case 3:
                return "Qukan.zzclean";
            case 4:
                return "Qukan.tqsxc";
            case 5:
                return "Qukan.qcweather";
            case 6:
                return "Rddz.bbxllq";
            case 7:
                return "Rddz.kjqlds";
            case 8:
                return "Rddz.hyjsb";
            case 9:
                return "Rddz.swtj";
            case 10:
                return "Rddz.kzqlds";
            case 11:
                return "Rddz.qjql";
            case 12:
                return "Rddz.lzql";
            case 13:
                return "Rddz.jbql";
            case 14:
                return "Rddz.ppllq";
            case 15:
                return "Rddz.ngjsb";
            case 16:
                return "Rddz.wfllzs";
            case 17:
                return "Rddz.lkjsb";
            case 18:
                return "Rddz.qlzdq";
            case 19:
                return "Rddz.zzllq";
            case 20:
                return "Rddz.ktllq";
            case 21:
                return "Rddz.ksllq";
            case 22:
                return "Rddz.jjllq";
            case 23:
                return "Rddz.yyjsb";
            case 24:
                return "Rddz.ddjsb";
            case 25:
                return "Rddz.kkjsb";
            case 26:
                return "Rddz.jjjsb";
            case 27:
                return "Rddz.bzrl";
            case 28:
                return "Rddz.jjrl";
            case 29:
                return "Rddz.wfllk";
            case 30:
            case 31:
            case 32:
                return "Rddz.rhsp";
            case 33:
                return "Rddz.wfxgj";
            case 34:
                return "Rddz.miaomiaojsb";
            case 35:
                return "Rddz.mingmingjsb";
            case 36:
                return "Rddz.didijsb";
            case 37:
                return "Rddz.xkjsb";
            case 38:
                return "rddzzt.ltkanduoduo";
            case 39:
                return "rddzzt.ltdiankan";
            case 40:
                return "rddzzt.lthuihuijsb";
            case 41:
                return "rddzzt.lttangtangjsb";
            case 42:
                return "rddzzt.ltpengpengjsb";
            case 43:
                return "rddzzt.ltfengfengjsb";
            case 44:
                return "rddzzt.ltleileijsb";
            case 45:
                return "rddzzt.ltximei";
            case 46:
                return "rddzzt.ltyaoyao";
            case 47:
                return "rddzzt.ltdidijsb1";
            case 48:
                return "rddzzt.ltdidijsb2";
            case 49:
                return "rddzzt.ltlkjsb1";
            case 50:
                return "rddzzt.ltlkjsb2";
            case 51:
                return "rddzzt.ltmiaomiaojsb1";
            case 52:
                return "rddzzt.ltkkjsb1";
            case 53:
                return "rddzzt.ltmiaomiaojsb2";
            case 54:
                return "rddzzt.ltkkjsb2";
            case 55:
                return "rddzzt.ltkanduoduo1";
            case 56:
                return "rddzzt.ltlqhb";
            default:
                // An unmapped hash ends here with a NullPointerException, matching the behaviour
                // of getInnoCid and getQruntimeNativeId.
                throw new NullPointerException("getQruntimeAppName--no value match");
        }
    }

    /**
     * Returns a numeric ID as a string, indexed 0 to 56, and the hash maps to 56. Values do not
     * rise with the index: 17 gives "183" while 18 gives "163". Indices 30 to 33 share "111", so
     * the table has to be read row by row rather than extended by pattern.
     */
    public static String getQruntimeNativeId() {
        int index;
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            case -552580533:
                index = 56;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return "50";
            case 1:
                return "112";
            case 2:
                return "123";
            case 3:
                return "144";
            case 4:
                return "145";
            case 5:
                return "135";
            case 6:
                return "149";
            case 7:
                return "151";
            case 8:
                return "152";
            case 9:
                return "155";
            case 10:
                return "157";
            case 11:
                return "160";
            case 12:
                return "161";
            case 13:
                return "162";
            case 14:
                return "164";
            case 15:
                return "165";
            case 16:
                return "166";
            case 17:
                return "183";
            case 18:
                return "163";
            case 19:
                return "178";
            case 20:
                return "180";
            case 21:
                return "179";
            case 22:
                return "181";
            case 23:
                return "184";
            case 24:
                return "185";
            case 25:
                return "186";
            case 26:
                return "187";
            case 27:
                return "148";
            case 28:
                return "192";
            case 29:
                return "207";
            case 30:
            case 31:
            case 32:
            case 33:
                return "111";
            case 34:
                return "229";
            case 35:
                return "230";
            case 36:
                return "240";
            case 37:
                return "241";
            case 38:
                return "251";
            case 39:
                return "252";
            case 40:
                return "1081";
            case 41:
                return "1080";
            case 42:
                return "1096";
            case 43:
                return "1095";
            case 44:
                return "1094";
            case 45:
                return "1140";
            case 46:
                return "1141";
            case 47:
                return "1156";
            case 48:
                return "1157";
            case 49:
                return "1171";
            case 50:
                return "1172";
            case 51:
                return "1181";
            case 52:
                return "1183";
            case 53:
                return "1182";
            case 54:
                return "1184";
            case 55:
                return "1186";
            case 56:
                return "2024";
            default:
                // A miss throws instead of returning an empty or zero-like string, so an ID can
                // never be silently absent.
                throw new NullPointerException("getQruntimeNativeId--no value match");
        }
    }

    /**
     * Returns an app tag from a table that ends at 55, and the hash maps to 55, giving "ltlqhb".
     * The table mixes dotted names such as Rddz.hhjs with bare tags such as ltkkjsb, and indices
     * 29 to 31 share "Rddz.rhsp". The index sits one below the 56 used by getQruntimeAppName for
     * the same package, so the two tables cannot be lined up index by index.
     */
    public static String getQruntimeAppTag() {
        int index;
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            case -552580533:
                index = 55;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return "Rddz.hhjs";
            case 1:
                return "Rddz.rhspjs";
            case 2:
                return "Qukan.qzclean";
            case 3:
                return "Qukan.zzclean";
            case 4:
                return "Qukan.tqsxc";
            case 5:
                return "Qukan.qcweather";
            case 6:
                return "Rddz.bbxllq";
            case 7:
                return "Rddz.kjqlds";
            case 8:
                return "Rddz.hyjsb";
            case 9:
                return "Rddz.swtj";
            case 10:
                return "Rddz.kzqlds";
            case 11:
                return "Rddz.qjql";
            case 12:
                return "Rddz.lzql";
            case 13:
                return "Rddz.jbql";
            case 14:
                return "Rddz.ppllq";
            case 15:
                return "Rddz.ngjsb";
            case 16:
                return "Rddz.wfllzs";
            case 17:
                return "Rddz.lkjsb";
            case 18:
                return "Rddz.qlzdq";
            case 19:
                return "Rddz.zzllq";
            case 20:
                return "Rddz.ktllq";
            case 21:
                return "Rddz.ksllq";
            case 22:
                return "Rddz.jjllq";
            case 23:
                return "Rddz.yyjsb";
            case 24:
                return "Rddz.ddjsb";
            case 25:
                return "ltkkjsb";
            case 26:
                return "ltjjjsb";
            case 27:
                return "Rddz.bzrl";
            case 28:
                return "Rddz.jjrl";
            case 29:
            case 30:
            case 31:
                return "Rddz.rhsp";
            case 32:
                return "ltwfxgj";
            case 33:
                return "ltmiaomiaojsb";
            case 34:
                return "ltmingmingjsb";
            case 35:
                return "ltdidijsb";
            case 36:
                return "ltxkjsb";
            case 37:
                return "ltkanduoduo";
            case 38:
                return "ltdiankan";
            case 39:
                return "lthuihuijsb";
            case 40:
                return "lttangtangjsb";
            case 41:
                return "ltpengpengjsb";
            case 42:
                return "ltfengfengjsb";
            case 43:
                return "ltleileijsb";
            case 44:
                return "ltximei";
            case 45:
                return "ltyaoyao";
            case 46:
                return "ltdidijsb1";
            case 47:
                return "ltdidijsb2";
            case 48:
                return "ltlkjsb1";
            case 49:
                return "ltlkjsb2";
            case 50:
                return "ltmiaomiaojsb1";
            case 51:
                return "ltkkjsb1";
            case 52:
                return "ltmiaomiaojsb2";
            case 53:
                return "ltkkjsb2";
            case 54:
                return "ltkanduoduo1";
            case 55:
                return "ltlqhb";
            default:
                // A miss throws NullPointerException, as the other Qruntime getters do.
                throw new NullPointerException("getQruntimeAppName--no value match");
        }
    }

    /**
     * Returns false for every package: the string switch has default as its only label, so the
     * flag is fixed when the class is compiled.
     */
    public static boolean isTestMode() {
        switch ("com.yx.hanhan.lqhb") {
            default:
                return false;
        }
    }

    /**
     * Fixed at false in the same way as isTestMode, since the switch reaches only its default
     * branch.
     */
    public static boolean isLogEnabled() {
        switch ("com.yx.hanhan.lqhb") {
            default:
                return false;
        }
    }

    /**
     * Fixed at false for every build, because the package switch has no case labels.
     */
    public static boolean isSandboxEnabled() {
        switch ("com.yx.hanhan.lqhb") {
            default:
                return false;
        }
    }

    /**
     * Compares the literal with an identical literal, so TextUtils.equals returns true on every
     * call. The result does not depend on the package the app actually runs under.
     */
    public static boolean isPackageMatch() {
        return TextUtils.equals("com.yx.hanhan.lqhb", "com.yx.hanhan.lqhb");
    }

    /**
     * Returns false regardless of package, because default is the only branch of the switch.
     */
    public static boolean isDebugBuild() {
        switch ("com.yx.hanhan.lqhb") {
            default:
                return false;
        }
    }

    /**
     * Like the other string-switch flags, this returns false for every package.
     */
    public static boolean isPushEnabled() {
        switch ("com.yx.hanhan.lqhb") {
            default:
                return false;
        }
    }

    /**
     * Returns a login-mode flag from a table indexed 0 to 56, and the hash maps to 56. Index 56
     * lies in the run 33 to 56, which returns true. Below 33 the flag alternates in small groups:
     * 1–2, 17, 23, 25–26 and 28–29 are true, and the rest are false. An unmapped hash throws
     * NullPointerException.
     */
    public static boolean isUseQttLogin() {
        int index;
        switch ("com.yx.hanhan.lqhb".hashCode()) {
            case -552580533:
                index = 56;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return false;
            case 1:
            case 2:
                return true;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return false;
            case 17:
                return true;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return false;
            case 23:
                return true;
            case 24:
                return false;
            case 25:
            case 26:
                return true;
            case 27:
                return false;
            case 28:
            case 29:
                return true;
            case 30:
            case 31:
            case 32:
                return false;
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
                return true;
            default:
                throw new NullPointerException("isUseQttLogin--no value match");
        }
    }

    /**
     * Returns false unconditionally, with no package switch at all.
     */
    public static boolean isCompatMode() {
        return false;
    }

    /**
     * Returns false unconditionally, independent of the package literal.
     */
    public static boolean isOfflineMode() {
        return false;
    }

    /**
     * True when withdrawals sit in a bottom tab of the main page: the withdraw result dialog then asks
     * the task page to highlight its tasks instead of finishing the page.
     */
    public static boolean isWithdrawInBottomTab() {
        // Fixed at true with no package check, so the bottom-tab behaviour applies to every build.
        return true;
    }

}
