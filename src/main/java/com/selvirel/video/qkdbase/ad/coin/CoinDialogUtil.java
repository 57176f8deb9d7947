/*
 * Turns coin-reward amounts and dialog sources into display text and lookup keys for the reward
 * dialogs. Text helpers rewrite the numbers in reward strings and wrap the results in
 * SpannableStrings. A number is either multiplied by an A/B-test value or, for AppType.REG,
 * converted through CoinTaskUtil.coinToMoney and shown as 元 with two decimals. Each number is
 * colored at character offsets worked out from the fixed prefixes. Mapping helpers turn a
 * CoinDialogFrom into a dialog type, ad plot, report code or task title, and lookup helpers read
 * task and ad configuration through ComponentManager. The methods are static and independent of
 * each other; the only shared state is the precompiled coinPattern used by splitAdRewardSpans.
 */
package com.selvirel.video.qkdbase.ad.coin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.norvarel.qu.open.QAppWebView;
import com.selvirel.api.ad.IAdQkdApi;
import com.selvirel.api.ad.constants.AdPlot;
import com.selvirel.product.AppProduct;
import com.selvirel.product.AppType;
import com.selvirel.sdk.AppKeyConstants;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.model.AdItemModel2;
import com.selvirel.sdk.config.model.AdListModel2;
import com.selvirel.sdk.config.model.CoinDialogAnimaConfig;
import com.selvirel.sdk.user.model.Checkin;
import com.selvirel.sdk.user.model.CoinTasksModel;
import com.selvirel.sdk.user.model.HourTask;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.DLog;
import com.selvirel.util.NumberUtil;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.coindialog.CoinDialogFrom;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.qkdbase.config.H5PathUtil;
import com.selvirel.video.qkdbase.util.CoinTaskUtil;
import com.yx.hanhan.lqhb.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CoinDialogUtil {

    /**
     * Multiplies each number that directly precedes 金币 in content by the int read from
     * AbTestManager's ea(). The text comes back unchanged when content is empty, when that value
     * is 1 or less, or when content has no digit. A range written as min~max is scaled at both
     * ends. Example with the value 2 in a non-REG app: "看视频领10~20金币" becomes "看视频领20~40金币", and
     * "签到得5金币" becomes "签到得10金币".
     */
    public static String scaleCoinText(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        int rate = AbTestManager.getInstance().ea();
        if (rate <= 1) {
            return content;
        }
        if (!containsDigit(content)) {
            return content;
        }

        // Splitting on 金币 removes every unit marker, and each piece is rebuilt below; the unit is
        // written back only after a piece whose tail is a number. String.split also drops trailing
        // empty pieces, so text ending in 金币 yields no empty last piece.
        String[] split = content.split("金币");
        if (split.length == 0) {
            return content;
        }
        StringBuilder newContent = new StringBuilder();
        for (String oldText : split) {
            if (TextUtils.isEmpty(oldText)) {
                continue;
            }
            StringBuilder coinEn = new StringBuilder();
            String coinStr = "";
            int count = 0;
            // Scans backwards from the end of the piece, collecting digits and '~' until the first
            // other character. For "看视频领10~20" it gathers "02~01" with count 5, and the reverse
            // below restores "10~20".
            for (int i = oldText.length() - 1; i >= 0; i--) {
                if ((oldText.charAt(i) >= '0' && oldText.charAt(i) <= '9') || oldText.charAt(i) == '~') {
                    count++;
                    coinEn.append(oldText.charAt(i));
                } else {
                    break;
                }
            }
            coinStr = coinEn.reverse().toString();

            // A piece with no trailing number is copied as it stands, with no unit after it.
            if (count == 0) {
                newContent.append(oldText);
                DLog.d("CoinCop", "没有金币 newContent = " + newContent);
            } else {
                // text is the piece with its trailing number cut off; for "看视频领10~20" and count 5
                // it is "看视频领".
                String text = oldText.substring(0, oldText.length() - count);
                DLog.d("CoinCop", "----- coinStr = " + coinStr + "， text = " + text);
                // Both sides of the range are parsed with 0 as the default value. A side that is 0
                // or less becomes 0 rather than being multiplied, and the REG branch converts each
                // scaled side to money separately.
                if (coinStr.contains("~")) {
                    String[] coins = coinStr.split("~");
                    String minCoinStr = coins[0];
                    String maxCoinStr = coins[1];
                    int minCoin = NumberUtil.parseInt(minCoinStr, 0);
                    int maxCoin = NumberUtil.parseInt(maxCoinStr, 0);
                    int scaledMinCoin = minCoin > 0 ? minCoin * rate : 0;
                    int scaledMaxCoin = maxCoin > 0 ? maxCoin * rate : 0;
                    // For AppType.REG the amount is converted by CoinTaskUtil.coinToMoney and shown with the
                    // unit 元 instead of 金币.
                    if (AppKeyConstants.appType == AppType.REG) {
                        newContent.append(String.format("%s%s~%s元", text, NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(scaledMinCoin), 2),  NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(scaledMaxCoin), 2)));
                    } else {
                        newContent.append(String.format("%s%s~%s金币", text, scaledMinCoin,  scaledMaxCoin));
                    }
                    DLog.d("CoinCop", "-----" + minCoin + ", " + maxCoin + "金币, newContent = " + newContent + "\n" + content);
                } else {
                    // A single amount is multiplied the same way. If the product is not positive,
                    // the original digits in coinStr are written back instead, so "0金币" stays as
                    // written. For REG a positive result is shown as coinToMoney of the product
                    // with two decimals and 元.
                    int coin = NumberUtil.parseInt(coinStr, 0);
                    int scaledCoin = coin > 0 ? coin * rate : 0;
                    if (AppKeyConstants.appType == AppType.REG) {
                        if (scaledCoin > 0) {
                            newContent.append(String.format("%s%s元", text, NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(scaledCoin), 2)));
                        } else {
                            newContent.append(String.format("%s%s元", text, coinStr));
                        }
                    } else {
                        if (scaledCoin > 0) {
                            newContent.append(String.format("%s%s金币", text, scaledCoin));
                        } else {
                            newContent.append(String.format("%s%s金币", text, coinStr));
                        }
                    }
                    DLog.d("CoinCop", "-----" + coin + "金币, newContent = " + newContent + "\n" + content);
                }
            }
        }
        return newContent.toString();
    }

    /**
     * Matches a run of digits immediately followed by 金币; splitAdRewardSpans uses its first match
     * to find the base reward and where it sits in the text.
     */
    private static Pattern coinPattern = Pattern.compile("[0-9]+金币");

    /**
     * Colors originText with R.color.h9 over a range that starts at index descCoin and is
     * originCoin characters long, so descCoin is the start offset and originCoin the length.
     * Example: colorSpan("获得100金币", 3, 2) colors indices 2 to 4, which is the "100".
     */
    public static SpannableString colorSpan(@NonNull String originText, int originCoin, int descCoin) {
        SpannableString descSpan = new SpannableString(originText);
        descSpan.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(ContextUtil.getContext(), R.color.h9)),
                descCoin, originCoin + descCoin, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return descSpan;
    }

    /**
     * Adds left to a single amount, or to both ends of a min~max range, in coinStr. For example,
     * (5, "10~20") gives "15~25", (5, "12") gives "17", and an empty coinStr gives just "5". Parts
     * that don't parse count as 0, and if handling the range throws, the result is left alone.
     */
    public static String addToCoinRange(int left, String coinStr) {
        if (TextUtils.isEmpty(coinStr)) {
            return String.valueOf(left);
        }
        if (coinStr.contains("~")) {
            try {
                String[] coins = coinStr.split("~");
                return String.format("%s~%s", NumberUtil.parseInt(coins[0], 0) + left, NumberUtil.parseInt(coins[1], 0) + left);
            } catch (Throwable e) {
                return String.valueOf(left);
            }
        } else {
            return String.valueOf(NumberUtil.parseInt(coinStr, 0) + left);
        }
    }

    /**
     * The prefix "恭喜获得约" is five characters, so the color span starts at index 5 and covers as
     * many characters as coin has; for coin "88" it colors indices 5 and 6.
     */
    public static SpannableString buildLuckyCoinSpan(String coin) {
        SpannableString spannableString = new SpannableString(String.format("恭喜获得约%s金币", coin));
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(ContextUtil.getContext(), R.color.h9)),
                5, String.valueOf(coin).length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString buildCongratsSpan(int coinNum) {
        return buildCongratsSpan(coinNum, false);
    }

    /**
     * Builds "恭喜获得N金币", or "恭喜获得N张提现券" for coupons. For AppType.REG without a coupon it builds
     * "恭喜获得X元" instead, where X is coinToMoney of coinNum with two decimals.
     */
    public static SpannableString buildCongratsSpan(int coinNum, boolean isCoupon) {
        String coinStr = null;
        SpannableString spannableString;
        if (AppKeyConstants.appType == AppType.REG && !isCoupon) {
            coinStr = NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(coinNum), 2);
            spannableString = new SpannableString(String.format("恭喜获得%s元", coinStr));
        } else {
            spannableString = new SpannableString(String.format("恭喜获得%s" + (isCoupon ? "张提现券" : "金币"), coinNum));
        }
        // The four-character prefix 恭喜获得 puts the number at index 4. The span's length comes from
        // the money string when one was built and otherwise from the digits of coinNum, so 120
        // coins colors indices 4 to 6.
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(ContextUtil.getContext(), R.color.h9)),
                4, String.valueOf(coinStr == null ? coinNum : coinStr).length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString buildEarnedSpan(int coinNum) {
        return buildEarnedSpan(coinNum, false);
    }

    /**
     * Follows the same rules as buildCongratsSpan but uses the six-character prefix "哇！您又赚了", so
     * the colored number starts at index 6. For 30 coins, "哇！您又赚了30金币" colors indices 6 and 7.
     */
    public static SpannableString buildEarnedSpan(int coinNum, boolean isCoupon) {
        String coinStr = null;
        SpannableString spannableString;
        if (AppKeyConstants.appType == AppType.REG && !isCoupon) {
            coinStr = NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(coinNum), 2);
            spannableString = new SpannableString(String.format("哇！您又赚了%s元", coinStr));
        } else {
            spannableString = new SpannableString(String.format("哇！您又赚了%s" + (isCoupon ? "张提现券" : "金币"), coinNum));
        }
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(ContextUtil.getContext(), R.color.h9)),
                6, String.valueOf(coinStr == null? coinNum : coinStr).length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Uses customizedCongrats as a template when bonus is positive and splitting the template on
     * %s yields four pieces, as it does with three placeholders and text after the last one.
     * Otherwise it falls back to a fixed "已签到N天，获得M金币" text that leaves bonus out. In the template
     * path isCoupon swaps 金币 for 提现券 in the template. In the fallback isCoupon picks 提现券, and REG
     * without a coupon shows M as money in 元.
     */
    public static SpannableString buildSignInSpan(String customizedCongrats, int signInDays, int signInModelAmount, int bonus, boolean isCoupon) {
        String coinStr = null;
        if (bonus > 0 && customizedCongrats.contains("%s")) {
            if (isCoupon) {
                customizedCongrats = customizedCongrats.replace("金币", "提现券");
            }
            // The swap happens before the split so that offsets measured from the pieces match the
            // formatted text.
            String[] split = customizedCongrats.split("%s");
            if (split.length == 4) {
                // The values fill the placeholders in the order days, amount, bonus, and each span
                // start adds up the earlier pieces and the printed lengths of the earlier values.
                // Example: "已签到%s天，获得%s金币，额外%s金币" with 3, 10 and 5 gives "已签到3天，获得10金币，额外5金币". Its
                // pieces have lengths 3, 4, 5 and 2, so the spans are [3,4), [8,10) and [15,16).
                SpannableString spannableString = new SpannableString(String.format(customizedCongrats, signInDays, signInModelAmount, bonus));
                spannableString.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(ContextUtil.getContext(), R.color.h9)),
                        split[0].length(), split[0].length() + String.valueOf(signInDays).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(ContextUtil.getContext(), R.color.h9)),
                        split[0].length() + String.valueOf(signInDays).length() + split[1].length(),
                        split[0].length() + String.valueOf(signInDays).length() + split[1].length() + String.valueOf(signInModelAmount).length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(ContextUtil.getContext(), R.color.h9)),
                        split[0].length() + String.valueOf(signInDays).length() + split[1].length() + String.valueOf(signInModelAmount).length() + split[2].length(),
                        split[0].length() + String.valueOf(signInDays).length() + split[1].length() + String.valueOf(signInModelAmount).length() + split[2].length() + String.valueOf(bonus).length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        }
        SpannableString spannableString;
        if (AppKeyConstants.appType == AppType.REG && !isCoupon) {
            coinStr = NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(signInModelAmount), 2);
            spannableString = new SpannableString(String.format("已签到%s天，获得%s元", signInDays, coinStr));
        } else {
            spannableString = new SpannableString(String.format("已签到%s天，获得%s" + (isCoupon ? "提现券" : "金币"), signInDays, signInModelAmount));
        }
        // The fallback text puts the day count after the three characters 已签到, and the amount
        // follows the four characters 天，获得. With 3 days and 10 coins the spans are [3,4) and
        // [8,10).
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(ContextUtil.getContext(), R.color.h9)),
                3, String.valueOf(signInDays).length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The second span's length is taken from the money string when REG built one, so the span
        // ends where the 元 amount ends.
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(ContextUtil.getContext(), R.color.h9)),
                String.valueOf(signInDays).length() + 3 + 4, String.valueOf(signInDays).length() + 3 + 4 + String.valueOf(coinStr == null? signInModelAmount : coinStr).length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns two spans built from a reward text and a bonus. When originSpan contains a positive
     * number followed by 金币, the first span is that text with the number raised by bonus, and the
     * second is a "看广告X+额外Y" breakdown. Otherwise the first span is originSpan unchanged and the
     * second is "获得额外Y金币". The color here is the fixed ARGB value 0xffffdc25 rather than
     * R.color.h9.
     */
    public static SpannableString[] splitAdRewardSpans(SpannableString originSpan, int bonus) {
        SpannableString[] coinSpan;
        Matcher matcher = coinPattern.matcher(originSpan);
        int originGold = -1;
        if (matcher.find()) {
            // matcher.end() - 2 drops the two characters of 金币 and leaves only the digits. The
            // default of -1, used when no match is found or the digits don't parse, sends the call
            // to the else branch.
            originGold = NumberUtil.parseInt(originSpan.toString().substring(matcher.start(), matcher.end() - 2), -1);
        }
        if (originGold > 0) {
            String descText ;
            String bonusCoinStr = null;
            if (AppKeyConstants.appType == AppType.REG) {
                bonusCoinStr = NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(bonus), 2);
                descText = String.format("看广告%s元+额外%s元", NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(originGold), 2), bonusCoinStr);
            } else {
                descText = String.format("看广告%s金币+额外%s金币", originGold, bonus);
            }
            SpannableString descSpan = new SpannableString(descText);
            // "看广告" is three characters, so the first span runs from index 3 up to the first unit,
            // which is 金币, or 元 for REG. For a non-REG originGold of 100 and a bonus of 50,
            // "看广告100金币+额外50金币" is colored over [3,6).
            descSpan.setSpan(new ForegroundColorSpan(
                            0xffffdc25),
                    3, descText.indexOf(AppKeyConstants.appType == AppType.REG ? "元" : "金币"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span is measured back from the end of the text. The unit is two
            // characters for 金币 and one for 元, so in the example above the span ends at 15 - 2 =
            // 13 and starts at 13 - 2 = 11, covering "50".
            descSpan.setSpan(new ForegroundColorSpan(
                            0xffffdc25),
                    descText.length() - (bonusCoinStr == null ? 2 : 1) - String.valueOf(bonusCoinStr == null? bonus : bonusCoinStr).length(), descText.length() - (bonusCoinStr == null ? 2 : 1),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            String coinText ;
            String bonusGoldStr = null;
            // For REG, the unit in the whole text becomes 元 and the original number's digits
            // become the money value of originGold + bonus. Otherwise the digits become originGold
            // + bonus, so "领100金币" with a bonus of 50 reads "领150金币".
            if (AppKeyConstants.appType == AppType.REG) {
                bonusGoldStr = NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(originGold + bonus), 2);
                coinText = originSpan.toString().replace("金币", "元").replace(String.valueOf(originGold), String.valueOf(bonusGoldStr));
            } else {
                coinText = originSpan.toString().replace(String.valueOf(originGold), String.valueOf(originGold + bonus));
            }
            // The span starts where the matched number began in originSpan and runs for the length
            // of the new amount; for "领100金币" with a bonus of 50 it colors indices 1 to 3.
            SpannableString coinSpan1 = new SpannableString(coinText);
            coinSpan1.setSpan(new ForegroundColorSpan(
                            0xffffdc25),
                    matcher.start(), matcher.start() + String.valueOf(bonusGoldStr == null? originGold + bonus : bonusGoldStr).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            coinSpan = new SpannableString[]{coinSpan1, descSpan};
        } else {
            // "获得额外" is four characters, so the bonus is colored from index 4; a bonus of 20
            // colors [4,6).
            String descText = String.format("获得额外%s金币", bonus);
            SpannableString descSpan = new SpannableString(descText);
            descSpan.setSpan(new ForegroundColorSpan(
                            0xffffdc25),
                    4, String.valueOf(bonus).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            coinSpan = new SpannableString[]{originSpan, descSpan};
        }
        return coinSpan;
    }

    /**
     * Builds the claim-again button label from originText. Every digit in originText is gathered
     * in order into one number, so "看视频领100金币" gives 100 and the label "点击再领取100金币", or the money
     * value in 元 for REG. Without a positive number, text containing 翻倍 is returned unchanged and
     * any other text gets a fixed label.
     */
    public static String getDoubleClaimText(String originText) {
        if (TextUtils.isEmpty(originText)) {
            return originText;
        }
        StringBuilder coin = new StringBuilder();
        for (int i = 0; i < originText.length(); i++) {
            if (originText.charAt(i) >= '0' && originText.charAt(i) <= '9') {
                coin.append(originText.charAt(i));
            }
        }
        int coinNum = NumberUtil.parseInt(coin.toString(), 0);
        if (coinNum > 0) {
            return AppKeyConstants.appType == AppType.REG ? String.format("点击再领取%s元", NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(coinNum), 2)) : String.format("点击再领取%s金币", coinNum);
        } else {
            if (originText.contains("翻倍")) {
                return originText;
            }
            return AppKeyConstants.appType == AppType.REG ? "点击再领取额外金额" : "点击再领额外金币";
        }
    }

    /**
     * Picks the dialog layout. coinResourceType values 0, 1 and 2 map directly to COIN, REWARD_AD
     * and COIN_REWARD_AD. For any other value the choice depends on the source: null gives null,
     * the bubble and task sources listed below give REWARD_AD, and every other source gives COIN.
     */
    public static CoinDialogManager.Type resolveDialogType(int coinResourceType, CoinDialogFrom from) {
        CoinDialogManager.Type shownType;
        if (coinResourceType == 0) {
            shownType = CoinDialogManager.Type.COIN;
        } else if (coinResourceType == 1) {
            shownType = CoinDialogManager.Type.REWARD_AD;
        } else if (coinResourceType == 2) {
            shownType = CoinDialogManager.Type.COIN_REWARD_AD;
        } else {
            if (from == null) {
                return null;
            }
            switch (from) {
                case BUBBLE:
                case TASK_HOUR:
                case TASK_LOTTERY:
                case TASK_REWARD:
                case TASK_REWARD_DOWNLOAD:
                case TASK_H5:
                case HOME_BIG_BUBBLE:
                case HOME_BIG_BUBBLE_PROGRESS:
                    // 看视频赚金币
                    shownType = CoinDialogManager.Type.REWARD_AD;
                    break;
                default:
                    shownType = CoinDialogManager.Type.COIN;
                    break;
            }
        }
        return shownType;
    }

    /**
     * Chooses the ad plot for a coin dialog. For the three AppProduct values checked first the
     * source is ignored, and many selects GOLD_RUSH_IMG_LAST over GOLD_RUSH_IMG_FRONT.
     */
    public static AdPlot resolveAdPlot(CoinDialogFrom from, boolean many) {
        if (AppKeyConstants.appProduct == AppProduct.SWTJ
                || AppKeyConstants.appProduct == AppProduct.WFLLK
                || AppKeyConstants.appProduct == AppProduct.WFLLZS) {
            return many ? AdPlot.GOLD_RUSH_IMG_LAST : AdPlot.GOLD_RUSH_IMG_FRONT;
        }
        AdPlot adPlot;
        // Past the product check, from must be non-null, because a switch on a null enum throws
        // NullPointerException. For the clean-task sources many selects the _LAST plot, and
        // sources not listed get COIN_ALL.
        switch (from) {
            case CHECK_IN:
                adPlot = AdPlot.COIN_CHECK_IN;
                break;
            case CHECK_IN_MORE:
                adPlot = AdPlot.COIN_CHECK_IN_LAST;
                break;
            case BUBBLE:
                adPlot = AdPlot.COIN_BUBBLE;
                break;
            case TASK_HOUR:
                adPlot = AdPlot.COIN_HOUR;
                break;
            case TASK_CHARGE:
            case TASK_CHARGE_BUBBLE:
                adPlot = AdPlot.COIN_CHARGE;
                break;
            case WITHDRAW_GO_TASK:
            case WITHDRAW_GO_VIDEO:
                adPlot = AdPlot.COIN_WITHDRAW;
                break;
            case CLEAN_COIN_BUBBLE:
                adPlot = many ? AdPlot.COIN_CLEAN_COIN_BUBBLE_LAST : AdPlot.COIN_CLEAN_COIN_BUBBLE;
                break;
            case CLEAN_TASK_JUNK:
                adPlot = many ? AdPlot.COIN_CLEAN_TASK_JUNK_LAST : AdPlot.COIN_CLEAN_TASK_JUNK;
                break;
            case CLEAN_TASK_SPEED_UP:
                adPlot = many ? AdPlot.COIN_CLEAN_TASK_SPEED_UP_LAST : AdPlot.COIN_CLEAN_TASK_SPEED_UP;
                break;
            case CLEAN_TASK_CPU_COOL:
                adPlot = many ? AdPlot.COIN_CLEAN_TASK_CPU_COOL_LAST : AdPlot.COIN_CLEAN_TASK_CPU_COOL;
                break;
            case CLEAN_TASK_SAVE_POWER:
                adPlot = many ? AdPlot.COIN_CLEAN_TASK_SAVE_POWER_LAST : AdPlot.COIN_CLEAN_TASK_SAVE_POWER;
                break;
            case CLEAN_TASK_VIDEO:
                adPlot = many ? AdPlot.COIN_CLEAN_TASK_VIDEO_LAST : AdPlot.COIN_CLEAN_TASK_VIDEO;
                break;
            case CLEAN_TASK_WEACHAT:
                adPlot = many ? AdPlot.COIN_CLEAN_TASK_WEACHAT_LAST : AdPlot.COIN_CLEAN_TASK_WEACHAT;
                break;
            case CLEAN_TASK:
                adPlot = AdPlot.COIN_CLEAN_TASK;
                break;
            default:
                adPlot = AdPlot.COIN_ALL;
                break;
        }
        return adPlot;
    }

    /**
     * Maps the dialog type to a report code: COIN gives "0", COIN_REWARD_AD gives "1" when hasNext
     * is true and "2" otherwise, and REWARD_AD gives "3". Any other type returns null.
     */
    public static String getTypeCode(CoinDialogManager.Type type, boolean hasNext) {
        String typeCode = null;
        switch (type) {
            case COIN:
                typeCode = "0";
                break;
            case COIN_REWARD_AD:
                typeCode = hasNext ? "1" : "2";
                break;
            case REWARD_AD:
                typeCode = "3";
                break;
        }
        return typeCode;
    }

    /**
     * Returns the fixed report code for each source, and CHECK_IN and CHECK_IN_MORE share "1".
     * COIN_DIALOG_NORMAL takes its code from the enum's own getReportKey(), and sources not listed
     * give null. A null from throws NullPointerException at the switch.
     */
    public static String getReportType(CoinDialogFrom from) {
        switch (from) {
            case BUBBLE:
                return "2";
            case TASK_HOUR:
                return "5";
            case TASK_REWARD:
                return "4";
            case TASK_REWARD_DOWNLOAD:
                return "32";
            case TASK_LOTTERY:
                return "3";
            case TASK_H5:
                return "11";
            case HOME_BIG_BUBBLE:
                return "30";
            case HOME_BIG_BUBBLE_PROGRESS:
                return "31";
            case CHECK_IN:
            case CHECK_IN_MORE:
                return "1";
            case TASK_VIDEO:
                return "6";
            case TASK_SMALL_VIDEO:
                return "7";
            case TASK_WITHDRAW:
                return "8";
            case TASK_PERMISSION:
                return "9";
            case TASK_PUSH:
                return "10";
            case TASK_CHECK_IN_REMIND:
                return "19";
            case CLEAN_COIN_BUBBLE:
                return "20";
            case CLEAN_TASK:
                return "24";
            case CLEAN_TASK_JUNK:
                return "21";
            case CLEAN_TASK_SPEED_UP:
                return "22";
            case CLEAN_TASK_SAVE_POWER:
                return "28";
            case CLEAN_TASK_VIDEO:
                return "26";
            case CLEAN_TASK_WEACHAT:
                return "27";
            case CLEAN_TASK_CPU_COOL:
                return "23";
            case BROWSER_COIN_BUBBLE:
                return "29";
            case WITHDRAW_GO_TASK:
                return "16";
            case WITHDRAW_GO_VIDEO:
                return "17";
            case TASK_USER_INTEREST:
                return "18";
            case TASK_DEFAULT:
                return "15";
            case COIN_DIALOG_NORMAL:
                return from.getReportKey();
            case GOLD_EGG:
                return "0";
            case TASK_COIN_5000:
                return "12";
            case TASK_CHARGE:
                return "13";
            case TASK_CHARGE_BUBBLE:
                return "14";
            case FEED_STRIPE:
                return "25";
            case CALENDAR_DAILY_TASK:
                return "33";
            case CALENDAR_RANDOM_TASK:
                return "34";
        }
        return null;
    }

    /**
     * Gives a fixed reward title for four task sources, and null for a null source or any other
     * source.
     */
    public static String getTaskTitle(CoinDialogFrom taskType) {
        if (taskType == null) {
            return null;
        }
        switch (taskType) {
            case TASK_VIDEO:
                return "观看短视频任务奖励";
            case TASK_SMALL_VIDEO:
                return "观看小视频任务奖励";
            case TASK_PUSH:
                return "开启消息通知奖励";
            case TASK_CHECK_IN_REMIND:
                return "开启签到提醒奖励";
        }
        return null;
    }

    /**
     * Resolves the task id reported for an incentive-ad scene key, using the task model from the
     * ITaskApi component. The two sign-in scenes use the check-in id and the hourly scene uses the
     * id of the first hour task. An empty scene, a missing model, a missing check-in or empty hour
     * list, or any other scene gives null.
     */
    public static String getTaskIdForKey(String scene) {
        if (TextUtils.isEmpty(scene)) {
            return null;
        }
        CoinTasksModel coinTasks = ComponentManager.getInstance().getApi(ITaskApi.class).getCoinTasksModel();
        if (coinTasks == null) {
            return null;
        }
        String taskId = null;
        if (TextUtils.equals(scene, "signin_incentive_video_ad") || TextUtils.equals(scene, "signin_more_incentive_video_ad")) {
            Checkin checkin = coinTasks.getCheckin();
            if (checkin != null) {
                taskId = String.valueOf(checkin.getId());
            }
        } else if (TextUtils.equals(scene, "time_to_reward_incentive_video_ad")) {
            List<HourTask> hourTask = coinTasks.getHourTasks();
            if (hourTask != null && !hourTask.isEmpty()) {
                taskId = String.valueOf(hourTask.get(0).getTaskId());
            }
        }
        return taskId;
    }

    /**
     * Returns true when content has at least one ASCII digit anywhere. content must be non-null,
     * because Pattern.matcher throws on null; scaleCoinText checks for empty text before calling
     * this. The pattern is compiled again on every call.
     */
    public static boolean containsDigit(String content) {
        String regex = "[0-9]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    /**
     * Requires the whole string to consist of digits, so an empty string returns true.
     */
    private static boolean isDigitsOnly(String content) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(content);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Replaces each #@# in content with coin and colors only the first replacement with
     * R.color.h9; empty content returns null. Example: "恭喜获得#@#金币\n继续加油" with coin 50 becomes
     * "恭喜获得50金币\n继续加油", and [4,6) is colored.
     */
    public static SpannableString buildPlaceholderSpan(String content, int coin) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int coinIndex = 0;
        if (content.contains("#@#")) {
            String[] coinText = content.split("#@#");
            // coinIndex is the length of the text before the first #@#. When the placeholder opens
            // the text, coinIndex stays 0 and the coloring below is skipped.
            if (!TextUtils.isEmpty(coinText[0])) {
                coinIndex = coinText[0].length();
            }
            content = content.replace("#@#", String.valueOf(coin));
        }
        SpannableString spannableString = new SpannableString(content);
        if (coinIndex > 0) {
            spannableString.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(ContextUtil.getContext(), R.color.h9)),
                    coinIndex, coinIndex + String.valueOf(coin).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        int offsetStart = 0;
        // The 18 dip size covers the last split[1].length() characters of the text. That is the
        // second line when the text has exactly two lines; a text ending in its only line break
        // has no second line.
        if (content.contains("\n")) {
            // In the example above the second line "继续加油" has four characters, so offsetStart is 4
            // and the last four characters get the size span.
            String[] split = content.split("\n");
            if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                offsetStart = split[1].length();
            }
            if (offsetStart > 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), content.length() - offsetStart, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Returns true only for CLEAN_COIN_BUBBLE, CALENDAR_DAILY_TASK and the six specific
     * CLEAN_TASK_* sources. CLEAN_TASK itself and CALENDAR_RANDOM_TASK return false, and a null
     * from throws NullPointerException at the switch.
     */
    public static boolean isCalendarOrCleanTask(CoinDialogFrom from) {
        switch (from) {
            case CLEAN_COIN_BUBBLE:
            case CALENDAR_DAILY_TASK:
            case CLEAN_TASK_JUNK:
            case CLEAN_TASK_SPEED_UP:
            case CLEAN_TASK_CPU_COOL:
            case CLEAN_TASK_SAVE_POWER:
            case CLEAN_TASK_VIDEO:
            case CLEAN_TASK_WEACHAT:
                return true;
        }
        return false;
    }

    /**
     * Maps a source to its reward ad plot, and each listed source has its own plot. The general
     * task sources grouped at the end share REWARD_ALL with any source not listed. A null from
     * throws NullPointerException at the switch.
     */
    public static AdPlot mapToAdPlot(CoinDialogFrom from) {
        AdPlot adPlot;
        switch (from) {
            case CHECK_IN:
                adPlot = AdPlot.REWARD_CHECK_IN;
                break;
            case BUBBLE:
                adPlot = AdPlot.REWARD_BUBBLE;
                break;
            case TASK_HOUR:
                adPlot = AdPlot.REWARD_HOUR;
                break;
            case TASK_REWARD:
                adPlot = AdPlot.REWARD_TASK;
                break;
            case TASK_REWARD_DOWNLOAD:
                adPlot = AdPlot.REWARD_DOWNLOAD_TASK;
                break;
            case TASK_H5:
                adPlot = AdPlot.REWARD_H5;
                break;
            case HOME_BIG_BUBBLE:
                adPlot = AdPlot.HOME_BIG_BUBBLE_REWARD;
                break;
            case HOME_BIG_BUBBLE_PROGRESS:
                adPlot = AdPlot.HOME_BIG_BUBBLE_REWARD_PROGRESS;
                break;
            case CLEAN_COIN_BUBBLE:
                adPlot = AdPlot.REWARD_CLEAN_COIN_BUBBLE;
                break;
            case BROWSER_COIN_BUBBLE:
                adPlot = AdPlot.REWARD_BROWSER_COIN_BUBBLE;
                break;
            case CHECK_IN_MORE:
                adPlot = AdPlot.REWARD_CHECK_IN_MORE;
                break;
            case GOLD_EGG:
                adPlot = AdPlot.REWARD_GOLD_EGG;
                break;
            case TASK_COIN_5000:
                adPlot = AdPlot.REWARD_COIN_5000;
                break;
            case TASK_CHARGE:
                adPlot = AdPlot.REWARD_CHARGE;
                break;
            case TASK_CHARGE_BUBBLE:
                adPlot = AdPlot.REWARD_CHARGE_BUBBLE;
                break;
            case TASK_AD_MENU_1:
                adPlot = AdPlot.AD_MENU_REWARD_AD_1;
                break;
            case TASK_AD_MENU_2:
                adPlot = AdPlot.AD_MENU_REWARD_AD_2;
                break;
            case TASK_AD_MENU_3:
                adPlot = AdPlot.AD_MENU_REWARD_AD_3;
                break;
            case TIMER_SPEED_UP:
                adPlot = AdPlot.REWARD_TIMER_SPEED_UP;
                break;
            case CLEAN_TASK_JUNK:
                adPlot = AdPlot.REWARD_CLEAN_TASK_JUNK;
                break;
            case CLEAN_TASK_SPEED_UP:
                adPlot = AdPlot.REWARD_CLEAN_TASK_SPEED_UP;
                break;
            case CLEAN_TASK_CPU_COOL:
                adPlot = AdPlot.REWARD_CLEAN_TASK_CPU_COOL;
                break;
            case CLEAN_TASK_VIDEO:
                adPlot = AdPlot.REWARD_CLEAN_TASK_VIDEO;
                break;
            case CLEAN_TASK_WEACHAT:
                adPlot = AdPlot.REWARD_CLEAN_TASK_WEACHAT;
                break;
            case CLEAN_TASK_SAVE_POWER:
                adPlot = AdPlot.REWARD_CLEAN_TASK_SAVE_POWER;
                break;
            case CLEAN_TASK:
                adPlot = AdPlot.REWARD_CLEAN_TASK;
                break;
            case WITHDRAW_REWARD:
                adPlot = AdPlot.REWARD_WITHDRAW;
                break;
            case NEWBIE_DIALOG:
                adPlot = AdPlot.NEWBIE_DIALOG;
                break;
            case WITHDRAW_CASH_REWARD:
                adPlot = AdPlot.REWARD_WITHDRAW_CASH;
                break;
            case FEED_STRIPE:
                adPlot = AdPlot.REWARD_FEED_STRIPE;
                break;
            case CALENDAR_DAILY_TASK:
                adPlot = AdPlot.JJRL_TAG_REWARD;
                break;
            case CALENDAR_RANDOM_TASK:
                adPlot = AdPlot.RANDOM_COIN_REWARD;
                break;
            case TASK_VIDEO:
            case TASK_SMALL_VIDEO:
            case TASK_PUSH:
            case TASK_CHECK_IN_REMIND:
            case TASK_WITHDRAW:
            case TASK_PERMISSION:
            case TASK_USER_INTEREST:
            case COIN_DIALOG_NORMAL:
            case TASK_DEFAULT:
            case WITHDRAW_GO_TASK:
            case WITHDRAW_GO_VIDEO:
            default:
                adPlot = AdPlot.REWARD_ALL;
                break;
        }
        return adPlot;
    }

    /**
     * Opens the H5 coin dialog only when three things hold: the config returned by AbTestManager's
     * Z() exists, its enable() is true, and H5PathUtil gives a non-empty URL. The QAppWebView is
     * created and told to load the URL here, but this method does not add it to any view.
     */
    public static void openCoinDialogPage(Context context) {
        CoinDialogAnimaConfig coinDialogAnimator = AbTestManager.getInstance().Z();
        if (coinDialogAnimator == null) {
            return;
        }
        if (!coinDialogAnimator.enable()) {
            return;
        }
        String coinDialogUrl = H5PathUtil.getInstance(context).getCoinDialog();
        if (!TextUtils.isEmpty(coinDialogUrl)) {
            QAppWebView webView = new QAppWebView(context);
            webView.loadUrl(coinDialogUrl);
        }
    }

    /**
     * Returns the slot id of the first entry in the LOTTERY_TASK ad list whose getAdFrom() is 1.
     * It returns null when the list model is missing, the list is empty, or no entry matches.
     */
    public static String getLotteryAdSlotId() {
        IAdQkdApi adQkdApi = ComponentManager.getInstance().getApi(IAdQkdApi.class);
        AdListModel2 adListModel = adQkdApi.getAdListModel(AdPlot.LOTTERY_TASK);
        if (adListModel == null) {
            return null;
        }
        List<AdItemModel2> adItemModel2s = adListModel.getAdList();
        if (adItemModel2s == null || adItemModel2s.isEmpty()) {
            return null;
        }
        for (AdItemModel2 ad : adItemModel2s) {
            if (ad.getAdFrom() == 1) {
                return ad.getAdSlotId();
            }
        }
        return null;
    }

    /**
     * Reads the reward button countdown from the ad config. The REWARD_H5 and AD_KEY plots look up
     * the model by adKey in the ad config store, and other plots look it up by the plot itself.
     * When no model is found the countdown is 3.
     */
    public static int getRewardCountdown(AdPlot plotName, String adKey) {
        AdListModel2 adListModel;
        if (plotName == AdPlot.REWARD_H5 || plotName == AdPlot.AD_KEY) {
            adListModel = ComponentManager.getInstance().getApi(IAdQkdApi.class).getAdConfigStore().getAdListModel(adKey);
        } else {
            adListModel = ComponentManager.getInstance().getApi(IAdQkdApi.class).getAdListModel(plotName);
        }
        return adListModel == null ? 3 : adListModel.getRewardBtnCountdown();
    }

}
