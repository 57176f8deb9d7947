package com.selvirel.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's backend (not the product's server): a small HTTP server on a free
 * localhost port, started by the start command and the tests with {@link #start()}.
 * It keeps every member in memory (coins, level and experience, coin tasks and their status, reg
 * tasks, red packets opened, withdrawals) and answers each request from that state, in the JSON
 * envelope {code, message, data} with snake_case names. A request without the "token" header of a
 * signed-in member acts for the device's guest member.
 */
public final class BackendServer {

    private static final Gson GSON = new Gson();
    private static final int NEW_MEMBER_COINS = 8000;
    private static final int COINS_PER_YUAN = 10000;
    private static final String CHARGE_CONFIG = "5:10,30:30,60:60";
    private static final String[] FAKE_NAMES = {"小红", "阿强", "好运来", "开心果", "小鱼儿", "大白", "星星", "暖阳", "木木",
            "阿福", "豆豆", "追风"};

    private static HttpServer server;
    private static String baseUrl;

    private static final Random random = new Random();
    private static final Map<String, Member> membersByToken = new HashMap<>();
    private static final Map<String, Member> membersByName = new HashMap<>();
    private static final Member guest = new Member(0, "guest", "游客");

    private BackendServer() {
    }

    /**
     * Starts the server once on a free port of 127.0.0.1 and returns its base url, ending in "/".
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", BackendServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(readBody(exchange.getRequestBody()), params);
        String path = exchange.getRequestURI().getPath().substring(1);
        Object answer;
        synchronized (BackendServer.class) {
            answer = answer(path, params, exchange.getRequestHeaders().getFirst("token"));
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Object answer(String path, Map<String, String> params, String token) {
        Member member = token != null && membersByToken.containsKey(token) ? membersByToken.get(token) : guest;
        boolean signedIn = member != guest;
        switch (path) {
            case "config/cold_start":
                return ok(coldStartConfig());
            case "member/login":
                return ok(memberInfo(login(params.get("name"))));
            case "member/info":
                return signedIn ? ok(memberInfo(member)) : fail(401, "未登录");
            case "member/bind":
                return signedIn ? ok(member.bind(params.get("type"))) : fail(401, "请先登录");
            case "user/level":
                return ok(member.level());
            case "task/coin_tasks":
            case "task/user_info":
                return ok(member.coinTasks());
            case "task/start":
                return member.startTask(params.get("task_id"));
            case "task/finish":
                return member.finishTask(params.get("task_id"), params.get("key"));
            case "task/claim":
                return member.claimTask(params.get("task_id"));
            case "task/charge_claim":
                return member.claimCharge(params.get("stage"));
            case "task/reg_tasks":
                return ok(member.regTasks());
            case "task/extra_coin":
                return ok(map("extra_coin", member.claimableCoins()));
            case "task/coin_compensate":
                return ok(map("coin", member.coinsLacking()));
            case "task/qapp_token":
                return signedIn ? ok(map("token", member.id + "-" + UUID.randomUUID())) : fail(401, "请先登录");
            case "reg/open":
                return signedIn ? ok(member.openRedPacket()) : fail(401, "请先登录");
            case "withdraw/bind":
                return ok(member.bindInfo(signedIn));
            case "withdraw/pay_index":
                return ok(member.payIndex());
            case "withdraw/skus":
                return ok(member.skuStates());
            case "withdraw/apply":
            case "withdraw/exchange":
                return signedIn ? member.withdraw(params.get("sku_id")) : fail(401, "请先登录");
            case "withdraw/progress":
                return member.progress(params.get("sku_id"));
            case "user/occupyWithdraw":
                member.occupied.add(params.get("arg0"));
                return ok(map("sku_id", params.get("arg0"), "occupied", member.occupied.size()));
            default:
                return null;
        }
    }

    private static Member login(String name) {
        if (name == null || name.isEmpty()) {
            name = "member" + (membersByName.size() + 1);
        }
        Member member = membersByName.get(name);
        if (member == null) {
            member = new Member(membersByName.size() + 1, name, "红包达人" + (membersByName.size() + 1));
            membersByName.put(name, member);
            membersByToken.put(member.token, member);
        }
        return member;
    }

    /**
     * The coins all members, the guest included, have earned.
     */
    private static int allEarnedCoins() {
        int total = guest.earnedCoins;
        for (Member member : membersByName.values()) {
            total += member.earnedCoins;
        }
        return total;
    }

    private static Map<String, Object> memberInfo(Member member) {
        return map("user_model", map("member_name", member.name, "login_user_name", member.name,
                "nickname", member.nickname, "avatar", "", "token", member.token));
    }

    /**
     * The cold-start config: the A/B values, the bottom tabs, the Le home menus and chat loop times.
     */
    private static Map<String, Object> coldStartConfig() {
        List<Object> tabs = new ArrayList<>();
        tabs.add(map("category", "le_reg", "route", "qkan://app/fragment/le_red_env_group"));
        tabs.add(map("category", "reg_vip", "route", "qkan://app/fragment/reg_vip"));
        tabs.add(map("category", "reg_withdraw", "route", "qkan://app/fragment/reg_withdraw"));
        tabs.add(map("category", "person", "route", "qkan://app/fragment/person_fragment"));
        Map<String, Object> ab = map("red_rain_enabled", true, "default_tab_category", "le_reg",
                "bottom_tab_config", map("open", true, "items", tabs),
                "reg_tab_enabled", true, "ea", 1, "coin_rate", 1, "reg_chat_style", 0, "reg_chat_ab_enabled", true,
                "le_reg_config", map("shouqi_loop_time", 10, "xingyun_loop_time", 14),
                "reg_env_config", map("self_group_suffix", "(我的群)"),
                "rank_config", map("rank_rule", "每日按领取红包金额排名，排名越高奖励越多"),
                "daily_withdraw_config", map("daily_withdraw_floating_enable", false),
                "alipay_withdraw_enabled", true,
                "withdraw_combo_intro", -1, "app_comment_enabled", false, "b", false,
                "coin_task_enabled", true, "coin_bubble_enabled", true, "read_task_enabled", false,
                "video_task_enabled", false, "read_report_enabled", false,
                "charge_task_enabled", true, "charge_config", CHARGE_CONFIG);
        List<Object> menus = new ArrayList<>();
        menus.add(map("name", "会员", "icon", "", "key", "menu_vip", "ad_type", 0, "jump_url", "qkan://app/main?type=reg_vip"));
        menus.add(map("name", "超级金币", "icon", "", "key", "menu_super_coin", "ad_type", 1,
                "float_icon", "res://com.yx.hanhan.lqhb/" + com.yx.hanhan.lqhb.R.drawable.super_coin_float));
        menus.add(map("name", "时段奖励", "icon", "", "key", "menu_hour", "ad_type", 2));
        menus.add(map("name", "红包雨", "icon", "", "key", "menu_red_rain", "ad_type", 3));
        menus.add(map("name", "抢红包", "icon", "", "key", "menu_red_packet", "ad_type", 4));
        return map("ab_test", ab,
                "ad_menus", map("le_reg_config", menus, "interactive_ad_config", map("small_video_enable", 0, "video_enable", 0)),
                "push_tags", "lqhb,reg", "str_login_title_default", "登录领红包", "icon_withdraw_bottom_ad", "");
    }

    /**
     * The withdraw skus every member sees: price in fen, coins at 10000 a yuan.
     */
    private static List<Map<String, Object>> skus() {
        int[] prices = {30, 100, 500, 1500, 3000, 5000, 10000};
        List<Map<String, Object>> skus = new ArrayList<>();
        for (int i = 0; i < prices.length; i++) {
            String cash = yuan(prices[i] / 100.0);
            skus.add(map("sku_id", i + 1, "act_id", i + 1, "name", cash + "元", "cash", cash, "price", prices[i],
                    "coins", prices[i] * 100, "price_coins", prices[i] * 100, "is_show", 1,
                    "script_text", i == 0 ? "快速提现" : "", "need_days", 0, "need_level", 0, "need_rank", i == 6));
        }
        return skus;
    }

    /**
     * The sku of the given id, or null.
     */
    private static Map<String, Object> sku(String skuId) {
        for (Map<String, Object> sku : skus()) {
            if (String.valueOf(sku.get("sku_id")).equals(skuId)) {
                return sku;
            }
        }
        return null;
    }

    private static String yuan(double value) {
        String text = String.format("%.2f", value);
        return text.replaceAll("\\.?0+$", "");
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 0, "message", "ok", "data", data);
    }

    private static Map<String, Object> fail(int code, String message) {
        return map("code", code, "message", message);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /**
     * One coin task of a member: status 1 to do (start, finish, then claim), 2 claimable, 4 done.
     */
    private static final class Task {
        final String id;
        final String title;
        final int coin;
        final int exp;
        final int threshold;
        final String jumpUrl;
        int status;
        int value;
        String key;

        Task(String id, String title, int coin, int exp, int status, int threshold, String jumpUrl) {
            this.id = id;
            this.title = title;
            this.coin = coin;
            this.exp = exp;
            this.status = status;
            this.threshold = threshold;
            this.jumpUrl = jumpUrl;
        }

        Map<String, Object> toJson() {
            int shown = status == 4 ? threshold : Math.min(value, threshold);
            return map("task_id", id, "title", title, "status", status, "coin", coin, "jump_url", jumpUrl,
                    "cur_value", shown, "threshold", threshold, "progress", shown, "total_progress", threshold,
                    "button", status == 4 ? "已完成" : status == 2 ? "领取" : "去完成", "button_style", new ArrayList<>(),
                    "bubble", "+" + coin, "interval", 0);
        }
    }

    /**
     * A member and everything the backend keeps of them.
     */
    private static final class Member {
        final int id;
        final String name;
        final String nickname;
        final String token;
        int coins = NEW_MEMBER_COINS;
        int earnedCoins;
        int exp;
        int packetsOpened;
        long hourTaskReadyAt;
        final List<Object> withdrawals = new ArrayList<>();
        final List<String> occupied = new ArrayList<>();
        final Set<String> chargeClaims = new HashSet<>();
        final Set<String> boundAccounts = new HashSet<>();
        final Map<String, Task> levelTasks = new LinkedHashMap<>();
        final Map<String, Task> regTasks = new LinkedHashMap<>();

        Member(int id, String name, String nickname) {
            this.id = id;
            this.name = name;
            this.nickname = nickname;
            this.token = id == 0 ? null : UUID.randomUUID().toString();
            for (Task task : Arrays.asList(
                    new Task("15000", "开手气红包", 300, 20, 2, 1, ""),
                    new Task("15001", "开幸运红包", 500, 20, 2, 1, ""),
                    new Task("15002", "提现一次", 1000, 40, 1, 1, "qkan://app/main?type=reg_withdraw"),
                    new Task("15003", "分享给好友", 200, 10, 1, 1, ""),
                    new Task("15004", "授权微信", 200, 10, 1, 1, ""),
                    new Task("15005", "加入群聊", 300, 10, 1, 1, "qkan://app/main?type=le_reg&group=1"))) {
                levelTasks.put(task.id, task);
            }
            for (Task task : Arrays.asList(
                    new Task("6036", "参与红包雨", 200, 0, 1, 1, ""),
                    new Task("6071", "领取超级金币", 200, 0, 1, 1, ""),
                    new Task("7020", "抢3个手气红包", 300, 0, 1, 3, ""),
                    new Task("13001", "抢10个红包", 500, 0, 1, 10, ""))) {
                regTasks.put(task.id, task);
            }
        }

        Task task(String id) {
            return levelTasks.containsKey(id) ? levelTasks.get(id) : regTasks.get(id);
        }

        void addCoins(int add, int addExp) {
            coins += add;
            earnedCoins += add;
            exp += addExp;
        }

        /**
         * Level n needs 100 * n experience to reach level n + 1.
         */
        Map<String, Object> level() {
            int level = 1;
            int left = exp;
            while (left >= 100 * level) {
                left -= 100 * level;
                level++;
            }
            return map("vip_level", level, "cur_expval", left, "next_expval", 100 * level - left,
                    "vip_income", yuan(earnedCoins / (double) COINS_PER_YUAN),
                    "plateform_income", yuan(allEarnedCoins() / (double) COINS_PER_YUAN));
        }

        /**
         * The member's task info; from VIP level 3 on, the charge task earns without charging (charge type 3).
         */
        Map<String, Object> coinTasks() {
            List<Object> tasks = new ArrayList<>();
            for (Task task : levelTasks.values()) {
                tasks.add(task.toJson());
            }
            long remain = Math.max(0, (hourTaskReadyAt - System.currentTimeMillis()) / 1000);
            Map<String, Object> hourTask = map("task_id", 20001, "coin", 100, "award_type", 0,
                    "finished", false, "remain_time", remain);
            return map("level_tasks", tasks, "hour_tasks", Arrays.asList(hourTask), "checkin", map("id", 1),
                    "coin_balance", coins, "new_user", withdrawals.isEmpty(), "new_user_task", levelTasks.get("15002").status != 4,
                    "charge_type", (Integer) level().get("vip_level") >= 3 ? 3 : 0);
        }

        /**
         * Pays the coins of a stage of the charge config (1 for the first), each stage once a day.
         */
        Map<String, Object> claimCharge(String stage) {
            String[] stages = CHARGE_CONFIG.split(",");
            for (int i = 0; i < stages.length; i++) {
                if (String.valueOf(i + 1).equals(stage) && chargeClaims.add(LocalDate.now() + ":" + stage)) {
                    int coin = Integer.parseInt(stages[i].split(":")[1]);
                    addCoins(coin, 0);
                    return ok(map("coin_add", coin));
                }
            }
            return fail(1006, "充电奖励不可领取");
        }

        /**
         * The coins the member lacks for the cheapest withdrawal above their balance, 0 when none is above.
         */
        int coinsLacking() {
            for (Map<String, Object> sku : skus()) {
                if ((Integer) sku.get("coins") > coins) {
                    return (Integer) sku.get("coins") - coins;
                }
            }
            return 0;
        }

        /**
         * The coins of the level tasks waiting to be claimed.
         */
        int claimableCoins() {
            int total = 0;
            for (Task task : levelTasks.values()) {
                total += task.status == 2 ? task.coin : 0;
            }
            return total;
        }

        Map<String, Object> regTasks() {
            List<Object> tasks = new ArrayList<>();
            boolean allDone = true;
            for (Task task : regTasks.values()) {
                tasks.add(task.toJson());
                allDone &= task.status == 4;
            }
            return map("status", allDone ? 1 : 0, "withdrawed", !withdrawals.isEmpty(), "task_list", tasks);
        }

        Map<String, Object> startTask(String id) {
            Task task = task(id);
            if (task == null || task.status != 1) {
                return fail(1002, "任务不可开始");
            }
            task.key = UUID.randomUUID().toString();
            return ok(map("key", task.key));
        }

        Map<String, Object> finishTask(String id, String key) {
            Task task = task(id);
            if (task == null || task.status != 1 || task.key == null || !task.key.equals(key)) {
                return fail(1003, "任务未开始");
            }
            task.status = 2;
            task.value = task.threshold;
            return ok(map("coin_add", 0));
        }

        /**
         * Pays a claimable task (or the hour task when it is ready) and marks it done.
         */
        Map<String, Object> claimTask(String id) {
            if ("20001".equals(id)) {
                if (System.currentTimeMillis() < hourTaskReadyAt) {
                    return fail(1004, "未到领取时间");
                }
                hourTaskReadyAt = System.currentTimeMillis() + 3600 * 1000L;
                addCoins(100, 0);
                return ok(map("coin_add", 100));
            }
            Task task = task(id);
            if (task == null || task.status != 2) {
                return fail(1004, "任务不可领取");
            }
            task.status = 4;
            addCoins(task.coin, task.exp);
            return ok(map("coin_add", task.coin));
        }

        /**
         * Opens a red packet: a random 200-800 coins for the member among nine other receivers.
         */
        Map<String, Object> openRedPacket() {
            int coinAdd = 200 + random.nextInt(601);
            addCoins(coinAdd, 10);
            packetsOpened++;
            for (Task task : regTasks.values()) {
                if (task.threshold > 1 && task.status == 1) {
                    task.value = packetsOpened;
                    task.status = packetsOpened >= task.threshold ? 2 : 1;
                }
            }
            List<Map<String, Object>> receivers = new ArrayList<>();
            receivers.add(map("avatar", "", "coin", coinAdd, "name", nickname, "is_best", false));
            for (int i = 0; i < 9; i++) {
                receivers.add(map("avatar", "", "coin", 200 + random.nextInt(601),
                        "name", FAKE_NAMES[random.nextInt(FAKE_NAMES.length)], "is_best", false));
            }
            int total = 0;
            int rank = 1;
            Map<String, Object> best = receivers.get(0);
            for (Map<String, Object> receiver : receivers) {
                int coin = (Integer) receiver.get("coin");
                total += coin;
                rank += coin > coinAdd ? 1 : 0;
                best = coin > (Integer) best.get("coin") ? receiver : best;
            }
            best.put("is_best", true);
            return map("coin", coins, "coin_add", coinAdd, "rank", String.valueOf(rank), "total_num", receivers.size(),
                    "total_coin", total, "list", receivers, "my_coin", map("coins", coinAdd, "ext_coin", 0));
        }

        /**
         * Binds a withdraw account of the member: type 1 WeChat, 2 phone, 3 Alipay.
         */
        Map<String, Object> bind(String type) {
            boundAccounts.add(type);
            return bindInfo(true);
        }

        /**
         * The phone is bound by signing in; WeChat and Alipay once bound, under the member's nickname.
         */
        Map<String, Object> bindInfo(boolean signedIn) {
            boolean wx = boundAccounts.contains("1");
            boolean alipay = boundAccounts.contains("3");
            return map("is_bind_tel", signedIn ? 1 : 0, "is_bind_wx", wx ? 1 : 0, "is_bind_alipay", alipay ? 1 : 0,
                    "wx_nickname", wx ? nickname : "", "alipay_nickname", alipay ? nickname : "",
                    "coins", coins, "coins_rmb", coins / (double) COINS_PER_YUAN);
        }

        /**
         * The withdraw page data; its ad menus are those of the cold-start config.
         */
        Map<String, Object> payIndex() {
            return map("use_coins", true, "coins", coins, "coins_rmb", coins / (double) COINS_PER_YUAN,
                    "active_days", 1, "default_reason", "", "items", skus(), "activity_items", new ArrayList<>(),
                    "ad_menus", ((Map<?, ?>) coldStartConfig().get("ad_menus")).get("le_reg_config"), "interactive_ad_url", "");
        }

        List<Object> skuStates() {
            List<Object> states = new ArrayList<>();
            for (Map<String, Object> sku : skus()) {
                int skuCoins = (Integer) sku.get("coins");
                states.add(map("act_id", sku.get("act_id"), "view_qualify", true, "coins", skuCoins,
                        "withdraw_qualify", 1, "withdraw_coins", Math.min(coins, skuCoins), "price", sku.get("price")));
            }
            return states;
        }

        /**
         * Refused when the coins are short; otherwise deducts them and records the withdrawal.
         */
        Map<String, Object> withdraw(String skuId) {
            Map<String, Object> sku = sku(skuId);
            if (sku == null) {
                return fail(1005, "提现档位不存在");
            }
            int skuCoins = (Integer) sku.get("coins");
            if (coins < skuCoins) {
                return fail(1001, "余额不足，快去赚钱吧");
            }
            coins -= skuCoins;
            String orderId = "W" + id + "-" + (withdrawals.size() + 1);
            withdrawals.add(map("order_id", orderId, "sku_id", skuId, "amount", sku.get("cash"),
                    "time", System.currentTimeMillis(), "status", "审核中"));
            return ok(map("order_id", orderId, "amount", sku.get("cash")));
        }

        /**
         * The withdrawals this member requested of the sku.
         */
        int requests(String skuId) {
            int count = 0;
            for (Object withdrawal : withdrawals) {
                count += skuId.equals(((Map<?, ?>) withdrawal).get("sku_id")) ? 1 : 0;
            }
            return count;
        }

        /**
         * The queue of a large withdrawal: the member's place among all members by coins, most
         * first. The ranking lists the members who requested the sku, most requests first, with
         * the yuan requested.
         */
        Map<String, Object> progress(String skuId) {
            Map<String, Object> sku = sku(skuId);
            if (sku == null) {
                return fail(1005, "提现档位不存在");
            }
            int total = membersByName.size();
            int rank = 1;
            List<Member> ranked = new ArrayList<>();
            for (Member other : membersByName.values()) {
                rank += other.coins > coins ? 1 : 0;
                if (other.requests(skuId) > 0) {
                    ranked.add(other);
                }
            }
            ranked.sort((a, b) -> b.requests(skuId) - a.requests(skuId));
            List<Object> ranks = new ArrayList<>();
            for (Member other : ranked) {
                ranks.add(map("name", other.nickname, "amount", yuan(other.requests(skuId) * (Integer) sku.get("price") / 100.0),
                        "rank", ranks.size() + 1));
            }
            List<Object> items = Arrays.asList(map("name", "排队", "step_status", 1, "seconds", 0),
                    map("name", "审核", "step_status", rank == 1 ? 1 : 0, "seconds", 0),
                    map("name", "剩余\n金额", "step_status", 4, "seconds", rank * 60L));
            return ok(map("sku_id", skuId, "name", sku.get("name"), "rank", rank, "total", total,
                    "status", rank == 1 ? "审核中" : "排队中", "items", items, "ranks", ranks));
        }
    }
}
