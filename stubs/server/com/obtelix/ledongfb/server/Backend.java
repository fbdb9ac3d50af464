/*
 * Working replacement for the app's backend logic (part of the stand-in server, see StandInServer): state in
 * memory seeded from stubs/data.json, and a table from each path the app's Retrofit services call (after any of
 * the base paths the code names) to a handler that reads or changes the state and answers in the JSON shape the
 * app's beans read, with the codes its callbacks branch on. Sessions: login/checkBinding/binding hand out a
 * sessionToken; an empty token is a guest where a screen may be seen logged out, and a token that is not (or no
 * longer) a live session gets the code that endpoint's callbacks treat as "log in again". SMS: each send
 * endpoint issues a 6-digit code for its purpose that the later call must match before it expires.
 */
package com.obtelix.ledongfb.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.obtelix.ledongfb.server.StandInServer.Req;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Every base path the code names (Retrofit base URLs and Constans hosts). */
    static final String[] BASES = {"/p2c-webapps/", "/p2c-webapps-wwwp/", "/app-p2c-webapps-wwwp/", "/ledong-p2c-webapps-wwwp/",
            "/sports-p2c-webapps-wwwp/", "/webapps/", "/webapp/", "/app-webapps/", "/sports-webapps/",
            "/p2c-webapps-common/fileUpload/", "/app-p2c-webapps-common/fileUpload/"};

    /** An answer that ends a handler early (a code such as "log in again"). */
    static final class Reply extends RuntimeException {
        final Object body;

        Reply(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    private static final class Session {
        final String userId;
        long expires;

        Session(String userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    private final String seedFile;
    private final Map<String, Function<Req, Object>> api = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Map<String, List<JsonObject>> t;
    private JsonObject settings, app;
    private Map<String, Session> sessions;
    private Map<String, String[]> codes;
    private Map<String, String> lastCodes;
    private Map<String, byte[]> uploads;
    private int seq;

    Backend(String seedFile) {
        this.seedFile = seedFile;
        load();
        account();
        social();
        videos();
        games();
        teams();
        lives();
        misc();
    }

    /**
     * All data lives in memory and is rebuilt from the seed file on every load, so registrations,
     * posts, sign-ups and uploads are lost on reload or restart, unlike the server this class
     * imitates, which keeps them.
     */
    synchronized void load() {
        JsonObject seed;
        try (Reader in = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data " + seedFile, e);
        }
        t = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
                t.put(e.getKey(), rows);
            }
        }
        settings = seed.getAsJsonObject("settings");
        app = seed.getAsJsonObject("app");
        sessions = new HashMap<>();
        codes = new HashMap<>();
        lastCodes = new HashMap<>();
        uploads = new HashMap<>();
        seq = 100;
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Dispatch: an API path after a known base path, else an uploaded or generated resource, else a page. */
    synchronized Object handle(Req r) {
        for (String base : BASES) {
            if (r.path.startsWith(base) && api.containsKey(r.path.substring(base.length()))) {
                r.base = base;
                try {
                    return api.get(r.path.substring(base.length())).apply(r);
                } catch (Reply reply) {
                    return reply.body;
                }
            }
        }
        String lower = r.path.toLowerCase();
        int up = r.path.indexOf("/fileUpload/upload/");
        if (up >= 0) {
            return uploads.get(r.path.substring(up + 19));
        }
        // Any image path gets a picture generated by StandInServer.png, whatever file it names,
        // rather than a stored image.
        if (lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
            return StandInServer.png(r.host + r.path);
        }
        if (lower.endsWith(".apk")) {
            return r.path.endsWith(S(app, "downloadUrl").replaceAll("^http://[^/]+", "")) ? StandInServer.apk(S(app, "version")) : null;
        }
        for (String base : BASES) {
            if (r.path.startsWith(base)) {
                return null;
            }
        }
        // GET requests for other pages get a generated HTML page; only the message centre lists
        // data, and every other page just shows its address and the request parameters.
        return "GET".equals(r.method) ? page(r) : null;
    }

    // ---------------------------------------------------------------- account

    private void account() {
        on("appConsumer/sendRSMS", r -> user("telphone", r.s("telphone")) != null ? st(1, "该手机号已注册") : sms("R", r));
        on("appConsumer/sendFSMS", r -> user("telphone", r.s("telphone")) == null ? st(1, "没有该用户") : sms("F", r));
        on("appConsumer/send3pSMS", r -> user("telphone", r.s("telphone")) == null ? st(1, "该手机号未注册") : sms("3", r));
        on("appConsumer/sendESMS", r -> sms("E", r));
        on("appConsumer/register", r -> {
            String phone = r.s("telphone");
            if (r.s("verifyCode").isEmpty()) {
                return st(6, "验证码为空");
            }
            if (user("telphone", phone) != null) {
                return st(4, "重复注册");
            }
            int code = code("R", phone, r.s("verifyCode"));
            if (code != 0) {
                return st(code == 1 ? 5 : 2, code == 1 ? "验证码过期" : "验证码错误");
            }
            if (!phone.matches("1\\d{10}") || !goodPassword(r.s("password"))) {
                return st(3, "注册失败");
            }
            JsonObject u = obj("userId", String.valueOf(20000 + seq++), "telphone", phone, "password", r.s("password"),
                    "userName", "", "realName", "", "certCode", "", "sex", "", "age", 0, "height", 0, "weight", 0, "adeptPlace", "",
                    "liveStatus", "0", "disabled", false, "cityCode", "", "headIcon", "", "thirdAccounts", new JsonObject(), "follows", new JsonArray());
            u.addProperty("userName", "用户" + S(u, "userId"));
            rows("users").add(u);
            return st(200, obj("userId", S(u, "userId")));
        });
        on("appConsumer/login", r -> {
            JsonObject u = user("telphone", r.s("telphone"));
            if (u == null) {
                return st(2, "用户不存在");
            }
            if (u.get("disabled").getAsBoolean()) {
                return st(4, "该用户已被禁用");
            }
            return S(u, "password").equals(r.s("password")) ? signIn(u) : st(3, "密码错误");
        });
        on("appConsumer/checkBinding", r -> {
            JsonObject u = first("users", x -> S(x.getAsJsonObject("thirdAccounts"), r.s("thirdAccountType")).equals(r.s("thirdAccount"))
                    && !r.s("thirdAccount").isEmpty());
            return u == null ? st(1, "未绑定") : signIn(u);
        });
        on("appConsumer/binding", r -> {
            int code = code("3", r.s("telphone"), r.s("verifyCode"));
            JsonObject u = user("telphone", r.s("telphone"));
            if (code != 0 || u == null) {
                return st(code == 2 ? 3 : 2, code == 2 ? "验证码输入错误" : "验证码过期");
            }
            JsonObject third = u.getAsJsonObject("thirdAccounts");
            String type = r.s("thirdAccountType"), had = S(third, type);
            if (!had.isEmpty() && !had.equals(r.s("thirdAccount"))) {
                return st(4, "此账号已绑定其它账号");
            }
            third.addProperty(type, r.s("thirdAccount"));
            return signIn(u);
        });
        on("appConsumer/retrievePass", r -> {
            JsonObject u = user("telphone", r.s("telphone"));
            if (u == null) {
                return st(4, "没有该用户");
            }
            if (!goodPassword(r.s("password"))) {
                return st(2, "密码长度不合适");
            }
            int code = code("F", r.s("telphone"), r.s("verifyCode"));
            if (code != 0) {
                return st(code == 1 ? 5 : 3, code == 1 ? "验证码失效" : "验证码错误");
            }
            u.addProperty("password", r.s("password"));
            return st(200, null);
        });
        on("appConsumer/updatePassword", r -> {
            JsonObject u = me(r, no("5", "请重新登录"));
            if (!S(u, "password").equals(r.s("password"))) {
                return no("2", "旧密码错误");
            }
            if (!goodPassword(r.s("newPassword"))) {
                return no("1", "密码修改失败");
            }
            u.addProperty("password", r.s("newPassword"));
            return ok("0", null);
        });
        on("appConsumer/updatePhone", r -> {
            JsonObject u = me(r, no("5", "请重新登录"));
            String phone = r.s("telphone");
            if (code("E", phone, r.s("verifyCode")) != 0) {
                return no("2", "验证码错误");
            }
            JsonObject other = user("telphone", phone);
            if (other != null && other != u) {
                return no("3", "手机号已经被绑定");
            }
            if (!phone.matches("1\\d{10}")) {
                return no("1", "修改手机号失败");
            }
            u.addProperty("telphone", phone);
            return ok("0", null);
        });
        on("appConsumer/logout", r -> {
            me(r, st(5, "请重新登录"));
            sessions.remove(r.s("sessionToken"));
            return st(200, null);
        });
        on("appConsumer/userBaseInfo", r -> st(200, person(me(r, st(0, "请重新登录")))));
        on("appConsumer/selectCustomer", r -> {
            JsonObject u = me(r, no("5", "请重新登录"));
            JsonObject c = person(u);
            c.addProperty("realName", or(S(u, "realName"), "未设置"));
            c.addProperty("certCode", or(S(u, "certCode"), "未设置"));
            c.addProperty("adeptPlace", or(S(u, "adeptPlace"), "未设置"));
            c.addProperty("sex", or(S(u, "sex"), "0"));
            return ok("0", c);
        });
        on("appConsumer/updateCustomer", r -> {
            JsonObject u = me(r, no("5", "请重新登录"));
            String name = r.s("userName");
            if (!name.isEmpty() && first("users", x -> x != u && S(x, "userName").equals(name)) != null) {
                return no("2", "该昵称已经存在");
            }
            putIfGiven(u, "userName", name);
            putIfGiven(u, "headIcon", r.s("headIcon"));
            u.addProperty("realName", unset(r.s("realName")));
            u.addProperty("certCode", unset(r.s("certCode")));
            u.addProperty("sex", r.s("sex"));
            u.addProperty("adeptPlace", r.s("adeptPlace"));
            for (String k : new String[]{"age", "height", "weight"}) {
                u.addProperty(k, r.i(k, 0));
            }
            return ok("0", person(u));
        });
    }

    private JsonObject sms(String kind, Req r) {
        String phone = r.s("telphone");
        if (!phone.matches("1\\d{10}")) {
            return st(500, "手机号错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(kind + phone, new String[]{code, String.valueOf(System.currentTimeMillis() + minutes("smsMinutes"))});
        lastCodes.put(phone, code);
        // The code is only printed to standard output and kept for lastCode; no text message
        // reaches the phone, unlike the real send endpoints.
        System.out.println("[stand-in SMS] " + phone + ": " + code);
        return st(200, null);
    }

    /** 0: matches (and is used up), 1: none sent or expired, 2: wrong code. */
    private int code(String kind, String phone, String given) {
        String[] c = codes.get(kind + phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            codes.remove(kind + phone);
            return 1;
        }
        if (!c[0].equals(given)) {
            return 2;
        }
        codes.remove(kind + phone);
        return 0;
    }

    private JsonObject signIn(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(S(u, "userId"), System.currentTimeMillis() + minutes("sessionMinutes")));
        JsonObject data = pick(u, "userId", "telphone", "userName", "liveStatus", "headIcon");
        return st(200, obj("sessionToken", token, "userData", data));
    }

    /** The session's user, or the endpoint's "log in again" answer when the token is empty, unknown or expired. */
    private JsonObject me(Req r, Object expired) {
        JsonObject u = sessionUser(r.s("sessionToken"));
        if (u == null) {
            throw new Reply(expired);
        }
        return u;
    }

    /** The live session's user (its lifetime starts again), or null. */
    private JsonObject sessionUser(String token) {
        Session s = sessions.get(token);
        if (s == null || s.expires < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        s.expires = System.currentTimeMillis() + minutes("sessionMinutes");
        return user("userId", s.userId);
    }

    /** Like me(), but an empty token is a guest (null). */
    private JsonObject viewer(Req r, Object expired) {
        return r.s("sessionToken").isEmpty() ? null : me(r, expired);
    }

    private static boolean goodPassword(String p) {
        return p.length() >= 6 && p.length() <= 16;
    }

    // ---------------------------------------------------------------- follows, fans, personal page

    private void social() {
        on("appConsumer/addAtten", r -> {
            JsonObject u = me(r, st(0, "请重新登录"));
            JsonObject target = user("userId", r.s("userId"));
            if (target == null || target == u) {
                return st(1, "关注失败");
            }
            if (!follows(u, S(target, "userId"))) {
                u.getAsJsonArray("follows").add(S(target, "userId"));
            }
            return st(200, null);
        });
        on("appConsumer/cancelAtten", r -> {
            JsonObject u = me(r, st(3, "请重新登录"));
            u.getAsJsonArray("follows").remove(new JsonPrimitive(r.s("userId")));
            return st(200, null);
        });
        on("appConsumer/getMyAttenList", r -> {
            JsonObject u = me(r, no("1", "请重新登录"));
            return pageOr3(r, "pageSize", followed(u), x -> userRow(x, u));
        });
        on("appConsumer/getAttenList", r -> {
            JsonObject v = viewer(r, no("1", "请重新登录"));
            JsonObject u = user("userId", r.s("userId"));
            return pageOr3(r, "pageSize", u == null ? List.of() : followed(u), x -> userRow(x, v));
        });
        on("appConsumer/getMyFansList", r -> {
            JsonObject u = me(r, no("1", "请重新登录"));
            return pageOr3(r, "pageSize", fans(u), x -> fanRow(x, u));
        });
        on("appConsumer/getFansList", r -> {
            JsonObject v = viewer(r, no("1", "请重新登录"));
            JsonObject u = user("userId", r.s("userId"));
            return pageOr3(r, "pageSize", u == null ? List.of() : fans(u), x -> fanRow(x, v));
        });
        on("appConsumer/userDetailInfo", r -> {
            JsonObject v = viewer(r, no("2", "请重新登录"));
            JsonObject u = user("userId", r.s("userId"));
            if (u == null) {
                return no("1", "获取数据失败");
            }
            JsonObject index = person(u);
            index.addProperty("attenStatus", v != null && follows(v, S(u, "userId")) ? "1" : "0");
            List<JsonObject> mine = where("videos", x -> S(x, "userId").equals(S(u, "userId")) && (v == u || "0".equals(S(x, "isPrivate"))));
            List<JsonObject> page = page(newest(mine, "addTime"), r.i("page", 1), 0);
            JsonArray list = new JsonArray();
            page.forEach(x -> list.add(video(x, v)));
            JsonObject content = obj("indexVO", index, "list", list);
            return page.isEmpty() ? env("201", false, "没有视频", content) : ok("200", content);
        });
    }

    private boolean follows(JsonObject u, String otherId) {
        return u.getAsJsonArray("follows").contains(new JsonPrimitive(otherId));
    }

    private List<JsonObject> followed(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        u.getAsJsonArray("follows").forEach(id -> {
            JsonObject x = user("userId", id.getAsString());
            if (x != null) {
                out.add(x);
            }
        });
        return out;
    }

    private List<JsonObject> fans(JsonObject u) {
        return where("users", x -> follows(x, S(u, "userId")));
    }

    private JsonObject userRow(JsonObject x, JsonObject viewer) {
        JsonObject o = pick(x, "userId", "userName", "headIcon", "sex");
        o.addProperty("fansCount", fans(x).size());
        o.addProperty("attenStatus", viewer != null && follows(viewer, S(x, "userId")) ? "1" : "0");
        return o;
    }

    /** A fan row: mutualAtten "0" when the viewer follows the fan back, "1" when not. */
    private JsonObject fanRow(JsonObject x, JsonObject viewer) {
        JsonObject o = userRow(x, viewer);
        o.addProperty("fansUserId", S(x, "userId"));
        o.addProperty("mutualAtten", viewer != null && follows(viewer, S(x, "userId")) ? "0" : "1");
        return o;
    }

    /** The profile as the personal tab and personal page read it. */
    private JsonObject person(JsonObject u) {
        JsonObject o = pick(u, "userId", "userName", "headIcon", "telphone", "realName", "certCode", "sex", "adeptPlace", "liveStatus");
        for (String k : new String[]{"age", "height", "weight"}) {
            o.addProperty(k, I(u, k));
        }
        o.addProperty("attentionCount", followed(u).size());
        o.addProperty("fansCount", fans(u).size());
        return o;
    }

    // ---------------------------------------------------------------- videos, comments, likes, collections

    private void videos() {
        on("videoType/selectVideoType4App", r -> ok("200", rows("videoTypes")));
        on("videoType/selectVideoType", r -> ok("0", rows("videoTypes").stream().map(x -> S(x, "videoTypeName")).collect(Collectors.toList())));
        on("video/videoList", r -> {
            JsonObject v = sessionUser(r.s("sessionToken"));
            // sortType: the index of a type tab (the order of videoType/selectVideoType), "" for every type
            int tab = r.i("sortType", -1);
            String type = tab >= 0 && tab < rows("videoTypes").size() ? S(rows("videoTypes").get(tab), "videoTypeId") : null;
            List<JsonObject> all = where("videos", x -> (r.s("isPrivate").isEmpty() || S(x, "isPrivate").equals(r.s("isPrivate")))
                    && (r.s("status").isEmpty() || S(x, "status").equals(r.s("status")))
                    && (type == null || type.equals(S(x, "videoTypeId"))) && S(x, "videoTitle").contains(r.s("videoName")));
            return pageOr3(r, "pageSize", newest(all, "addTime"), x -> video(x, v));
        });
        on("appConsumer/myVideoList", r -> {
            JsonObject u = me(r, no("1", "请重新登录"));
            return pageOr3(r, "pageSize", newest(where("videos", x -> S(x, "userId").equals(S(u, "userId"))), "addTime"), x -> video(x, u));
        });
        on("appConsumer/selectVideoBase", r -> {
            JsonObject x = find("videos", "videoId", r.s("videoId"));
            return x == null ? no("1", "没有该视频") : ok("200", video(x, user("userId", r.s("userId"))));
        });
        on("video/queryVideo", r -> {
            JsonObject x = find("videos", "videoId", r.s("videoId"));
            return x == null ? no("1", "没有该视频") : ok("200", video(x, null));
        });
        on("video/changePlayTimes", r -> {
            JsonObject x = find("videos", "videoId", r.s("videoId"));
            if (x == null) {
                return no("1", "没有该视频");
            }
            x.addProperty("playNumber", I(x, "playNumber") + 1);
            return ok("0", I(x, "playNumber"));
        });
        on("video/editVideo", r -> {
            JsonObject x = find("videos", "videoId", r.s("videoId"));
            if (x == null || !S(x, "userId").equals(r.s("userId"))) {
                return no("1", "编辑失败");
            }
            for (String k : new String[]{"videoCoverUrl", "videoUrl", "videoTitle", "videoIntroduce", "videoTypeId", "isPrivate"}) {
                putIfGiven(x, k, r.s(k));
            }
            return ok("200", video(x, null));
        });
        on("webConsumeVideo/deleteVideo4App", r -> {
            JsonObject x = find("videos", "videoId", r.s("videoId"));
            if (x == null || !r.s("vid").isEmpty() && !S(x, "vid").equals(r.s("vid"))) {
                return no("1", "删除失败");
            }
            rows("videos").remove(x);
            rows("comments").removeIf(c -> S(c, "videoId").equals(S(x, "videoId")));
            rows("collections").removeIf(c -> "2".equals(S(c, "type")) && S(c, "itemId").equals(S(x, "videoId")));
            return ok("0", null);
        });
        on("video/videoBaseInfo", r -> {
            List<JsonObject> top = where("comments", c -> S(c, "videoId").equals(r.s("videoId")) && S(c, "parentId").isEmpty());
            JsonArray models = new JsonArray();
            page(newest(top, "commentTime"), r.i("pageNumber", 1), r.i("rows", 0)).forEach(c -> {
                JsonObject o = comment(c);
                JsonArray replies = new JsonArray();
                where("comments", x -> S(x, "parentId").equals(S(c, "commentId"))).forEach(x -> replies.add(comment(x)));
                o.add("videoCommentModels", replies);
                models.add(o);
            });
            return ok("0", obj("total", String.valueOf(top.size()), "videoCommentModels", models));
        });
        on("video/commentDetail", r -> {
            JsonObject u = user("userId", r.s("userId"));
            if (u == null || find("videos", "videoId", r.s("videoId")) == null || r.s("commentContent").isEmpty()) {
                return no("1", "评论失败");
            }
            JsonObject parent = find("comments", "commentId", r.s("reUserId"));
            rows("comments").add(obj("commentId", "c" + seq++, "videoId", r.s("videoId"), "userId", S(u, "userId"),
                    "parentId", parent == null ? "" : or(S(parent, "parentId"), S(parent, "commentId")),
                    "commentContent", r.s("commentContent"), "commentTime", now()));
            return ok("0", null);
        });
        on("video/addClickLike", r -> {
            JsonObject u = me(r, no("1", "请重新登录"));
            JsonObject x = find("videos", "videoId", r.s("videoId"));
            if (x == null || x.getAsJsonArray("likes").contains(new JsonPrimitive(S(u, "userId")))) {
                return no("3", "点赞失败");
            }
            x.getAsJsonArray("likes").add(S(u, "userId"));
            return ok("200", x.getAsJsonArray("likes").size());
        });
        on("appConsumer/addVideoCollect", r -> {
            JsonObject u = me(r, no("0", "请重新登录"));
            String type = r.s("type"), id = r.s("videoId");
            boolean known = "1".equals(type) ? find("matches", "matchMainId", id) != null : find("videos", "videoId", id) != null;
            if (!known || collection(u, id) != null) {
                return no("1", "收藏失败");
            }
            rows("collections").add(obj("collectId", "k" + seq++, "userId", S(u, "userId"), "type", "1".equals(type) ? "1" : "2",
                    "itemId", id, "time", now()));
            return ok("200", null);
        });
        on("appConsumer/collect", r -> {
            JsonObject u = me(r, no("5", "请重新登录"));
            int changed = 0;
            for (String id : r.s("ids").split(",")) {
                JsonObject c = collection(u, id.trim());
                if (c != null) {
                    rows("collections").remove(c);
                    changed++;
                } else if (find("videos", "videoId", id.trim()) != null || find("matches", "matchMainId", id.trim()) != null) {
                    rows("collections").add(obj("collectId", "k" + seq++, "userId", S(u, "userId"),
                            "type", find("videos", "videoId", id.trim()) != null ? "2" : "1", "itemId", id.trim(), "time", now()));
                    changed++;
                }
            }
            return changed == 0 ? no("1", "删除失败") : ok("0", changed);
        });
        on("appConsumer/collectList", r -> {
            JsonObject u = user("userId", r.s("userId"));
            if (u == null) {
                return no("5", "请重新登录");
            }
            String type = "1".equals(r.s("activityType")) ? "1" : "2";
            List<JsonObject> mine = newest(where("collections", c -> S(c, "userId").equals(S(u, "userId")) && S(c, "type").equals(type)), "time");
            JsonArray list = new JsonArray();
            for (JsonObject c : page(mine, r.i("pageNumber", 1), r.i("rows", 0))) {
                JsonObject o = pick(c, "collectId", "itemId", "type", "time");
                o.addProperty("checked", false);
                if ("1".equals(type)) {
                    JsonObject m = find("matches", "matchMainId", S(c, "itemId"));
                    o.add("matchDTO", m == null ? JsonNull.INSTANCE : match(m));
                } else {
                    JsonObject v = find("videos", "videoId", S(c, "itemId"));
                    o.add("videoDTOModel", v == null ? JsonNull.INSTANCE : video(v, u));
                }
                list.add(o);
            }
            return ok("0", list);
        });
    }

    private JsonObject collection(JsonObject u, String id) {
        return first("collections", c -> S(c, "userId").equals(S(u, "userId")) && (S(c, "collectId").equals(id) || S(c, "itemId").equals(id)));
    }

    private String typeName(JsonObject v) {
        return S(find("videoTypes", "videoTypeId", S(v, "videoTypeId")), "videoTypeName");
    }

    /** A video as every video bean reads it; like/collect/follow states are the viewer's. */
    private JsonObject video(JsonObject x, JsonObject viewer) {
        JsonObject o = pick(x, "videoId", "vid", "userId", "uploadUserType", "videoTypeId", "isPrivate", "status", "videoTitle", "videoIntroduce",
                "videoCoverUrl", "videoUrl", "timeLength", "addTime");
        JsonObject owner = user("userId", S(x, "userId"));
        String vid = viewer == null ? "" : S(viewer, "userId");
        o.addProperty("userName", S(owner, "userName"));
        o.addProperty("headIcon", S(owner, "headIcon"));
        o.addProperty("videoTypeName", typeName(x));
        o.addProperty("monthDay", monthDay(S(x, "addTime")));
        o.addProperty("playNumber", I(x, "playNumber"));
        o.addProperty("likeNumber", String.valueOf(x.getAsJsonArray("likes").size()));
        o.addProperty("countComment", String.valueOf(where("comments", c -> S(c, "videoId").equals(S(x, "videoId"))).size()));
        o.addProperty("likeStatus", x.getAsJsonArray("likes").contains(new JsonPrimitive(vid)) ? "1" : "0");
        o.addProperty("collectStatus", viewer != null && collection(viewer, S(x, "videoId")) != null ? "1" : "0");
        o.addProperty("attenStatus", viewer != null && follows(viewer, S(x, "userId")) ? "1" : "0");
        return o;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject o = pick(c, "commentId", "videoId", "userId", "commentContent", "commentTime");
        JsonObject u = user("userId", S(c, "userId"));
        o.addProperty("userName", S(u, "userName"));
        o.addProperty("headIcon", S(u, "headIcon"));
        return o;
    }

    // ---------------------------------------------------------------- matches, rounds, sign-ups

    private void games() {
        on("match/getMatchListForCustomer", r -> {
            List<JsonObject> all = where("matches", m -> (r.s("status").isEmpty() || S(m, "status").equals(r.s("status")))
                    && (r.s("matchCategory").isEmpty() || S(m, "matchCategory").equals(r.s("matchCategory")))
                    && (r.s("matchSystem").isEmpty() || S(m, "matchSystem").equals(r.s("matchSystem"))));
            return ok("0", list(page(newest(all, "startDatetime"), r.i("page", 1), r.i("pageSize", 0)), this::match));
        });
        on("match/getMatchInfo", r -> {
            JsonObject m = find("matches", "matchMainId", r.s("matchMainId"));
            if (m == null) {
                return no("1", "没有该赛事");
            }
            JsonObject o = match(m);
            for (String k : new String[]{"sponsor", "organizer", "contacts", "contactWay", "matchCode"}) {
                o.addProperty(k, S(m, k));
            }
            o.addProperty("upPlayerCount", I(m, "upPlayerCount"));
            o.addProperty("wnPlayerCount", I(m, "wnPlayerCount"));
            o.add("matchSiteDTOs", m.get("sites"));
            String uid = r.s("userId");
            JsonObject entry = first("signups", s -> S(s, "matchMainId").equals(S(m, "matchMainId")) && inSignup(s, uid));
            o.addProperty("cs", entry != null);
            o.addProperty("dz", entry != null ? S(team(S(entry, "teamId")), "captainId").equals(uid)
                    : !uid.isEmpty() && first("teams", t -> S(t, "captainId").equals(uid)) != null);
            o.addProperty("sc", !uid.isEmpty() && first("collections", c -> S(c, "userId").equals(uid) && S(c, "itemId").equals(S(m, "matchMainId"))) != null);
            o.addProperty("flag", entry == null ? "" : S(entry, "flag"));
            o.addProperty("dateStatus", time(S(m, "etfDatetime")) < System.currentTimeMillis());
            return ok("0", o);
        });
        on("round/getRoundList", r -> ok("0", list(where("rounds", x -> S(x, "matchMainId").equals(r.s("matchMainId"))),
                x -> pick(x, "roundId", "roundName", "matchMainId"))));
        on("round/getRoundVsInfo", r -> ok("0", list(page(where("fixtures", f -> S(f, "matchMainId").equals(r.s("matchMainId"))
                && (r.s("roundId").isEmpty() || S(f, "roundId").equals(r.s("roundId")))), r.i("page", 1), r.i("pageSize", 0)), this::vs)));
        on("player/getMatchPartTeamList", r -> ok("0", list(where("signups", s -> S(s, "matchMainId").equals(r.s("matchId"))), s -> {
            JsonObject o = team(S(s, "teamId"));
            return obj("teamId", S(s, "teamId"), "teamName", S(o, "teamFullname"), "logo", S(o, "teamLogoUrl"), "flag", S(s, "flag"),
                    "count", s.getAsJsonArray("playerIds").size());
        })));
        on("player/getMyMatchList", r -> ok("200", list(where("matches", m ->
                first("signups", s -> S(s, "matchMainId").equals(S(m, "matchMainId")) && inSignup(s, r.s("userId"))) != null), this::match)));
        on("team/getTeamList", r -> ok("0", list(where("teams", x -> S(x, "captainId").equals(r.s("userId"))), this::teamRow)));
        on("player/selectTeamPlayers", r -> {
            List<JsonObject> members = where("players", p -> S(p, "teamId").equals(r.s("teamId")) && "1".equals(S(p, "status")));
            members.sort(Comparator.comparing(p -> "1".equals(S(p, "playerType")) ? 0 : 1));
            return ok("0", list(members, p -> {
                JsonObject o = player(p);
                boolean in = first("signups", s -> S(s, "matchMainId").equals(r.s("matchMainId")) && inSignup(s, S(p, "userId"))) != null;
                o.addProperty("cs", in);
                o.addProperty("isCs", in);
                return o;
            }));
        });
        on("team/addMathTeamPart", r -> {
            JsonObject m = find("matches", "matchMainId", r.s("matchId"));
            JsonObject tm = team(r.s("teamId"));
            if (m == null || tm == null || !"2".equals(S(m, "status"))) {
                return no("1", "报名失败");
            }
            List<JsonObject> entries = where("signups", s -> S(s, "matchMainId").equals(S(m, "matchMainId")));
            if (entries.stream().anyMatch(s -> S(s, "teamId").equals(r.s("teamId"))) || entries.size() >= I(m, "teamMount")) {
                return no("1", "报名失败");
            }
            JsonArray ids = new JsonArray();
            for (String id : r.s("playerIds").split(",")) {
                if (find("players", "playerId", id.trim()) != null && !ids.contains(new JsonPrimitive(id.trim()))) {
                    ids.add(id.trim());
                }
            }
            rows("signups").add(obj("matchMainId", S(m, "matchMainId"), "teamId", r.s("teamId"), "flag", "0", "playerIds", ids,
                    "schoolOrCompanyName", r.s("schoolOrCompanyName")));
            return ok("0", null);
        });
        on("player/cancelMatch", r -> {
            JsonObject s = first("signups", x -> S(x, "matchMainId").equals(r.s("matchId"))
                    && S(team(S(x, "teamId")), "captainId").equals(r.s("userId")));
            if (s == null) {
                return no("1", "取消失败");
            }
            rows("signups").remove(s);
            return ok("0", null);
        });
    }

    /** Whether a user plays in a sign-up: named in it, or a member of the entered team. */
    private boolean inSignup(JsonObject s, String userId) {
        if (userId.isEmpty()) {
            return false;
        }
        for (JsonElement id : s.getAsJsonArray("playerIds")) {
            if (S(find("players", "playerId", id.getAsString()), "userId").equals(userId)) {
                return true;
            }
        }
        return first("players", p -> S(p, "teamId").equals(S(s, "teamId")) && S(p, "userId").equals(userId) && "1".equals(S(p, "status"))) != null;
    }

    /** A match as the list beans read it; day/hour count down to the sign-up deadline. */
    private JsonObject match(JsonObject m) {
        JsonObject o = pick(m, "matchMainId", "matchName", "matchLogo", "publicityPicture", "matchSystem", "matchCategory", "matchType", "status",
                "startDatetime", "endDatetime", "etfDatetime", "cityCode");
        int entered = where("signups", s -> S(s, "matchMainId").equals(S(m, "matchMainId"))).size();
        long left = Math.max(0, time(S(m, "etfDatetime")) - System.currentTimeMillis()) / 3_600_000L;
        o.addProperty("teamMount", I(m, "teamMount"));
        o.addProperty("teamNum", entered);
        o.addProperty("teamCount", entered);
        o.addProperty("day", (int) (left / 24));
        o.addProperty("hour", (int) (left % 24));
        return o;
    }

    /** A fixture as the team detail's roundVsModel reads it (scores null until played). */
    private JsonObject fixture(JsonObject f) {
        JsonObject o = pick(f, "vsId", "roundId", "matchMainId", "matchTime", "addressDetail");
        for (String side : new String[]{"home", "guest"}) {
            JsonObject tm = team(S(f, side + "TeamId"));
            o.addProperty(side + "TeamNikename", S(tm, "teamNikename"));
            o.addProperty(side + "TeamLogoUrl", S(tm, "teamLogoUrl"));
            o.add(side + "TeamScore", f.get(side + "TeamScore"));
        }
        return o;
    }

    /** A fixture as the schedule and team-battle rows read it (scores "" until played). */
    private JsonObject vs(JsonObject f) {
        JsonObject o = pick(f, "vsId", "roundId", "matchMainId");
        o.addProperty("roundName", S(find("rounds", "roundId", S(f, "roundId")), "roundName"));
        o.addProperty("matchName", S(find("matches", "matchMainId", S(f, "matchMainId")), "matchName"));
        o.addProperty("vsTime", S(f, "matchTime"));
        o.addProperty("siteName", S(f, "addressDetail"));
        String[][] sides = {{"home", "host"}, {"guest", "guest"}};
        for (String[] side : sides) {
            JsonObject tm = team(S(f, side[0] + "TeamId"));
            o.addProperty(side[1] + "TeamId", S(f, side[0] + "TeamId"));
            o.addProperty(side[1] + "TeamName", S(tm, "teamNikename"));
            o.addProperty(side[1] + "TeamLogo", S(tm, "teamLogoUrl"));
            o.addProperty(side[1] + "Score", S(f, side[0] + "TeamScore"));
        }
        o.addProperty("status", S(f, "homeTeamScore").isEmpty() ? "0" : "1");
        return o;
    }

    // ---------------------------------------------------------------- teams and players

    private void teams() {
        on("team/getAllTeam", r -> {
            List<JsonObject> all = where("teams", x -> (r.s("cityCode").isEmpty() || S(x, "cityCode").equals(r.s("cityCode")) || S(x, "provinceCode").equals(r.s("cityCode")))
                    && (S(x, "teamFullname").contains(r.s("qName")) || S(x, "teamNikename").contains(r.s("qName"))));
            List<JsonObject> page = page(all, r.i("page", 1), r.i("pageSize", 0));
            return page.isEmpty() ? no("1", "没有更多数据") : ok("200", list(page, this::teamRow));
        });
        on("player/getMyTeamList", r -> ok("200", list(where("teams", x ->
                first("players", p -> S(p, "teamId").equals(S(x, "teamId")) && S(p, "userId").equals(r.s("userId")) && "1".equals(S(p, "status"))) != null),
                this::teamRow)));
        on("team/selectLogoList", r -> ok("200", rows("logos")));
        on("team/getFullNameAndNikename", r -> {
            String taken = nameTaken(r.s("teamFullname"), r.s("teamNikename"), null);
            return env("200", taken == null, taken == null ? "ok" : taken, null);
        });
        on("team/insertTeam", r -> {
            JsonObject u = me(r, no("5", "请重新登录"));
            if (r.s("teamFullname").isEmpty() || nameTaken(r.s("teamFullname"), r.s("teamNikename"), null) != null) {
                return no("1", "球队名称已存在");
            }
            JsonObject tm = obj("teamId", "t" + seq++, "teamFullname", r.s("teamFullname"), "teamNikename", r.s("teamNikename"),
                    "captainId", S(u, "userId"), "provinceCode", r.s("provinceCode"), "cityCode", r.s("cityCode"), "teamDesc", r.s("teamDesc"),
                    "teamLogoUrl", r.s("teamLogoUrl"));
            rows("teams").add(tm);
            rows("players").add(card(obj("playerId", "p" + seq++, "teamId", S(tm, "teamId"), "userId", S(u, "userId"), "playerType", "1",
                    "status", "1", "playerNumber", ""), r));
            return ok("200", S(tm, "teamId"));
        });
        on("team/insertTeamPlayer", r -> {
            JsonObject u = me(r, no("5", "请重新登录"));
            JsonObject tm = team(r.s("teamId"));
            JsonObject p = first("players", x -> S(x, "teamId").equals(r.s("teamId")) && S(x, "userId").equals(S(u, "userId")));
            if (tm == null || p != null && !"2".equals(S(p, "status"))) {
                return no("1", "申请失败");
            }
            if (p == null) {
                p = obj("playerId", "p" + seq++, "teamId", r.s("teamId"), "userId", S(u, "userId"), "playerType", "0", "playerNumber", "");
                rows("players").add(p);
            }
            p.addProperty("status", "0");
            card(p, r);
            rows("messages").add(obj("msgId", "n" + seq++, "userId", S(tm, "captainId"), "title", "新球员申请",
                    "content", or(r.s("realName"), S(u, "userName")) + "申请加入" + S(tm, "teamFullname"), "time", now(), "read", false));
            return ok("200", S(p, "playerId"));
        });
        on("team/getTeamDetail", r -> {
            JsonObject v = viewer(r, no("1", "请重新登录"));
            JsonObject tm = team(r.s("teamId"));
            if (tm == null) {
                return no("500", "没有该球队");
            }
            String id = S(tm, "teamId");
            JsonObject o = pick(tm, "teamId", "teamFullname", "teamNikename", "teamLogoUrl", "teamDesc", "provinceCode", "cityCode");
            List<JsonObject> members = where("players", p -> S(p, "teamId").equals(id) && "1".equals(S(p, "status")));
            o.add("memberList", list(members, this::player));
            o.addProperty("countmember", members.size());
            o.addProperty("ucCount", where("players", p -> S(p, "teamId").equals(id) && "0".equals(S(p, "status"))).size());
            JsonObject mine = v == null ? null : first("players", p -> S(p, "teamId").equals(id) && S(p, "userId").equals(S(v, "userId")));
            o.addProperty("userType", v != null && S(tm, "captainId").equals(S(v, "userId")) ? "0"
                    : mine == null ? "2" : "1".equals(S(mine, "status")) ? "1" : "2".equals(S(mine, "status")) ? "3" : "4");
            List<JsonObject> games = where("fixtures", f -> id.equals(S(f, "homeTeamId")) || id.equals(S(f, "guestTeamId")));
            games.sort(Comparator.comparing(f -> S(f, "matchTime")));
            JsonObject next = games.stream().filter(f -> S(f, "homeTeamScore").isEmpty()).findFirst()
                    .orElse(games.isEmpty() ? null : games.get(games.size() - 1));
            o.add("roundVsModel", next == null ? JsonNull.INSTANCE : fixture(next));
            List<JsonObject> entered = teamMatches(id);
            o.add("matchModel", entered.isEmpty() ? JsonNull.INSTANCE : match(entered.get(0)));
            o.addProperty("matchCount", entered.size());
            return ok("200", o);
        });
        on("team/getTeamBase", r -> {
            if (r.s("sessionToken").isEmpty()) {
                return no("2", "没有登录");
            }
            JsonObject u = me(r, no("5", "请重新登录"));
            JsonObject tm = team(r.s("teamId"));
            return tm == null || !S(tm, "captainId").equals(S(u, "userId")) ? no("1", "不是球队队长") : ok("200", tm);
        });
        on("team/editTeamBase", r -> {
            JsonObject u = me(r, no("5", "请重新登录"));
            JsonObject tm = team(r.s("teamId"));
            if (tm == null || !S(tm, "captainId").equals(S(u, "userId")) || r.s("teamFullname").isEmpty()) {
                return no("1", "修改失败");
            }
            String taken = nameTaken(r.s("teamFullname"), r.s("teamNikename"), tm);
            if (taken != null) {
                return no("1".equals(taken) ? "2" : "3", "1".equals(taken) ? "球队全称已存在" : "球队简称已存在");
            }
            for (String k : new String[]{"teamFullname", "teamNikename", "provinceCode", "cityCode", "teamDesc"}) {
                tm.addProperty(k, r.s(k));
            }
            putIfGiven(tm, "teamLogoUrl", r.s("teamLogoUrl"));
            return ok("200", tm);
        });
        on("team/dismissTeam", r -> {
            JsonObject u = me(r, no("3", "还没有登录"));
            JsonObject tm = team(r.s("teamId"));
            if (tm == null) {
                return no("1", "解散失败");
            }
            if (!S(tm, "captainId").equals(S(u, "userId"))) {
                return no("2", "当前用户不是队长");
            }
            rows("teams").remove(tm);
            rows("players").removeIf(p -> S(p, "teamId").equals(S(tm, "teamId")));
            rows("signups").removeIf(s -> S(s, "teamId").equals(S(tm, "teamId")));
            return ok("200", null);
        });
        on("player/changePS", r -> {
            JsonObject u = me(r, no("5", "请重新登录"));
            JsonObject p = first("players", x -> S(x, "teamId").equals(r.s("teamId")) && S(x, "userId").equals(S(u, "userId")));
            if (p == null || "1".equals(S(p, "playerType"))) {
                return no("1", "退出失败");
            }
            rows("players").remove(p);
            return ok("200", null);
        });
        on("player/getAllPlayer", r -> ok("200", list(page(where("players", p -> S(p, "teamId").equals(r.s("teamId"))
                && S(p, "status").equals(r.s("status"))), r.i("page", 1), r.i("rows", 0)), this::player)));
        on("player/changePN", r -> {
            JsonObject u = me(r, no("5", "请重新登录"));
            JsonObject tm = team(r.s("teamId"));
            JsonObject p = find("players", "playerId", r.s("playerId"));
            String number = r.s("playerNumber");
            if (tm == null || p == null || !S(tm, "captainId").equals(S(u, "userId")) || number.isEmpty()) {
                return no("2", "设置失败");
            }
            if (first("players", x -> x != p && S(x, "teamId").equals(S(tm, "teamId")) && S(x, "playerNumber").equals(number)) != null) {
                return no("1", "号码已存在");
            }
            p.addProperty("playerNumber", number);
            return ok("200", null);
        });
        on("player/managePlayer", r -> {
            JsonObject p = find("players", "playerId", r.s("playerId"));
            if (p == null || !S(p, "teamId").equals(r.s("teamId")) || !r.s("status").matches("[012]")) {
                return no("1", "操作失败");
            }
            p.addProperty("status", r.s("status"));
            putIfGiven(p, "playerType", r.s("playerType"));
            return ok("200", null);
        });
        on("team/getTeamMatch", r -> ok("200", list(teamMatches(r.s("teamId")), this::match)));
        on("team/getAllRv", r -> {
            String id = r.s("teamId");
            List<String> entered = teamMatches(id).stream().map(m -> S(m, "matchMainId")).collect(Collectors.toList());
            List<JsonObject> all = where("fixtures", f -> "3".equals(r.s("status")) ? id.equals(S(f, "homeTeamId")) || id.equals(S(f, "guestTeamId"))
                    : entered.contains(S(f, "matchMainId")));
            all.sort(Comparator.comparing(f -> S(f, "matchTime")));
            List<JsonObject> page = page(all, r.i("page", 1), r.i("pageSize", 0));
            return page.isEmpty() ? no("201", "没有数据") : ok("200", list(page, this::vs));
        });
    }

    private JsonObject team(String id) {
        return find("teams", "teamId", id);
    }

    private List<JsonObject> teamMatches(String teamId) {
        return newest(where("matches", m -> first("signups", s -> S(s, "matchMainId").equals(S(m, "matchMainId")) && S(s, "teamId").equals(teamId)) != null),
                "startDatetime");
    }

    /** "1" when the full name is taken, "2" when the short name is, else null (the team itself aside). */
    private String nameTaken(String full, String nick, JsonObject self) {
        if (first("teams", x -> x != self && S(x, "teamFullname").equals(full)) != null) {
            return "1";
        }
        return !nick.isEmpty() && first("teams", x -> x != self && S(x, "teamNikename").equals(nick)) != null ? "2" : null;
    }

    private JsonObject teamRow(JsonObject x) {
        JsonObject o = pick(x, "teamId", "teamFullname", "teamNikename", "teamLogoUrl", "provinceCode", "cityCode", "teamDesc");
        o.addProperty("playerCount", where("players", p -> S(p, "teamId").equals(S(x, "teamId")) && "1".equals(S(p, "status"))).size());
        o.addProperty("teamUserId", S(x, "captainId"));
        return o;
    }

    /** The player's own card (what was filed with the team) over the user's profile. */
    private JsonObject player(JsonObject p) {
        JsonObject o = person(user("userId", S(p, "userId")));
        for (String k : new String[]{"realName", "headIcon", "telphone", "sex", "certCode", "adeptPlace"}) {
            if (!S(p, k).isEmpty()) {
                o.addProperty(k, S(p, k));
            }
        }
        for (String k : new String[]{"age", "height", "weight"}) {
            if (I(p, k) != 0) {
                o.addProperty(k, I(p, k));
            }
        }
        if (S(o, "realName").isEmpty()) {
            o.addProperty("realName", S(o, "userName"));
        }
        for (String k : new String[]{"playerId", "teamId", "playerType", "status"}) {
            o.addProperty(k, S(p, k));
        }
        o.addProperty("playerNumber", S(p, "playerNumber").matches("\\d{1,9}") ? Integer.parseInt(S(p, "playerNumber")) : 0);
        o.addProperty("pPlayerType", S(p, "playerType"));
        // the member lists show the position as it comes: its name (profiles keep the code, as the settings screens read it)
        String[] places = {"前卫", "中锋", "守门员", "中卫", "中场", "后卫", "前锋"};
        o.addProperty("adeptPlace", S(o, "adeptPlace").matches("[0-6]") ? places[Integer.parseInt(S(o, "adeptPlace"))] : S(o, "adeptPlace"));
        return o;
    }

    private JsonObject card(JsonObject p, Req r) {
        p.addProperty("realName", unset(r.s("realName")));
        p.addProperty("headIcon", r.s("headIcon"));
        p.addProperty("telphone", r.s("telphone"));
        p.addProperty("sex", r.s("sex"));
        p.addProperty("certCode", unset(r.s("certCode")));
        p.addProperty("adeptPlace", r.s("adeptPlace"));
        for (String k : new String[]{"age", "height", "weight"}) {
            p.addProperty(k, r.i(k, 0));
        }
        return p;
    }

    // ---------------------------------------------------------------- live

    private void lives() {
        on("live/getAllLiveList", r -> {
            List<JsonObject> all = newest(rows("lives"), "beginDate");
            all.sort(Comparator.comparing(l -> S(l, "status")));
            return ok("0", list(page(all, r.i("page", 1), r.i("pageSize", 0)), this::live));
        });
        on("live/getLivePlayBackForUser", r -> ok("0", list(page(newest(where("lives", l -> S(l, "userId").equals(r.s("userId"))), "beginDate"),
                r.i("page", 1), r.i("pageSize", 0)), this::live)));
        on("live/getLiveTop", r -> {
            List<JsonObject> anchors = where("users", u -> "1".equals(S(u, "liveStatus")) || find("lives", "userId", S(u, "userId")) != null);
            anchors.sort(Comparator.comparing(u -> -likes(u)));
            return ok("0", list(page(anchors, r.i("page", 1), r.i("pageSize", 0)), u -> {
                JsonObject o = pick(u, "userId", "userName", "headIcon", "sex");
                o.addProperty("dzCount", likes(u));
                return o;
            }));
        });
        on("live/createChannel", r -> {
            JsonObject u = user("userId", r.s("userId"));
            if (u == null) {
                return no("1", "服务异常");
            }
            if (!"1".equals(S(u, "liveStatus"))) {
                return no("3", "您还不是主播");
            }
            where("lives", l -> S(l, "userId").equals(S(u, "userId")) && "0".equals(S(l, "status"))).forEach(l -> end(l));
            String id = "l" + seq++, cid = "cid-" + id;
            // The push and playback addresses are built from the channel id alone; no streaming
            // channel is opened anywhere, so nothing can be pushed to or played from them.
            JsonObject l = obj("liveId", id, "cid", cid, "userId", S(u, "userId"), "title", or(r.s("title"), S(u, "userName") + "的直播"),
                    "status", "0", "beginDate", now(), "endDate", "", "pushUrl", "rtmp://p1.live.126.net/live/" + cid,
                    "url", "http://203.0.113.30/live/" + cid + ".m3u8", "fmUrl", S(u, "headIcon"), "dzNum", 0, "lookNum", 0, "viewers", new JsonArray());
            rows("lives").add(l);
            return ok("0", live(l));
        });
        on("live/insertLiveLook", r -> {
            JsonObject l = find("lives", "liveId", r.s("liveId"));
            if (l == null || user("userId", r.s("userId")) == null) {
                return no("1", "服务异常");
            }
            if (!l.getAsJsonArray("viewers").contains(new JsonPrimitive(r.s("userId")))) {
                l.getAsJsonArray("viewers").add(r.s("userId"));
                l.addProperty("lookNum", I(l, "lookNum") + 1);
            }
            return ok("0", null);
        });
        on("live/insertLiveDzOperation", r -> {
            JsonObject l = first("lives", x -> S(x, "userId").equals(r.s("userId")) && "0".equals(S(x, "status")));
            if (l == null) {
                l = newest(where("lives", x -> S(x, "userId").equals(r.s("userId"))), "beginDate").stream().findFirst().orElse(null);
            }
            if (l == null) {
                return no("1", "服务异常");
            }
            l.addProperty("dzNum", I(l, "dzNum") + 1);
            return ok("0", I(l, "dzNum"));
        });
        on("live/getLiveLookList", r -> {
            JsonObject l = find("lives", "liveId", r.s("liveId"));
            if (l == null) {
                l = first("lives", x -> S(x, "userId").equals(r.s("userId")) && "0".equals(S(x, "status")));
            }
            if (l == null) {
                return no("1", "服务异常");
            }
            List<String> icons = new ArrayList<>();
            l.getAsJsonArray("viewers").forEach(id -> icons.add(S(user("userId", id.getAsString()), "headIcon")));
            return ok("0", obj("dzNum", I(l, "dzNum"), "gkNum", "0".equals(S(l, "status")) ? icons.size() : I(l, "lookNum"),
                    "list", page(icons, r.i("page", 1), r.i("pageSize", 0))));
        });
        on("live/closeLive", r -> {
            JsonObject l = find("lives", "liveId", r.s("liveId"));
            if (l == null) {
                l = find("lives", "cid", r.s("cid"));
            }
            if (l == null) {
                return no("1", "服务异常");
            }
            if (S(l, "userId").equals(r.s("userId"))) {
                putIfGiven(l, "title", r.s("liveTitle"));
                end(l);
            } else {
                l.getAsJsonArray("viewers").remove(new JsonPrimitive(r.s("userId")));
            }
            long secs = Math.max(0, (or(time(S(l, "endDate")), System.currentTimeMillis()) - time(S(l, "beginDate"))) / 1000);
            return ok("0", obj("times", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                    "lookNum", String.valueOf(I(l, "lookNum")), "dzNum", I(l, "dzNum")));
        });
    }

    private void end(JsonObject l) {
        l.addProperty("status", "1");
        l.addProperty("endDate", now());
        l.add("viewers", new JsonArray());
    }

    private int likes(JsonObject u) {
        return where("lives", l -> S(l, "userId").equals(S(u, "userId"))).stream().mapToInt(l -> I(l, "dzNum")).sum();
    }

    private JsonObject live(JsonObject l) {
        JsonObject o = pick(l, "liveId", "cid", "title", "status", "beginDate", "endDate", "pushUrl", "url", "fmUrl");
        JsonObject u = user("userId", S(l, "userId"));
        o.addProperty("userId", S(l, "userId"));
        o.addProperty("liveUserId", S(l, "userId"));
        o.addProperty("userName", S(u, "userName"));
        o.addProperty("txUrl", S(u, "headIcon"));
        o.addProperty("headIcon", S(u, "headIcon"));
        o.addProperty("hlsUrl", S(l, "url"));
        o.addProperty("videoId", S(l, "liveId"));
        o.addProperty("flowName", S(l, "cid"));
        o.addProperty("gkNum", "0".equals(S(l, "status")) ? l.getAsJsonArray("viewers").size() : I(l, "lookNum"));
        o.addProperty("dzNum", I(l, "dzNum"));
        return o;
    }

    // ---------------------------------------------------------------- home, messages, red packets, uploads, version

    private void misc() {
        on("adManage/getADList", r -> ok("200", rows("ads")));
        on("city/queryCityListForCustomer", r -> page(where("cities", c -> S(c, "cityName").contains(r.s("cityName"))), r.i("page", 1), r.i("rows", 0)));
        on("msg/unReadMsgCount", r -> {
            JsonObject u = viewer(r, no("5", "请重新登录"));
            return ok("200", String.valueOf(u == null ? 0 : where("messages", m -> S(m, "userId").equals(S(u, "userId")) && !m.get("read").getAsBoolean()).size()));
        });
        on("voteActivity/getHongBaoList", r -> ok("0", list(where("redPackets", h -> S(h, "userId").equals(r.s("userId"))), h -> {
            JsonObject o = pick(h, "hbId", "userId", "createdate", "activityId");
            o.addProperty("hbAmount", I(h, "hbAmount"));
            o.addProperty("hbGrade", I(h, "hbGrade"));
            o.addProperty("status", redStatus(h));
            o.addProperty("cstatus", redStatus(h));
            return o;
        })));
        on("voteActivity/useHongBao", r -> {
            JsonObject h = find("redPackets", "hbId", r.s("hbId"));
            if (h == null || !"0".equals(redStatus(h))) {
                return no("1", "红包不可用");
            }
            h.addProperty("status", "1");
            return ok("0", S(h, "hbId"));
        });
        on("common/checkVersion", r -> r.s("version").equals(S(app, "version")) ? ok("200", S(app, "version"))
                : env("201", true, S(app, "version"), S(app, "downloadUrl")));
        Function<Req, Object> upload = r -> {
            if (r.file == null || r.file.length == 0) {
                return no("1", "上传失败");
            }
            String ext = r.fileName.matches(".*\\.[A-Za-z0-9]{1,5}$") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
            String name = (seq++) + ext.toLowerCase();
            // Uploaded bytes are kept only in this in-memory map, served back by handle and
            // dropped on the next load.
            uploads.put(name, r.file);
            String url = "http://" + r.host + r.base + "upload/" + name;
            return ok("0", GSON.toJson(List.of(url)));
        };
        on("imgFileUpload", upload);
        on("imgSubFileUpload", upload);
    }

    /** "0" usable, "1" used, "2" expired (past its date). */
    private String redStatus(JsonObject h) {
        return "0".equals(S(h, "status")) && time(S(h, "createdate") + " 23:59:59") < System.currentTimeMillis() ? "2" : S(h, "status");
    }

    /** The H5 pages the screens open: the message centre lists (and marks read) the user's messages; others name the page. */
    private String page(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        StringBuilder body = new StringBuilder();
        if (name.equals("news-list.html")) {
            newest(where("messages", m -> S(m, "userId").equals(r.s("userId"))), "time").forEach(m -> {
                body.append("<li><b>").append(esc(S(m, "title"))).append("</b> ").append(esc(S(m, "content")))
                        .append(" <i>").append(S(m, "time")).append("</i></li>");
                m.addProperty("read", true);
            });
            body.insert(0, "<ul>").append("</ul>");
        } else {
            r.p.forEach((k, v) -> body.append("<p>").append(esc(k)).append(": ").append(esc(v)).append("</p>"));
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(name) + "</title></head><body><h1>" + esc(r.host + r.path)
                + "</h1>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private void on(String path, Function<Req, Object> handler) {
        api.put(path, handler);
    }

    private List<JsonObject> rows(String table) {
        return t.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private JsonObject find(String table, String key, String value) {
        return first(table, x -> S(x, key).equals(value));
    }

    private JsonObject first(String table, Predicate<JsonObject> test) {
        return rows(table).stream().filter(test).findFirst().orElse(null);
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return rows(table).stream().filter(test).collect(Collectors.toList());
    }

    private JsonObject user(String key, String value) {
        return value.isEmpty() ? null : find("users", key, value);
    }

    private static List<JsonObject> newest(List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject x) -> S(x, key)).reversed());
        return out;
    }

    private <T> List<T> page(List<T> all, int page, int size) {
        int n = size > 0 ? size : I(settings, "pageSize");
        int from = (Math.max(page, 1) - 1) * n;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    /** A paged list answered "200", or "3" when the page is empty (no data / no more data). */
    private JsonObject pageOr3(Req r, String sizeKey, List<JsonObject> all, Function<JsonObject, JsonObject> view) {
        List<JsonObject> page = page(all, r.i("page", 1), r.i(sizeKey, 0));
        return page.isEmpty() ? no("3", "没有更多数据") : ok("200", list(page, view));
    }

    private static JsonArray list(Collection<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        rows.forEach(x -> a.add(view.apply(x)));
        return a;
    }

    static JsonElement js(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            ((Collection<?>) v).forEach(x -> a.add(js(x)));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], js(kv[i + 1]));
        }
        return o;
    }

    /** The retCode envelope most beans read. */
    static JsonObject env(String code, boolean success, String message, Object content) {
        return obj("retCode", code, "retMessage", message, "retContent", content, "success", success);
    }

    static JsonObject ok(String code, Object content) {
        return env(code, true, "ok", content);
    }

    static JsonObject no(String code, String message) {
        return env(code, false, message, null);
    }

    /** The status envelope of the login, register, SMS, follow and user-info beans. */
    static JsonObject st(int status, Object dataOrMessage) {
        boolean text = dataOrMessage instanceof String;
        return obj("status", status, "message", text ? dataOrMessage : status == 200 ? "ok" : "", "data", text ? null : dataOrMessage);
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = src == null ? null : src.get(k);
            o.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e);
        }
        return o;
    }

    static String S(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static int I(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String or(String s, String otherwise) {
        return s.isEmpty() ? otherwise : s;
    }

    private static long or(long t, long otherwise) {
        return t == 0 ? otherwise : t;
    }

    private static String unset(String s) {
        return "未设置".equals(s) ? "" : s;
    }

    private static void putIfGiven(JsonObject o, String key, String value) {
        if (!value.isEmpty()) {
            o.addProperty(key, value);
        }
    }

    private long minutes(String key) {
        return I(settings, key) * 60_000L;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long time(String s) {
        try {
            return s.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String monthDay(String s) {
        long t = time(s);
        return t == 0 ? "" : new SimpleDateFormat("M月d日").format(new Date(t));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
