// Part of the stand-in server for the app maker's servers: the command table. Each entry does the
// work from the request against the Store and answers in the shape its caller in the app parses:
//   /ppt/api.php, /chat/api.php (httpRequest): {"status":"0","descinfo":..,...}, DES-encoded back
//   /aippt/api/ (writeRequest): {"code":200,"message":..,"data":..}, DES-encoded back
//   V9 AES bodies (rights, ads, biz, tools, streams): plain JSON; "code":"0" (rights/ads/biz) or
//   "code":200 (aippt/chat/tools); streams send events {"code":200,"msg":..,"data":{"result":..}}.
package com.mg.standin;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mg.standin.StandInServer.Call;
import com.mg.standin.StandInServer.Command;
import com.mg.standin.StandInServer.Events;
import com.mg.standin.Store.Order;
import com.mg.standin.Store.Template;
import com.mg.standin.Store.User;
import com.mg.standin.Store.Work;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Commands {

    /** Request params that steer a generation rather than carry the user's text. */
    private static final List<String> META = Arrays.asList("promptId", "isNewFormat", "modelCode", "language",
            "sheet", "reporter", "pages", "userId", "templateId", "plugins", "isOriginal", "isInputAll", "type", "mode",
            "outlineMode");

    /** Where an outline request carries its input, in the order looked at. */
    private static final List<String> INPUT = Arrays.asList("content", "theme", "mainIdea", "longText", "outlineText",
            "outline", "markdown", "text", "prompt");

    private Commands() {
    }

    static void register(Map<String, Command> table, Store store) {
        // Accounts (httpRequest, status/descinfo)
        table.put("1057", call -> sendAuthCode(store, call));
        table.put("1090", call -> login(store, call, false));
        table.put("1203", call -> login(store, call, true));
        table.put("1005", call -> updateUser(store, call));
        table.put("1113", call -> base("0", "ok", "users", List.of(Json.map("status", banned(store, call) ? "1" : "0"))));
        table.put("1104", call -> ban(store, call));
        table.put("1066", call -> bindPhone(store, call));
        table.put("1043", call -> consumeCoins(store, call));
        table.put("1031", call -> base("1", "暂无可领取的积分"));
        table.put("1144", call -> order(store, call, "ALI_SUBSCRIBE"));
        table.put("1164", call -> serviceQrCode(store, call));
        table.put("1120", call -> materialSample(store, call));
        table.put("1078", call -> Json.map("code", "400", "msg", "视频解析服务暂不可用"));
        table.put("1117", call -> consumeInfo(store, call));
        table.put("1037", call -> unregister(store, call));
        table.put("1158", call -> logout(store));
        table.put("1140", call -> redeem(store, call));
        table.put("1159", call -> scanLogin(store, call));
        table.put("1145", Commands::grayControl);
        table.put("1169", call -> base("0", "ok", "items", models(call)));
        table.put("1076", call -> base("0", "ok", "coupo", new ArrayList<>()));
        table.put("1112", call -> feedback(store, call));
        table.put("1161", call -> applyInvoice(store, call));
        table.put("1177", call -> applyInvoice(store, call));
        table.put("1162", call -> invoiceStatus(store, call));
        table.put("1127", call -> order(store, call, "XM"));
        table.put("1128", call -> base("0", "ok", "result", Json.map("orderStatus", "WAIT_BUYER_PAY")));
        // Rights and ads (V9, code "0")
        table.put("10006", call -> rights(store, call));
        table.put("10093", call -> records(store, call));
        table.put("80223", call -> Json.map("code", 0, "msg", "ok", "data", null));
        table.put("80225", call -> Json.map("code", 0, "msg", "ok", "data", null));
        // Products, orders and bills (NetRequestUtilV2 / RightsInterestsRequestV2, code "0")
        table.put("10201", Commands::products);
        table.put("10401", call -> order(store, call, "WX_APP"));
        table.put("10402", call -> order(store, call, "ALI_APP"));
        table.put("10404", call -> order(store, call, Json.str(call.param, "payplatform")));
        table.put("10403", call -> bills(store, call));
        table.put("10407", call -> subscriptions(store, call));
        table.put("10408", call -> cancelSubscription(store, call));
        // Templates, favourites and works (writeRequest, code 200)
        table.put("1018", Commands::dictionary);
        table.put("1069", call -> writ(Json.map("record", categories(store))));
        table.put("1072", call -> templateList(store, call));
        table.put("1047", call -> searchTemplates(store, call));
        table.put("1049", call -> collect(store, call));
        table.put("1050", call -> favourites(store, call));
        table.put("1046", call -> works(store, call));
        table.put("1048", call -> editWork(store, call));
        // PPT jobs (StreamRequestV2, code 200)
        table.put("15093", call -> Json.map("code", 200, "message", "success", "data", runningTask(store, call)));
        table.put("15078", call -> submitTask(store, call));
        table.put("15052", call -> queryOutline(store, call));
        table.put("15066", call -> documentSummary(store, call));
        table.put("15091", call -> speechRemark(store, call));
        // The H5 PPT page's requests (PptPage)
        table.put("15059", call -> Decks.previewTemplate(store, call));
        table.put("15061", call -> Decks.previewWork(store, call));
        table.put("15053", call -> Decks.render(store, call));
        for (String code : new String[]{"15055", "15080", "15076"}) {
            table.put(code, call -> outlineStream(store, call, Texts.fromTheme(input(call))));
        }
        table.put("15082", call -> outlineStream(store, call, yearEndOutline(call)));
        table.put("15056", call -> outlineStream(store, call, Texts.fromLongText(fileText(store, fileUrl(input(call))))));
        for (String code : new String[]{"15070", "15087"}) {
            table.put(code, call -> outlineStream(store, call, Texts.fromLongText(input(call))));
        }
        table.put("1060", call -> editOutline(store, call));
        for (String code : new String[]{"15071", "15085"}) {
            table.put(code, call -> outlineStream(store, call, Texts.fromOutline(input(call))));
        }
        // Writing streams (code 200, data.result pieces)
        for (String code : new String[]{"14038", "14012", "14013", "14019", "14020", "14079", "1038", "1012", "1019", "1020"}) {
            table.put(code, call -> textStream(store, call));
        }
        table.put("1083", call -> uploadLongText(store, call));
        table.put("1074", call -> resolveCustomPpt(store, call));
        table.put("15074", call -> resolveCustomPpt(store, call));
        // Materials (httpRequest, status/descinfo)
        table.put("1118", call -> base("0", "ok", "ppts", materialCategories(store, "ppt"), "charts", materialCategories(store, "chart")));
        table.put("1166", call -> materials(store, call, "ppt"));
        table.put("1167", call -> materials(store, call, "chart"));
        // Tools: file conversions (Conversions); the WPS endpoints are refused
        table.put("17400", call -> convert(store, call, "pdf", Json.str(call.param, "type"), "fileurl"));
        table.put("17402", call -> convert(store, call, null, "pdf", "pdfurl"));
        table.put("17403", call -> convert(store, call, null, "jpg", "imageurls"));
        for (String code : new String[]{"17429", "17431", "17432"}) {
            table.put(code, call -> Json.map("code", "1", "msg", "文件转换服务暂不可用"));
        }
        table.put("17601", call -> Json.map("code", 200, "message", "success", "data", Json.map(
                "accessKeyId", "standin", "accessKeySecret", store.newSid(), "endPoint", "oss.standin",
                "bucketName", "files", "rootDir", "upload")));
        table.put("14080", call -> Json.map("code", 200, "message", "success", "data", Json.map("aigcString", "")));
    }

    // ---- answer shapes

    static Map<String, Object> base(String status, String descinfo, Object... pairs) {
        Map<String, Object> map = Json.map("status", status, "descinfo", descinfo);
        map.putAll(Json.map(pairs));
        return map;
    }

    static Map<String, Object> writ(Object data) {
        return Json.map("code", 200, "message", "success", "data", data);
    }

    static Map<String, Object> v9(Object data) {
        return Json.map("code", "0", "msg", "ok", "data", data);
    }

    static Map<String, Object> event(Object data) {
        return Json.map("code", 200, "msg", "success", "message", "success", "data", data);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- accounts

    private static Object sendAuthCode(Store store, Call call) {
        String telephone = Json.str(call.param, "telephone");
        if (!telephone.matches("1\\d{10}")) {
            return base("1", "手机号格式不正确");
        }
        int code = 100000 + store.random.nextInt(900000);
        store.sms.put(telephone, String.valueOf(code));
        System.out.println("StandInServer: SMS to " + telephone + ": " + code);
        return base("0", "验证码已发送", "authcode", code);
    }

    private static Object login(Store store, Call call, boolean bind) {
        String authType = Json.str(call.param, "authtype");
        String unionId = Json.str(call.param, "authunionid");
        if (unionId.isEmpty()) {
            unionId = Json.str(call.param, "authname");
        }
        if (authType.isEmpty() || unionId.isEmpty()) {
            return base("1", "登录信息不完整");
        }
        User user = store.findByAuth(authType, unionId);
        boolean first = user == null;
        if (first && bind) {
            user = store.users.get(Json.str(call.param, "guestid"));
            if (user != null && !user.guest) {
                user = null;
            }
        }
        if (user == null) {
            user = store.newUser(false);
        }
        user.guest = false;
        user.authType = authType;
        user.authUnionId = unionId;
        setProfile(user, call);
        user.sid = store.newSid();
        store.currentUserId = user.userId;
        return base("0", "登录成功", "userid", user.userId, "sid", user.sid, "name", user.name, "sex", user.sex,
                "qq", user.qq, "weixin", user.weixin, "telephone", user.telephone, "email", user.email,
                "photo", user.photo, "isFirstLogin", first);
    }

    /** The profile fields the request carries (non-empty ones) replace the user's. */
    private static void setProfile(User user, Call call) {
        for (String key : new String[]{"name", "sex", "qq", "weixin", "telephone", "email", "photo"}) {
            String value = Json.str(call.param, key);
            if (!value.isEmpty()) {
                setProfile(user, key, value);
            }
        }
    }

    private static void setProfile(User user, String key, String value) {
        switch (key) {
            case "name": user.name = value; break;
            case "sex": user.sex = value; break;
            case "qq": user.qq = value; break;
            case "weixin": user.weixin = value; break;
            case "telephone": user.telephone = value; break;
            case "email": user.email = value; break;
            default: user.photo = value; break;
        }
    }

    private static Object updateUser(Store store, Call call) {
        User user = store.user(call);
        if (user == null) {
            return base("1", "用户id不存在");
        }
        setProfile(user, call);
        return base("0", "ok");
    }

    private static boolean banned(Store store, Call call) {
        User user = store.user(call);
        return user != null && user.banned;
    }

    private static Object ban(Store store, Call call) {
        User user = store.user(call);
        if (user == null) {
            return base("1", "用户id不存在");
        }
        user.banned = true;
        return base("0", "ok");
    }

    private static Object bindPhone(Store store, Call call) {
        User user = store.user(call);
        String telephone = Json.str(call.param, "telephone");
        if (user == null) {
            return base("1", "用户id不存在");
        }
        if (!telephone.matches("1\\d{10}")) {
            return base("1", "手机号格式不正确");
        }
        user.telephone = telephone;
        return base("0", "绑定成功", "telephone", telephone);
    }

    private static Object consumeCoins(Store store, Call call) {
        User user = store.user(call);
        int coins = Json.integer(call.param, "consumecoins", 1);
        if (user == null) {
            return base("1", "用户id不存在");
        }
        if (coins < 0 || user.freePoints < coins) {
            return base("1", "积分不足");
        }
        spend(user, coins, Json.str(call.param, "descinfo"));
        return base("0", "ok", "coins", String.valueOf((int) user.freePoints));
    }

    static void spend(User user, int coins, String title) {
        user.freePoints -= coins;
        user.records.add(0, Json.map("title", title, "des", "-" + coins, "time", now()));
    }

    /** One page (pageNum from 1, pageSize) of the points usage records; past the end, an empty page. */
    private static Object records(Store store, Call call) {
        User user = store.user(call);
        List<Map<String, Object>> all = user == null ? new ArrayList<>() : user.records;
        int size = Math.max(1, Json.integer(call.param, "pageSize", 20));
        int from = Math.min(all.size(), (Math.max(1, Json.integer(call.param, "pageNum", 1)) - 1) * size);
        return v9(Json.map("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))));
    }

    private static Object consumeInfo(Store store, Call call) {
        User user = store.user(call);
        int coins = user == null ? 0 : (int) user.freePoints;
        int limit = user != null && user.paid ? Store.PAID_WRITES : Store.FREE_WRITES;
        String vipEnd = user != null && user.paid ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(user.paidUntil)) : "";
        return base("0", "ok", "aiWriteLimit", limit, "aiWriteNum", user == null ? 0 : user.writes[0], "seniorLimit", limit,
                "seniorNum", user == null ? 0 : user.writes[2], "originalLimit", limit, "originalNum", user == null ? 0 : user.writes[1], "coins", coins, "vipendtime", vipEnd, "vipStatus", user != null && user.paid ? "1" : "0");
    }

    private static Object unregister(Store store, Call call) {
        User user = store.user(call);
        if (user == null) {
            return base("1", "用户id不存在");
        }
        store.users.remove(user.userId);
        store.works.removeIf(work -> work.userId.equals(user.userId));
        store.currentUserId = null;
        return base("0", "注销成功");
    }

    private static Object logout(Store store) {
        User user = store.currentUserId == null ? null : store.users.get(store.currentUserId);
        if (user != null) {
            user.sid = "";
        }
        store.currentUserId = null;
        return base("0", "ok");
    }

    private static Object grayControl(Call call) {
        return base("0", "ok", "pptPreviewUrl", call.serverUrl + "/h5/ppt.html?mode=",
                "pptBaseUrl", call.serverUrl + "/h5/", "hideModel", false, "showWechatPay", true, "showYearEnd", true,
                "customerService", new ArrayList<>(), "banNum", 0, "documentSummaryFileSize", 10L * 1024 * 1024, "templateDownCount", 5,
                "coupouTime", 0, "recognizerNumbers", 0, "pcLink", call.serverUrl + "/pc", "latestVersion", "", "updateUrl", "", "updateDesc", "",
                "adUrl", "", "equityPicUrl", "");
    }

    private static List<Object> models(Call call) {
        String[][] table = {{"10001", "默认"}, {"10002", "DeepSeek"}, {"10003", "豆包"}, {"10004", "文心一言"}, {"10005", "智谱清言"}};
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < table.length; i++) {
            items.add(Json.map("id", String.valueOf(i + 1), "name", table[i][1], "desc", "", "is_default", i == 0 ? "1" : "0",
                    "order_num", String.valueOf(i + 1), "icon", call.serverUrl + "/models/" + table[i][0] + ".png", "code", table[i][0]));
        }
        return items;
    }

    private static Object feedback(Store store, Call call) {
        Map<String, Object> entry = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : call.param.entrySet()) {
            entry.put(e.getKey(), Json.str(call.param, e.getKey()));
        }
        entry.put("time", now());
        store.feedback.add(entry);
        return base("0", "反馈已提交");
    }

    /** A customer-service contact QR code for the user (remarkState), valid for seven days. */
    private static Object serviceQrCode(Store store, Call call) throws Exception {
        String contact = "/kf/" + store.newSid();
        BitMatrix matrix = new QRCodeWriter().encode(call.serverUrl + contact + "?state=" + Json.str(call.param, "remarkState"),
                BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        store.putFile(contact + ".png", png.toByteArray());
        return base("0", "ok", "data", Json.map("qr_code", call.serverUrl + contact + ".png", "expire_time", 7 * 24 * 3600));
    }

    private static Object scanLogin(Store store, Call call) {
        User user = store.user(call);
        String scene = Json.str(call.param, "scene_id");
        if (user == null) {
            return base("1", "用户id不存在");
        }
        if (!"".equals(store.scenes.get(scene))) {
            return base("1", "二维码已失效");
        }
        store.scenes.put(scene, user.userId);
        return base("0", "登录成功");
    }

    private static Order order(Store store, Call call) {
        for (Order order : store.orders) {
            if (order.orderId.equals(Json.str(call.param, "bill_id"))) {
                return order;
            }
        }
        return null;
    }

    /** An issued code, used once, makes the account a member. */
    private static Object redeem(Store store, Call call) {
        User user = store.user(call);
        if (user == null || !store.redeemCodes.remove(Json.str(call.param, "code").trim())) {
            return base("1", "兑换码无效");
        }
        Store.addMembership(user, Store.REDEEM_DAYS);
        return base("0", "兑换成功");
    }

    /** An invoice for a paid bill, asked for once; the request's fields are kept with the bill. */
    private static Object applyInvoice(Store store, Call call) {
        Order order = order(store, call);
        if (order == null) {
            return base("1", "账单不存在");
        }
        if (!"1".equals(order.status)) {
            return base("1", "未支付的订单不能开具发票");
        }
        if (!"0".equals(order.invoiceStatus)) {
            return base("1", "已申请过发票");
        }
        for (String key : new String[]{"invoice_type", "header_type", "header_title", "tax_id", "email", "phone",
                "id_card", "enterprise_phone", "enterprise_address", "open_bank", "bank_account"}) {
            order.invoice.put(key, Json.str(call.param, key));
        }
        order.invoiceStatus = "1";
        return base("0", "申请成功");
    }

    private static Object invoiceStatus(Store store, Call call) {
        Order order = order(store, call);
        return order == null ? base("1", "账单不存在") : base("0", "ok", "data", bill(order));
    }

    // ---- rights, products, orders, bills

    private static Object rights(Store store, Call call) {
        User user = store.user(call);
        if (user == null) {
            return Json.map("code", "1", "msg", "用户id不存在");
        }
        return v9(Json.map("numberdetail", List.of(Json.map("sellgroup", 3, "remainingfree", user.freePoints,
                "remainingquantity", 0, "oil", 0))));
    }

    private static Object products(Call call) {
        return v9(productList(Json.str(call.param, "producttype")));
    }

    /** The VIP tiers (101), or the points packs (103). */
    private static List<Map<String, Object>> productList(String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        if ("103".equals(type)) {
            list.add(product("P103-1", "积分加油包100", "100", "100", "19.9", 0, 0));
            list.add(product("P103-2", "积分加油包300", "300", "300", "49.9", 0, 0));
        } else {
            list.add(product("P101-1", "月度会员", "1", "0", "29.9", 31, 0));
            list.add(product("P101-2", "季度会员", "1", "0", "68", 92, 0));
            list.add(product("P101-3", "年度会员", "1", "0", "198", 365, 0));
            list.add(product("P101-4", "连续包月会员", "1", "0", "25", 31, 1));
        }
        return list;
    }

    /** A product; a points pack's points are its sellquantity. */
    private static Map<String, Object> product(String id, String name, String quantity, String points, String price, int duration, int subscribe) {
        return Json.map("productid", id, "productname", name, "title", name, "realprice", price, "firstpromoteprice", price,
                "orginalprice", price, "sellquantity", points, "quantity", quantity, "duration", duration, "issubscribe", subscribe);
    }

    private static Object order(Store store, Call call, String payType) {
        User user = store.user(call);
        if (user == null) {
            return Json.map("code", "1", "msg", "用户id不存在", "status", "1", "descinfo", "用户id不存在");
        }
        Order order = new Order();
        order.orderId = "SO" + System.currentTimeMillis() + store.newId();
        order.userId = user.userId;
        order.productId = Json.str(call.param, "productid");
        order.payType = payType;
        order.time = now();
        for (String type : new String[]{"101", "103"}) {
            for (Map<String, Object> product : productList(type)) {
                if (product.get("productid").equals(order.productId)) {
                    order.productName = (String) product.get("productname");
                    order.fee = (String) product.get("realprice");
                    order.subscribe = Integer.valueOf(1).equals(product.get("issubscribe"));
                    order.days = (Integer) product.get("duration");
                }
            }
        }
        store.orders.add(order);
        Map<String, Object> data = Json.map("outtradeno", order.orderId, "mchId", "", "nonceStr", store.newSid(),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "",
                "paydata", Json.map("prepayId", "", "body", ""));
        Map<String, Object> answer = v9(data);
        answer.put("out_trade_no", order.orderId);
        answer.put("status", "0");
        answer.put("descinfo", "ok");
        return answer;
    }

    private static Object bills(Store store, Call call) {
        User user = store.user(call);
        List<Object> bills = new ArrayList<>();
        for (Order order : store.orders) {
            if (user != null && order.userId.equals(user.userId) && "1".equals(order.status)) {
                bills.add(bill(order));
            }
        }
        return v9(Json.map("bill", bills));
    }

    /** The account's paid auto-renewing memberships; status "1" while renewing. */
    private static Object subscriptions(Store store, Call call) {
        User user = store.user(call);
        List<Object> list = new ArrayList<>();
        for (Order order : store.orders) {
            if (user != null && order.userId.equals(user.userId) && order.subscribe && "1".equals(order.status)) {
                list.add(Json.map("id", order.orderId, "title", order.productName, "fee", order.fee, "time", order.time,
                        "status", order.renewing, "deducttime", new SimpleDateFormat("yyyy-MM-dd")
                                .format(new Date(order.millis + order.days * 86400000L))));
            }
        }
        return v9(list);
    }

    private static Object cancelSubscription(Store store, Call call) {
        User user = store.user(call);
        for (Order order : store.orders) {
            if (user != null && order.userId.equals(user.userId) && order.orderId.equals(Json.str(call.param, "ids"))
                    && order.subscribe && "1".equals(order.status) && "1".equals(order.renewing)) {
                order.renewing = "0";
                return v9(null);
            }
        }
        return Json.map("code", "1", "msg", "没有可取消的订阅");
    }

    /** A bill; a paid one has bill type 12, which may ask for an invoice. */
    private static Map<String, Object> bill(Order order) {
        boolean paid = "1".equals(order.status);
        Map<String, Object> bill = Json.map("bill_id", order.orderId, "id", order.orderId, "outtradeno", order.orderId,
                "productname", order.productName, "desc", order.productName, "fee", order.fee,
                "ordertime", String.valueOf(order.millis), "time", order.time, "status", order.status,
                "state", order.status, "state_msg", paid ? "已支付" : "未支付", "from_desc", order.payType,
                "billtype", paid ? "12" : "0", "invoicestatus", order.invoiceStatus, "userid", order.userId);
        bill.putAll(order.invoice);
        return bill;
    }

    // ---- dictionaries, templates, favourites, works

    private static Object dictionary(Call call) {
        String content = Json.str(call.param, "content");
        List<String> values;
        switch (content) {
            case "style": values = List.of("正式", "简洁", "生动", "专业", "口语化"); break;
            case "reader": values = List.of("大众读者", "学生", "职场人士", "专业人士"); break;
            case "articleType": values = List.of("文章", "报告", "演讲稿", "总结", "方案"); break;
            default: values = List.of();
        }
        if ("articleType".equals(content)) {
            // Article types are items (ArticleTypeBean): an id and a name
            List<Object> items = new ArrayList<>();
            for (String value : values) {
                items.add(Json.map("id", items.size() + 1, "name", value, "content", value));
            }
            return Json.map("code", 200, "message", "success", "data", StandInServer.GSON.toJson(items));
        }
        return Json.map("code", 200, "message", "success", "data", StandInServer.GSON.toJson(values));
    }

    private static List<Object> categories(Store store) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : store.categories.entrySet()) {
            list.add(Json.map("name", e.getValue(), "code", e.getKey()));
        }
        return list;
    }

    private static Map<String, Object> templateItem(Call call, User user, Template template) {
        boolean collected = user != null && user.favourites.contains(template.id);
        return Json.map("id", template.id, "applyType", "0", "cover", template.cover,
                "coverLink", call.serverUrl + "/templates/" + template.id + "/images/" + template.cover,
                "fileName", template.fileName, "json_file_url", call.serverUrl + "/templates/" + template.id + "/template.json",
                "labelCode", String.valueOf(template.labelCode), "md5", "", "resolution", "16:9", "sizef", 0, "sizey", 0,
                "status", collected ? "0" : "1");
    }

    private static Object page(Call call, User user, List<Template> all) {
        int pageNo = Math.max(1, Json.integer(call.param, "pageNo", 1));
        int pageSize = Math.max(1, Json.integer(call.param, "pageSize", 10));
        List<Object> record = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            record.add(templateItem(call, user, all.get(i)));
        }
        return writ(Json.map("pageNo", String.valueOf(pageNo), "pageSize", String.valueOf(pageSize),
                "prefixUrl", call.serverUrl + "/", "record", record));
    }

    private static Object templateList(Store store, Call call) {
        int code = Json.integer(call.param, "classifyCode", 0);
        List<Template> all = new ArrayList<>();
        for (Template template : store.templates) {
            if (code == 0 || template.labelCode == code) {
                all.add(template);
            }
        }
        if (code == 0) {
            all.sort((x, y) -> y.uses - x.uses);
        }
        return page(call, store.user(call), all);
    }

    private static Object searchTemplates(Store store, Call call) {
        String keywords = Json.str(call.param, "keywords").trim();
        User user = store.user(call);
        List<Template> all = new ArrayList<>();
        if (keywords.isEmpty() && user != null) {
            for (String id : user.usedTemplates) {
                all.add(store.template(id));
            }
        } else {
            for (Template template : store.templates) {
                if (!keywords.isEmpty() && (template.fileName.contains(keywords)
                        || store.categories.get(template.labelCode).contains(keywords))) {
                    all.add(template);
                }
            }
        }
        return page(call, user, all);
    }

    private static Object collect(Store store, Call call) {
        User user = store.user(call);
        Template template = store.template(Json.str(call.param, "templateId"));
        if (user == null) {
            return Json.map("code", 401, "message", "用户id不存在");
        }
        if (template == null) {
            return Json.map("code", 404, "message", "模板不存在");
        }
        if ("0".equals(Json.str(call.param, "status"))) {
            user.favourites.add(template.id);
        } else {
            user.favourites.remove(template.id);
        }
        return writ(null);
    }

    private static Object favourites(Store store, Call call) {
        User user = store.user(call);
        List<Template> all = new ArrayList<>();
        if (user != null) {
            for (String id : user.favourites) {
                all.add(store.template(id));
            }
        }
        return page(call, user, all);
    }

    private static Map<String, Object> workItem(Call call, Work work) {
        int status = Store.status(work);
        String stage = work.remarkStage.equals("0") ? "0" : (status == 0 ? "1" : status == 2 ? "3" : "2");
        return Json.map("id", work.id, "pptName", work.pptName, "pptSrc", work.pptSrc,
                "fileUrl", call.serverUrl + "/works/" + work.id + ".pptx",
                "coverLinkAll", call.serverUrl + (work.templateId.isEmpty() ? "/works/" + work.id + ".jpg" : "/templates/" + work.templateId + "/images/cover.png"),
                "time", work.time, "labelCode", work.labelCode, "outlineId", work.outlineId, "taskId", work.taskId,
                "traceId", work.traceId, "remarkStage", stage, "reason", work.reason, "status", status);
    }

    private static Object works(Store store, Call call) {
        User user = store.user(call);
        int filter = Json.integer(call.param, "status", -1);
        int pageNo = Math.max(1, Json.integer(call.param, "pageNo", 1));
        int pageSize = Math.max(1, Json.integer(call.param, "pageSize", 20));
        List<Work> mine = new ArrayList<>();
        for (int i = store.works.size() - 1; i >= 0; i--) {
            Work work = store.works.get(i);
            if (user != null && work.userId.equals(user.userId) && (filter == -1 || Store.status(work) == filter)) {
                mine.add(work);
            }
        }
        List<Object> record = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) {
            record.add(workItem(call, mine.get(i)));
        }
        return writ(Json.map("pageNo", String.valueOf(pageNo), "pageSize", String.valueOf(pageSize),
                "prefixUrl", call.serverUrl + "/", "record", record));
    }

    private static Object editWork(Store store, Call call) {
        User user = store.user(call);
        Work work = store.work(Json.str(call.param, "id"));
        if (user == null || work == null || !work.userId.equals(user.userId)) {
            return Json.map("code", 404, "message", "作品不存在");
        }
        if ("1".equals(Json.str(call.param, "delFlag"))) {
            store.works.remove(work);
        }
        String name = Json.str(call.param, "pptName").trim();
        List<String> flagged = Texts.sensitiveWords(name);
        if (!flagged.isEmpty()) {
            return writ(Json.map("illegalTexts", flagged));
        }
        if (!name.isEmpty()) {
            work.pptName = name;
        }
        return writ(null);
    }

    // ---- PPT jobs

    private static boolean runningTask(Store store, Call call) {
        User user = store.user(call);
        for (Work work : store.works) {
            if (user != null && work.userId.equals(user.userId) && Store.status(work) == 0) {
                return true;
            }
        }
        return false;
    }

    private static Object submitTask(Store store, Call call) {
        User user = store.user(call);
        if (user == null) {
            return Json.map("code", 401, "message", "用户id不存在");
        }
        if (runningTask(store, call)) {
            return Json.map("code", 409, "message", "有异步任务正在进行中...");
        }
        if (user.freePoints < 1) {
            return Json.map("code", 420, "message", "剩余积分不足");
        }
        Template template = store.template(Json.str(call.param, "templateId"));
        if (template == null) {
            return Json.map("code", 404, "message", "模板不存在");
        }
        spend(user, 1, "生成PPT");
        useTemplate(user, template);
        Map<String, Object> outline = store.outlines.get(Json.str(call.param, "outlineId"));
        String content = input(call);
        Work work = newWork(store, user, content.isEmpty() && outline != null ? String.valueOf(outline.get("title")) : content);
        work.templateId = template.id;
        work.labelCode = String.valueOf(template.labelCode);
        work.outlineId = Json.str(call.param, "outlineId");
        work.reason = outline == null ? taskFault(store, content) : "";
        work.failed = !work.reason.isEmpty();
        if (work.outlineId.isEmpty() && !work.failed) {
            // The task makes the outline from its input, as the outline streams do.
            work.outlineId = store.newId();
            store.outlines.put(work.outlineId, Texts.fromLongText(fileText(store, fileUrl(content))));
        }
        return Json.map("code", 200, "message", "success", "data", Json.map("taskId", work.taskId));
    }

    /** The template was used for a PPT: counted, and first in the user's recently used. */
    static void useTemplate(User user, Template template) {
        template.uses++;
        user.usedTemplates.remove(template.id);
        user.usedTemplates.add(0, template.id);
    }

    /** Why a task's input can't make a PPT: its text is blank or its file is missing; "" if it can. */
    private static String taskFault(Store store, String content) {
        String reference = fileUrl(content);
        if (reference.startsWith("http") && store.getFile(reference.replaceFirst("^https?://[^/]+", "")) == null) {
            return "文件不存在";
        }
        String lower = reference.toLowerCase();
        boolean readable = !reference.startsWith("http") || lower.endsWith(".txt") || lower.endsWith(".docx");
        return readable && fileText(store, reference).trim().isEmpty() ? "文档内容为空" : "";
    }

    static Work newWork(Store store, User user, String content) {
        Work work = new Work();
        work.id = store.newId();
        work.userId = user.userId;
        work.content = content;
        // A document's work is named by the document's first line (it is uploaded under a random
        // name), else by that name; a text's work by the text's first line.
        String text = fileText(store, fileUrl(content)).trim();
        String firstLine = text.isEmpty() && content.contains("< file>") && content.contains("< /file>")
                ? content.substring(content.indexOf("< file>") + 7, content.indexOf("< /file>"))
                : text.split("\\r?\\n")[0].replaceAll("^#+\\s*", "");
        work.pptName = firstLine.isEmpty() ? "未命名作品" + work.id : Texts.clip(firstLine, 30);
        work.taskId = "task" + work.id;
        work.traceId = store.newSid();
        work.time = now();
        work.readyAt = System.currentTimeMillis() + Store.TASK_MILLIS;
        store.works.add(work);
        return work;
    }

    private static Object queryOutline(Store store, Call call) {
        String id = Json.str(call.param, "outlineId");
        Map<String, Object> outline = store.outlines.get(id);
        if (outline == null) {
            return Json.map("code", 404, "message", "大纲不存在");
        }
        return writ(Json.map("outLineId", id, "record", List.of(outline)));
    }

    /** Saves an edited outline (the list of top items the screen shows) under its id. */
    @SuppressWarnings("unchecked")
    private static Object editOutline(Store store, Call call) {
        String id = Json.str(call.param, "outlineId");
        if (!store.outlines.containsKey(id) || !call.param.has("outline") || !call.param.get("outline").isJsonArray()) {
            return Json.map("code", 404, "message", "大纲不存在");
        }
        List<Map<String, Object>> items = StandInServer.GSON.fromJson(call.param.get("outline"), List.class);
        if (items.isEmpty()) {
            return Json.map("code", 400, "message", "大纲不能为空");
        }
        Map<String, Object> root = items.size() == 1 ? items.get(0) : Texts.node((String) items.get(0).get("title"), 1);
        if (items.size() > 1) {
            Texts.children(root).addAll(items.subList(1, items.size()));
        }
        store.outlines.put(id, root);
        return writ(null);
    }

    /** A year-end report outline: the job is the title, each other field a chapter of its sentences. */
    private static Map<String, Object> yearEndOutline(Call call) {
        String job = Json.str(call.param, "job").trim();
        Map<String, Object> root = Texts.node(job.isEmpty() ? input(call).trim() : job, 1);
        for (String key : new String[]{"achievement", "challenge", "experience", "prospect"}) {
            String text = Json.str(call.param, key).trim();
            if (!text.isEmpty()) {
                Texts.children(root).add(Texts.chapter(text));
            }
        }
        return root;
    }

    /** The URL in the app's "< file>name< /file><url>URL</url>" form, or the text itself. */
    private static String fileUrl(String content) {
        int start = content.indexOf("<url>");
        int end = content.indexOf("</url>");
        return start >= 0 && end > start ? content.substring(start + 5, end) : content.trim();
    }

    private static Object outlineStream(Store store, Call call, Map<String, Object> outline) {
        List<Object> events = new ArrayList<>();
        if (((String) outline.get("title")).isEmpty()) {
            events.add(Json.map("code", 400, "msg", "请输入内容", "message", "请输入内容"));
            return new Events(events);
        }
        String id = store.newId();
        store.outlines.put(id, outline);
        for (String line : Texts.markdown(outline)) {
            events.add(event(Json.map("result", line + "\n")));
        }
        events.add(event(Json.map("result", "", "outLineId", id)));
        return new Events(events);
    }

    /** The request's own text: its string params, and the values of its form (conditions lists and maps). */
    private static void appendText(StringBuilder text, String key, JsonElement value) {
        if (META.contains(key)) {
            return;
        }
        if (value.isJsonArray()) {
            value.getAsJsonArray().forEach(item -> appendText(text, "", item));
        } else if (value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(e -> appendText(text, "", e.getValue()));
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            String line = value.getAsString().trim().replaceAll("^\"(.*)\"$", "$1").trim();
            if (!line.isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
    }

    private static Object textStream(Store store, Call call) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : call.param.entrySet()) {
            appendText(text, e.getKey(), e.getValue());
        }
        List<Object> events = new ArrayList<>();
        if (text.length() == 0) {
            events.add(Json.map("code", 400, "msg", "请输入内容", "message", "请输入内容"));
        }
        // A generation counts against the day's writes of its kind: rewrite, advanced rewrite, else writing
        User user = store.user(call);
        if (user != null && text.length() > 0) {
            user.writes[call.code.endsWith("20") ? 1 : call.code.endsWith("19") ? 2 : 0]++;
        }
        for (String piece : Texts.chunks(text.toString(), 16)) {
            events.add(event(Json.map("result", piece)));
        }
        return new Events(events);
    }

    private static Object documentSummary(Store store, Call call) {
        String text = fileText(store, Json.str(call.param, "content"));
        if (text.trim().isEmpty()) {
            return Json.map("code", 400, "message", "暂不支持该文件格式或文档内容为空");
        }
        StringBuilder summary = new StringBuilder();
        for (String paragraph : text.split("\\r?\\n")) {
            if (!paragraph.trim().isEmpty()) {
                summary.append(summary.length() > 0 ? "\n" : "").append(Texts.sentences(paragraph).get(0));
            }
        }
        return writ(Json.map("results", summary.toString()));
    }

    private static Object speechRemark(Store store, Call call) {
        User user = store.user(call);
        if (user == null) {
            return Json.map("code", 401, "message", "用户id不存在");
        }
        if (user.freePoints < 1) {
            return Json.map("code", 420, "message", "剩余积分不足");
        }
        spend(user, 1, "生成演讲备注");
        Work work = newWork(store, user, Json.str(call.param, "fileName").replaceFirst("\\.[^.]*$", ""));
        work.pptSrc = "1";
        work.remarkStage = "1";
        byte[] upload = store.getFile(Json.str(call.param, "url").replaceFirst("^https?://[^/]+", ""));
        work.reason = upload == null ? "文件不存在，请重新上传" : "";
        try {
            work.deck = upload == null ? null : Decks.speechDeck(upload);
        } catch (Exception e) {
            work.reason = "文件无法读取，请上传.pptx文件";
        }
        work.failed = !work.reason.isEmpty();
        return Json.map("code", 200, "message", "success", "data", Json.map("taskId", work.taskId));
    }

    private static Object uploadLongText(Store store, Call call) {
        String text = Json.str(call.param, "longText");
        if (text.trim().isEmpty()) {
            return Json.map("code", 400, "message", "请输入您想要输入的内容");
        }
        String path = "/longtext/" + store.newId() + ".txt";
        store.putFile(path, text.getBytes(StandardCharsets.UTF_8));
        return writ(Json.map("fileUrl", call.serverUrl + path));
    }

    /**
     * Registers an uploaded .pptx as the user's own template; its home, catalog, chapter and content
     * previews are its first four slides drawn (a shorter deck repeats its last).
     */
    private static Object resolveCustomPpt(Store store, Call call) throws IOException {
        String link = Json.str(call.param, "link");
        byte[] data = store.getFile(link.replaceFirst("^https?://[^/]+", ""));
        List<Object> events = new ArrayList<>();
        List<BufferedImage> slides;
        try {
            slides = Conversions.slides(data);
        } catch (Exception e) {
            events.add(Json.map("type", "status", "data", Json.map("msg", data == null ? "文件不存在" : "PPT解析失败，请上传.pptx文件")));
            return new Events(events);
        }
        String id = "custom" + store.newId();
        store.customTemplates.put(id, link);
        events.add(Json.map("type", "id", "data", Json.map("customTemplateId", id, "traceId", store.newSid())));
        events.add(Json.map("type", "progress", "data", Json.map("percent", 0.5)));
        String[] pageTypes = {"home", "catalog", "chapter", "content"};
        for (int i = 0; i < pageTypes.length; i++) {
            String path = "/custom/" + id + "/" + pageTypes[i] + ".jpg";
            store.putFile(path, Conversions.jpeg(slides.get(Math.min(i, slides.size() - 1))));
            events.add(Json.map("type", "cover", "data", Json.map("pageType", pageTypes[i], "ossLink", call.serverUrl + path)));
        }
        events.add(Json.map("type", "progress", "data", Json.map("percent", 1)));
        return new Events(events);
    }

    private static List<Object> materialCategories(Store store, String kind) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : store.categories.entrySet()) {
            list.add(Json.map("cateid", kind + e.getKey(), "catename", e.getValue(), "filetype", kind));
        }
        return list;
    }

    /** A material's page images and file (GetOfficeSampleUrl); foldname is "materials/KIND/ID/". */
    private static Object materialSample(Store store, Call call) {
        String[] parts = Json.str(call.param, "foldname").split("/");
        Template template = parts.length == 3 && "materials".equals(parts[0]) ? store.template(parts[2]) : null;
        if (template == null) {
            return base("1", "素材不存在");
        }
        String folder = call.serverUrl + "/materials/" + parts[1] + "/" + template.id + "/";
        return base("0", "ok", "data", Json.map("list", List.of(folder + "cover.png"),
                "url", folder + Files.materialFileName(parts[1], template)));
    }

    private static Object materials(Store store, Call call, String kind) {
        String cateId = Json.str(call.param, "cateid");
        String keyword = Json.str(call.param, "keyword").trim();
        int page = Math.max(1, Json.integer(call.param, "page", 1));
        int pageSize = Math.max(1, Json.integer(call.param, "pageSize", 15));
        List<Object> all = new ArrayList<>();
        for (Template template : store.templates) {
            String id = kind + template.labelCode;
            String name = store.categories.get(template.labelCode);
            if ((cateId.isEmpty() || cateId.equals(id)) && (keyword.isEmpty() || name.contains(keyword) || template.fileName.contains(keyword))) {
                all.add(Json.map("cateid", id, "catename", name, "filetype", kind, "resolution", "16:9",
                        "foldname", "materials/" + kind + "/" + template.id + "/",
                        "coverurl", call.serverUrl + "/materials/" + kind + "/" + template.id + "/cover.png"));
            }
        }
        return base("0", "ok", "data", Json.map("list", all.subList(Math.min(all.size(), (page - 1) * pageSize),
                Math.min(all.size(), page * pageSize))));
    }

    /**
     * The text of an uploaded file named by its URL: a .txt file as it is, a .docx file's paragraphs,
     * a .pptx or .pdf file's lines; "" for other files. Text that is no URL is returned itself.
     */
    private static String fileText(Store store, String reference) {
        if (!reference.startsWith("http")) {
            return reference;
        }
        String path = reference.replaceFirst("^https?://[^/]+", "");
        byte[] data = store.getFile(path);
        if (data == null) {
            return "";
        }
        String lower = path.toLowerCase();
        if (lower.endsWith(".txt")) {
            return new String(data, StandardCharsets.UTF_8);
        }
        if (lower.endsWith(".docx")) {
            try {
                return String.join("\n", Conversions.docxParagraphs(data));
            } catch (java.io.IOException e) {
                return "";
            }
        }
        if (lower.endsWith(".pptx") || lower.endsWith(".pdf")) {
            try {
                return String.join("\n", Conversions.lines(data, lower.substring(lower.lastIndexOf('.') + 1)));
            } catch (Exception e) {
                return "";   // not a readable presentation or PDF
            }
        }
        return "";
    }

    /**
     * Converts the uploaded file the request's url names (its type from the url, else fileType)
     * to the target type, keeps the result and answers its address under the given data key.
     */
    private static Map<String, Object> convert(Store store, Call call, String from, String to, String key) throws IOException {
        String url = Json.str(call.param, "url");
        String path = url.replaceFirst("^https?://[^/]+", "");
        byte[] data = store.getFile(path);
        data = data != null ? data : Files.get(store, path);
        if (data == null) {
            return Json.map("code", "1", "msg", "文件不存在");
        }
        if (from == null) {
            from = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1).toLowerCase() : Json.str(call.param, "fileType");
        }
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
        byte[] result;
        try {
            result = Conversions.convert(data, from, to);
        } catch (Exception e) {
            return Json.map("code", "1", "msg", "转换失败：" + (e.getMessage() == null ? "文件无法读取" : e.getMessage()));
        }
        String out = "/converted/" + store.newId() + "/" + name + "." + to;
        store.putFile(out, result);
        String link = call.serverUrl + out;
        return Json.map("code", "0", "msg", "ok", "data", Json.map(key, "imageurls".equals(key) ? List.of(link) : link));
    }

    /** The user's input an outline or task request carries. */
    static String input(Call call) {
        for (String key : INPUT) {
            String value = Json.str(call.param, key);
            if (!value.trim().isEmpty()) {
                return value;
            }
        }
        return "";
    }
}
