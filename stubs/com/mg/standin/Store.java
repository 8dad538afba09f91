// Stand-in for the state the app maker's servers keep (accounts, rights, templates, favourites,
// works, outlines, uploaded files, orders, feedback); kept in memory for one run.
package com.mg.standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** Free points a new account starts with (rights sell group 3). */
    static final int FREE_POINTS = 10;
    /** Writings a day (AI writing, rewrite, advanced rewrite, each) for a free and a paid account. */
    static final int FREE_WRITES = 3;
    static final int PAID_WRITES = 100;
    /** Days of membership a redeem code gives: a month, as the monthly tier. */
    static final int REDEEM_DAYS = 31;
    /** Milliseconds an async PPT task takes before its work is ready. */
    static final long TASK_MILLIS = 2000;

    public static class User {
        String userId;
        String sid;
        String authType;
        String authUnionId;
        String name = "";
        String sex = "0";
        String qq = "";
        String weixin = "";
        String telephone = "";
        String email = "";
        String photo = "";
        boolean guest;
        boolean banned;
        /** A paid membership; only test code sets it. */
        boolean paid;
        /** When the membership ends (epoch millis). */
        long paidUntil;
        /** Today's writings: AI writing, rewrite, advanced rewrite. */
        final int[] writes = new int[3];
        double freePoints = FREE_POINTS;
        /** Points usage records, newest first: title, des (the points spent) and time. */
        final List<Map<String, Object>> records = new ArrayList<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final List<String> usedTemplates = new ArrayList<>();
    }

    public static class Template {
        String id;
        int labelCode;
        String fileName;
        String cover = "cover.png";
        int uses;
    }

    public static class Work {
        String id;
        String userId;
        String pptName;
        String pptSrc = "0";
        String labelCode = "";
        String outlineId = "";
        String taskId = "";
        String traceId = "";
        String remarkStage = "0";
        String reason = "";
        String time;
        long readyAt;
        String templateId = "";
        String content = "";
        /** The task could not be made from its input (reason says why). */
        boolean failed;
        /** The uploaded deck the work is made on: a speech work's deck with its notes, or a custom template. */
        byte[] deck;
    }

    public static class Order {
        String orderId;
        String userId;
        String productId;
        String payType;
        String productName = "";
        String fee = "0";
        String time;
        final long millis = System.currentTimeMillis();
        /** "1" once paid; only test code pays an order. */
        String status = "0";
        /** An auto-renewing membership (issubscribe 1): renewing, "1" until cancelled ("0"), once paid. */
        boolean subscribe;
        String renewing = "1";
        int days;
        /** "0" while no invoice is requested, "1" once requested with the fields in invoice. */
        String invoiceStatus = "0";
        final Map<String, Object> invoice = new LinkedHashMap<>();
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, String> categories = new LinkedHashMap<>();
    final List<Template> templates = new ArrayList<>();
    final List<Work> works = new ArrayList<>();
    final Map<String, Map<String, Object>> outlines = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> customTemplates = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Redeem codes not yet used; codes are sold outside the app, so only test code issues one. */
    final Set<String> redeemCodes = new HashSet<>();
    /** The SMS codes sent, by telephone: what the phone would receive. */
    final Map<String, String> sms = new HashMap<>();
    /** PC sign-in scenes shown as QR codes on the PC page: scene id to the user who scanned it, "" while waiting. */
    final Map<String, String> scenes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    String currentUserId;
    private int nextUserId = 100001;
    private int nextId = 1;

    public Store() {
        String[] names = {"工作汇报", "教育培训", "营销策划", "总结计划", "商务演示"};
        for (int i = 0; i < names.length; i++) {
            categories.put(i + 1, names[i]);
            for (int n = 1; n <= 8; n++) {
                Template template = new Template();
                template.labelCode = i + 1;
                template.id = String.valueOf((i + 1) * 1000 + n);
                template.fileName = names[i] + String.format("%02d", n) + ".pptx";
                templates.add(template);
            }
        }
    }

    synchronized void putFile(String path, byte[] data) {
        files.put(path, data);
    }

    synchronized byte[] getFile(String path) {
        return files.get(path);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    String newSid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    User newUser(boolean guest) {
        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.sid = newSid();
        user.guest = guest;
        user.name = "用户" + user.userId;
        users.put(user.userId, user);
        return user;
    }

    User findByAuth(String authType, String unionId) {
        for (User user : users.values()) {
            if (!user.guest && authType.equals(user.authType) && unionId.equals(user.authUnionId)) {
                return user;
            }
        }
        return null;
    }

    /** The user a request names (base.userid or param userId), else the one signed in last. */
    User user(StandInServer.Call call) {
        String id = Json.str(call.base, "userid");
        if (id.isEmpty() || !users.containsKey(id)) {
            id = Json.str(call.param, "userId");
        }
        if (id.isEmpty() || !users.containsKey(id)) {
            id = currentUserId;
        }
        return id == null ? null : users.get(id);
    }

    Template template(String id) {
        for (Template template : templates) {
            if (template.id.equals(id)) {
                return template;
            }
        }
        return null;
    }

    Work work(String id) {
        for (Work work : works) {
            if (work.id.equals(id)) {
                return work;
            }
        }
        return null;
    }

    /** Makes the account a member for days more, from its membership's end or from now. */
    static void addMembership(User user, int days) {
        user.paid = true;
        user.paidUntil = Math.max(System.currentTimeMillis(), user.paidUntil) + days * 86400000L;
    }

    /** 0 while generating, then 1 once ready or 2 once failed. */
    static int status(Work work) {
        return System.currentTimeMillis() < work.readyAt ? 0 : work.failed ? 2 : 1;
    }
}
