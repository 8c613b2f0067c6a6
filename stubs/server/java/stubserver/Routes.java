// Backend stand-in for the app's tests and start: every endpoint the app calls, working on State.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.State.*;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Req;

/** Answers are the app's beans as plain JSON (no envelope); lists page with page (from 1) and size. */
final class Routes {
    static final List<String> MESSAGE_TYPES = Arrays.asList("COMMENT", "LIKE", "FANS", "NOTIFY");
    final State st;

    private Routes(State st) { this.st = st; }

    static void register(StubServer s) {
        Routes a = new Routes(s.state());
        State st = s.state();
        // ---- browse
        s.route("POST", "/meiping/imageBanner/list", r -> {
            List<Object> out = new ArrayList<>();
            List<Banner> bs = new ArrayList<>(st.banners);
            bs.sort(Comparator.comparing(b -> b.priority == null ? 0 : b.priority));
            for (Banner b : bs)
                if (eq(r.s("banner_type"), b.banner_type) && eq(r.s("type"), b.type)) out.add(b);
            return page(out, r, 10);
        });
        s.route("GET", "/app/common/advert/getAdvertByTypeId/typeId/{id}", r -> {
            List<Object> out = new ArrayList<>();
            for (Advert ad : st.adverts) if (String.valueOf(ad.type_id).equals(r.p.get("id"))) out.add(map("image", ad.image, "name", ad.name, "url", ad.url));
            return out;
        });
        s.route("POST", "/meiping/image/recommend/{kind}", a::recommend);
        s.route("GET", "/meiping/image/detail/{id}", r -> a.detail(a.image(num(r.p.get("id"))), r.uid));
        s.route("GET", "/meiping/imageActivity/{id}", r -> {
            Activity act = st.activity(num(r.p.get("id")));
            if (act == null) throw new HttpError(404, "专题不存在");
            return act;
        });
        s.route("POST", "/meiping/imageActivity/listForPage", r -> {
            List<Object> out = new ArrayList<>();
            for (Activity act : st.activities)
                if ("1".equals(act.is_active) && (r.i("primary_type") == null || r.i("primary_type").equals(act.primary_type))) out.add(act);
            return page(out, r, 20);
        });
        s.route("POST", "/meiping/imageSecondaryType/list", r -> {
            List<String> spec = r.list("specTypes");
            List<Type> out = new ArrayList<>();
            for (Type t : st.secondaryTypes)
                if ((r.l("primary_id") == null || r.l("primary_id").equals(t.primary_id))
                        && (spec.isEmpty() ? t.spec_type == null : spec.contains(t.spec_type))) out.add(t);
            out.sort(Comparator.comparing(t -> t.priority == null ? 0 : t.priority));
            return page(out, r, 1000);
        });
        s.route("POST", "/meiping/imageThirdType/list", r -> {
            List<Type> out = new ArrayList<>();
            for (Type t : st.thirdTypes)
                if (eq(r.s("spec_type"), t.spec_type) && (r.l("secondary_id") == null || r.l("secondary_id").equals(t.secondary_id))) out.add(t);
            out.sort(Comparator.comparing(t -> t.priority == null ? 0 : t.priority));
            return page(out, r, 1000);
        });
        s.route("POST", "/meiping/image/search", a::search);
        s.route("POST", "/meiping/imageHotKey/lisForPage", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<HotKey> hs = new ArrayList<>(st.hotKeys);
            hs.sort((x, y) -> Long.compare(y.search_num, x.search_num));
            for (HotKey h : hs)
                if (eq(r.s("collection_type"), h.collection_type))
                    out.add(map("id", h.id, "hot_key", h.hot_key, "collection_type", h.collection_type, "search_num", String.valueOf(h.search_num), "remarks", h.remarks));
            return page(out, r, 10);
        });
        s.route("POST", "/meiping/image/similarIcons", r -> {
            Image base = a.image(r.l("image_id"));
            return a.related(r, im -> im.primary_type == 1 && im.id != base.id && eq(base.second_type, im.second_type));
        });
        s.route("POST", "/meiping/image/releatedIcons", r -> {
            Integer app = r.i("application_type") != null ? r.i("application_type") : r.l("id") == null ? null : a.image(r.l("id")).application_type;
            long self = r.l("id") == null ? -1 : r.l("id");
            return a.related(r, im -> im.primary_type == 1 && im.id != self && app != null && app.equals(im.application_type));
        });
        s.route("POST", "/meiping/image/releatedCompose", r -> {
            long id = a.image(r.l("id")).id;
            return a.related(r, im -> (im.primary_type == 3 || im.primary_type == 4) && contains(im, id));
        });
        s.route("POST", "/app/common/sysDict/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Dict d : st.sysDict) if (eq(r.s("type"), d.type)) out.add(d);
            return out;
        });
        s.route("GET", "/app/common/appUpdate/update", r -> st.appUpdate);
        s.route("GET", "/h5/{name}", r -> StubServer.page(r.p.get("name")));

        // ---- likes, downloads, comments
        s.route("POST", "/meiping/user/userlikedlist", r -> {
            Image im = a.image(r.l("image_id"));
            List<Object> users = new ArrayList<>();
            for (int k = st.likes.size() - 1; k >= 0; k--)
                if (st.likes.get(k).image_id == im.id) users.add(a.userView(a.user(st.likes.get(k).user_id), r.uid));
            return map("total", users.size(), "data", page(users, r, 5));
        });
        s.route("POST", "/meiping/image/imageop", a::imageOp);
        s.route("POST", "/meiping/image/imageop/download", a::imageOp);
        s.route("POST", "/meiping/imageComment/listByPage", r -> {
            Image im = a.image(r.l("image_id"));
            List<Object> out = new ArrayList<>();
            for (int k = st.comments.size() - 1; k >= 0; k--) if (st.comments.get(k).image_id == im.id) out.add(a.commentView(st.comments.get(k)));
            return map("total", out.size(), "data", page(out, r, 20));
        });
        s.route("POST", "/meiping/imageComment/addorUpdate", a::addComment);
        s.route("POST", "/meiping/imageCommentReply/addorUpdate", a::addReply);
        s.route("POST", "/meiping/image/favor", r -> {
            long who = r.l("user_id") != null ? r.l("user_id") : r.l("userId") != null ? r.l("userId") : r.me();
            List<Image> out = new ArrayList<>();
            for (int k = st.likes.size() - 1; k >= 0; k--)
                if (st.likes.get(k).user_id == who) out.add(st.image(st.likes.get(k).image_id));
            return a.views(page(a.ofType(out, r.i("primary_type")), r, 10), r.uid);
        });
        s.route("POST", "/meiping/image/savediyimg", a::saveDiy);

        // ---- orders and payment
        s.route("POST", "/meiping/imageOrder/create", a::createOrder);
        s.route("GET", "/app/common/payment/pay/{dataId}/dataType/{dataType}/payTask/{payTask}", a::pay);

        // ---- account
        s.route("GET", "/app/common/message/get", r -> {
            String phone = nospace(r.s("phone"));
            if (phone == null || !phone.matches("\\d{11}")) throw new HttpError(400, "请输入正确的11位手机号码");
            String code = String.format("%04d", State.RANDOM.nextInt(10000));
            st.codes.put(phone, code);
            // No text message goes out, unlike a real login by SMS code. The code reaches only
            // this server's console, so a tester has to read it there before calling login.
            System.out.println("stubserver: code " + code + " for " + phone);
            return map("message", "success");
        });
        s.route("POST", "/app/common/login", a::login);
        s.route("GET", "/app/common/user/info", r -> a.accountInfo(a.user(r.me()), r.uid));
        s.route("GET", "/app/common/user/info/{user_id}", r -> a.accountInfo(a.user(num(r.p.get("user_id"))), r.uid));
        s.route("POST", "/app/common/user/password", r -> {
            User u = a.user(r.me());
            String pw = r.s("password");
            if (pw == null || pw.length() < 6 || pw.length() > 20) throw new HttpError(400, "请输入6~20位数字或字母组成密码");
            u.password = pw;
            return map("message", "success");
        });
        s.route("POST", "/app/common/login_ex/login", r -> {
            String openId = first(r.s("open_id"), r.s("openId")), tp = party(first(r.s("third_party"), r.s("thirdParty")));
            if (openId == null) throw new HttpError(400, "open_id 为空");
            Map<String, Object> out = map("open_id", openId, "third_party", tp, "is_new", "0");
            for (User u : st.users) if (openId.equals(u.binds.get(tp))) out.put("ticket", st.login(u.id));
            return out;
        });
        s.route("POST", "/app/common/login_ex/bindUser", a::bindThird);
        s.route("GET", "/app/common/upload/token", r -> {
            String token = State.token();
            st.uploadTokens.put(token, r.me());
            return map("token", token, "upload_url", "http://" + r.host + "/app/common/upload/file");
        });
        s.route("POST", "/app/common/upload/file", r -> {
            if (r.q.get("token") == null || !st.uploadTokens.containsKey(r.q.get("token"))) throw new HttpError(403, "上传凭证无效");
            if (r.raw.length == 0) throw new HttpError(400, "文件为空");
            String name = r.q.get("name"), ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase()
                    : (r.raw[0] & 0xff) == 0x89 ? "png" : (r.raw[0] & 0xff) == 0xFF ? "jpg" : "bin";
            String path = "/files/u/" + st.nextId() + "." + ext.replaceAll("[^a-z0-9]", "");
            st.files.put(path, r.raw);
            return map("url", path);
        });

        // ---- profile and social
        s.route("POST", "/meiping/user/searchImage", r -> {
            long who = r.l("user_id") != null ? r.l("user_id") : r.l("userId") != null ? r.l("userId") : r.me();
            List<Image> out = new ArrayList<>();
            for (Image im : st.images) if (im.user_id == who && a.visible(im, r.uid)) out.add(im);
            out.sort(a.order("byLatest"));
            Integer pt = r.i("primary_type");
            out.removeIf(im -> pt != null && im.primary_type != pt);
            return a.views(page(out, r, 10), r.uid);
        });
        s.route("POST", "/meiping/user/orderedImage", r -> {
            long me = r.me();
            List<Image> out = new ArrayList<>();
            for (int k = st.orders.size() - 1; k >= 0; k--) {
                Order o = st.orders.get(k);
                if (o.user_id == me && "PAID".equals(o.order_status))
                    for (long id : o.images) if (st.image(id) != null && !out.contains(st.image(id))) out.add(st.image(id));
            }
            return a.views(page(a.ofType(out, r.i("primary_type")), r, 10), me);
        });
        s.route("POST", "/meiping/user/focuslist", r -> {
            long who = r.l("user_id") != null ? r.l("user_id") : r.me();
            List<Object> out = new ArrayList<>();
            for (Follow f : st.follows) if (f.user_id == who) out.add(a.userView(a.user(f.focus_id), r.uid));
            return page(out, r, 1000);
        });
        s.route("POST", "/meiping/user/fanslist", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (Follow f : st.follows) if (f.focus_id == me) out.add(a.userView(a.user(f.user_id), me));
            return page(out, r, 10);
        });
        s.route("POST", "/meiping/user/foucsOp/{op}", a::focus);
        s.route("POST", "/meiping/userBlackList/addorUpdate", r -> {
            long me = r.me();
            User other = a.user(r.l("black_user_id"));
            if (other.id == me) throw new HttpError(400, "不能拉黑自己");
            if (!st.blocked(me, other.id)) {
                Block b = new Block();
                b.user_id = me; b.black_user_id = other.id; b.reason = r.s("reason"); b.time = State.now();
                st.blacklist.add(b);
            }
            return map("message", "success");
        });
        s.route("GET", "/meiping/userBlackList/del/{userID}", r -> {
            long me = r.me(), other = num(r.p.get("userID"));
            st.blacklist.removeIf(b -> b.user_id == me && b.black_user_id == other);
            return map("message", "success");
        });
        s.route("GET", "/meiping/user/blackList", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (Block b : st.blacklist) if (b.user_id == me) out.add(a.userView(a.user(b.black_user_id), me));
            return out;
        });
        s.route("POST", "/meiping/userSuggestion/addorUpdate", r -> {
            Suggestion g = new Suggestion();
            if ("REPORT".equals(r.s("suggest_type"))) {
                r.me();
                a.user(r.l("reported_user_id"));
            } else if (r.s("suggest_type") == null) throw new HttpError(400, "suggest_type 为空");
            g.id = st.nextId();
            g.user_id = r.uid;
            g.fields = StubServer.GSON.fromJson(r.b, new TypeToken<Map<String, Object>>() {}.getType());
            g.time = State.now();
            st.suggestions.add(g);
            return map("message", "success", "id", g.id);
        });
        s.route("POST", "/meiping/user/checkThirdPartyBinder", r -> {
            User u = a.user(r.me());
            List<String> types = r.list("bindTypes");
            Map<String, Object> out = new LinkedHashMap<>();
            for (String t : types.isEmpty() ? Arrays.asList("QQ", "WX", "WB") : types)
                out.put(t, map("is_bind", u.binds.containsKey(party(t)), "open_id", u.binds.get(party(t))));
            return out;
        });
        s.route("POST", "/meiping/user/unBindUser", r -> {
            User u = a.user(r.me());
            String tp = party(r.s("third_party")), bound = u.binds.get(tp);
            if (bound == null || (r.s("open_id") != null && !bound.equals(r.s("open_id")))) throw new HttpError(400, "未绑定该帐号");
            u.binds.remove(tp);
            return map("message", "success");
        });
        s.route("POST", "/meiping/user/userinfo/update", a::updateUser);

        // ---- messages and notify settings
        s.route("POST", "/meiping/user/unreadMessaged", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (int k = st.messages.size() - 1; k >= 0; k--) {
                Message m = st.messages.get(k);
                if (m.user_id == me && !m.cleared && eq(r.s("message_type"), m.message_type)) out.add(a.messageView(m));
            }
            return page(out, r, 10);
        });
        s.route("POST", "/meiping/user/updateMessageToRead", r -> {
            long me = r.me();
            int n = 0;
            for (Message m : st.messages)
                if (m.user_id == me && !m.read && eq(r.s("message_type"), m.message_type)) { m.read = true; n++; }
            return map("message", "success", "count", n);
        });
        s.route("POST", "/meiping/user/clearupMessage", r -> {
            long me = r.me();
            int n = 0;
            for (Message m : st.messages)
                if (m.user_id == me && !m.cleared && eq(r.s("message_type"), m.message_type)) { m.cleared = m.read = true; n++; }
            return map("success", "1", "message", "success", "count", String.valueOf(n));
        });
        s.route("GET", "/meiping/user/messagegGroupBy", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (String t : MESSAGE_TYPES) {
                int n = 0;
                for (Message m : st.messages) if (m.user_id == me && !m.read && !m.cleared && t.equals(m.message_type)) n++;
                out.add(map("message_type", t, "count", n));
            }
            return out;
        });
        s.route("POST", "/meiping/userNotifySetting/listNotifySetting", r -> {
            User u = a.user(r.me());
            List<Object> out = new ArrayList<>();
            for (String t : MESSAGE_TYPES) out.add(map("notify_type", t, "is_open", !Boolean.FALSE.equals(u.notify.get(t))));
            return out;
        });
        s.route("POST", "/meiping/userNotifySetting/addorUpdate", r -> {
            User u = a.user(r.me());
            String t = r.s("notify_type"), open = r.s("is_open");
            if (!MESSAGE_TYPES.contains(t) || open == null) throw new HttpError(400, "notify_type / is_open 不正确");
            u.notify.put(t, open.equalsIgnoreCase("true") || open.equals("1") || open.equalsIgnoreCase("y"));
            return map("message", "success");
        });
    }

    // ------------------------------------------------------------------ handlers

    Object recommend(Req r) {
        String kind = r.p.get("kind");
        String title = st.recommendTitles.get(kind);
        List<Object> sections = new ArrayList<>();
        int type = Arrays.asList("ICON", "WALLPAPER", "DIY", "COMPOSE").indexOf(kind) + 1;
        if (type > 0) {
            List<Image> all = new ArrayList<>();
            for (Image im : st.images) if (im.primary_type == type && visible(im, r.uid)) all.add(im);
            all.sort(order(first(r.s("queryBy"), "byRank")));
            sections.add(map("title", title, "total", all.size(), "data", views(page(all, r, 10), r.uid)));
        } else if ("APPLICATION".equals(kind)) {
            List<App> apps = new ArrayList<>();
            for (App app : st.apps) for (Image im : st.images) if (im.primary_type == 1 && eq(app.id, im.application_type) && visible(im, r.uid) && !apps.contains(app)) apps.add(app);
            int show = r.i("showAppSize", 1000), from = (r.page() - 1) * show;
            for (App app : apps.subList(Math.min(from, apps.size()), Math.min(from + show, apps.size()))) {
                List<Image> icons = new ArrayList<>();
                for (Image im : st.images) if (im.primary_type == 1 && eq(app.id, im.application_type) && visible(im, r.uid)) icons.add(im);
                icons.sort(order("byRank"));
                sections.add(map("title", app.app_name, "total", icons.size(), "data", views(icons.subList(0, Math.min(r.size(10), icons.size())), r.uid)));
            }
        } else if ("ACTIVITY".equals(kind)) {
            for (Activity act : st.activities) {
                if (!"1".equals(act.is_active) || !"1".equals(act.is_recommend)) continue;
                List<Image> all = new ArrayList<>();
                for (Image im : st.images) if (eq(act.id, im.activity_type) && visible(im, r.uid)) all.add(im);
                all.sort(order("byLatest"));
                sections.add(map("title", act.activity_name, "desc", act.description, "activityId", act.id, "total", all.size(), "data", views(page(all, r, 4), r.uid)));
            }
        } else if ("AUTHOR".equals(kind)) {
            List<User> us = new ArrayList<>(st.users);
            us.removeIf(u -> r.uid != null && st.blocked(u.id, r.uid));
            if ("byLatest".equals(r.s("queryBy"))) us.sort((x, y) -> Long.compare(y.id, x.id));
            else us.sort((x, y) -> st.countOfFans(y.id) != st.countOfFans(x.id) ? st.countOfFans(y.id) - st.countOfFans(x.id) : Long.compare(x.id, y.id));
            List<Object> data = new ArrayList<>();
            for (User u : page(us, r, 10)) data.add(userView(u, r.uid));
            sections.add(map("title", title, "total", us.size(), "data", data));
        } else throw new HttpError(404, "no recommend " + kind);
        return sections;
    }

    Object search(Req r) {
        String key = r.s("searchKey") == null ? "" : r.s("searchKey").trim().toLowerCase(Locale.ROOT);
        Integer pt = r.i("primary_type"), second = r.i("second_type"), third = r.i("third_type"), app = r.i("application_type");
        Long act = null;
        String at = r.s("activity_type");
        if (at != null && !"null".equals(at)) {
            act = -1L;
            for (Activity x : st.activities) if (at.equals(String.valueOf(x.id)) || at.equals(x.activity_name)) act = x.id;
        }
        List<String> pids = r.list("primary_ids");
        List<Image> out = new ArrayList<>();
        for (Image im : st.images) {
            App a = st.app(im.application_type);
            String text = (im.name + " " + im.tag + " " + (a == null ? "" : a.app_name)).toLowerCase(Locale.ROOT);
            if (im.can_search != 0 && visible(im, r.uid) && (pt == null || pt == im.primary_type)
                    && (pids.isEmpty() || pids.contains(String.valueOf(im.primary_type))) && (second == null || second.equals(im.second_type))
                    && (third == null || third.equals(im.third_type)) && (app == null || app.equals(im.application_type))
                    && (act == null || eq(act, im.activity_type)) && text.contains(key)) out.add(im);
        }
        out.sort(order(first(r.s("queryBy"), "byLatest")));
        if (!key.isEmpty() && r.page() == 1)
            for (HotKey h : st.hotKeys) if (h.hot_key != null && h.hot_key.trim().equalsIgnoreCase(key)) h.search_num++;
        return views(page(out, r, 10), r.uid);
    }

    Object related(Req r, java.util.function.Predicate<Image> test) {
        List<Image> out = new ArrayList<>();
        for (Image im : st.images) if (test.test(im) && visible(im, r.uid)) out.add(im);
        out.sort(order("byRank"));
        return views(page(out, r, 20), r.uid);
    }

    Object imageOp(Req r) {
        Image im = image(r.l("imageId"));
        String op = r.s("operationType") == null ? "" : r.s("operationType").toUpperCase(Locale.ROOT);
        if ("FAVOR".equals(op)) {
            long me = r.me();
            if (!st.liked(me, im.id)) {
                Like l = new Like();
                l.user_id = me; l.image_id = im.id; l.time = State.now();
                st.likes.add(l);
                st.addMessage(im.user_id, me, "LIKE", "赞", im.name, im.id);
            }
        } else if ("UNFAVOR".equals(op)) {
            long me = r.me();
            st.likes.removeIf(l -> l.user_id == me && l.image_id == im.id);
        } else if ("DOWNLOAD".equals(op)) {
            im.downNum++;
        } else throw new HttpError(400, "operationType 不正确");
        return map("message", "success", "success", "1", "imageId", im.id, "likeNum", st.likeCount(im.id), "downNum", im.downNum,
                "favor", r.uid != null && st.liked(r.uid, im.id));
    }

    Object addComment(Req r) {
        long me = r.me();
        Image im = image(r.l("image_id"));
        String content = r.s("content");
        if (content == null || content.trim().isEmpty()) return map("message", "请输入评论内容");
        if (st.blocked(im.user_id, me)) return map("message", "对方已将您拉黑，不能评论");
        Comment c = r.l("id") == null ? null : st.comment(r.l("id"));
        if (c != null && c.user_id == me) {
            c.content = content;
            return map("message", "success", "id", c.id);
        }
        c = new Comment();
        c.id = st.nextId(); c.image_id = im.id; c.user_id = me; c.content = content; c.create_time = State.now();
        st.comments.add(c);
        st.addMessage(im.user_id, me, "COMMENT", "评论", content, im.id);
        return map("message", "success", "id", c.id, "comment", commentView(c));
    }

    Object addReply(Req r) {
        long me = r.me();
        Comment c = st.comment(r.l("comment_id") == null ? -1 : r.l("comment_id"));
        if (c == null) throw new HttpError(404, "评论不存在");
        String content = r.s("content");
        if (content == null || content.trim().isEmpty()) return map("message", "请输入回复内容");
        long target = r.l("targetUserId") != null ? user(r.l("targetUserId")).id : c.user_id;
        if (st.blocked(target, me) || st.blocked(st.image(c.image_id).user_id, me)) return map("message", "对方已将您拉黑，不能回复");
        Reply p = new Reply();
        p.id = st.nextId(); p.comment_id = c.id; p.user_id = me; p.target_user_id = target; p.content = content; p.create_time = State.now();
        c.replys.add(p);
        st.addMessage(target, me, "COMMENT", "回复", content, c.image_id);
        return map("message", "success", "id", p.id);
    }

    Object saveDiy(Req r) {
        long me = r.me();
        String name = r.s("diyImageName");
        JsonObject snap = r.obj("snapShot"), snapIcon = r.obj("snapShotIcon");
        String url = snap == null || !snap.has("url") ? null : snap.get("url").getAsString();
        if (name == null || name.trim().isEmpty()) return map("success", "0", "message", "请填写标题");
        if (url == null || !(url.startsWith("/files/") || url.startsWith("/img/") || url.startsWith("http"))) return map("success", "0", "message", "快照未上传");
        Image set = new Image();
        boolean icon = false, wallpaper = false;
        JsonElement list = r.b.get("diyInfoList");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) {
            Item it = StubServer.GSON.fromJson(e, Item.class);
            Image part = st.image(it.image_id);
            if (part == null || !("I".equals(it.type) || "W".equals(it.type))) return map("success", "0", "message", "素材不存在: " + it.image_id);
            icon |= "I".equals(it.type);
            wallpaper |= "W".equals(it.type);
            set.items.add(it);
        }
        if (!icon || !wallpaper) return map("success", "0", "message", "请选择壁纸和图标");
        set.id = st.nextId();
        set.user_id = me;
        set.primary_type = snap.has("primary_type") ? (int) num(snap.get("primary_type").getAsString()) : 3;
        set.name = name.trim();
        set.tag = first(r.s("tag"), "");
        set.url = url;
        set.snapshot_icon = snapIcon != null && snapIcon.has("url") ? snapIcon.get("url").getAsString() : url;
        set.create_time = State.now();
        st.images.add(set);
        return map("success", "1", "message", "success", "id", set.id);
    }

    Object createOrder(Req r) {
        long me = r.me();
        List<String> ids = r.list("imageList");
        if (ids.isEmpty()) throw new HttpError(400, "订单信息不能为空");
        Order o = new Order();
        for (String id : ids) {
            Image im = image(num(id));
            o.images.add(im.id);
            o.total_amount += price(im);
        }
        o.id = st.nextId();
        o.orderNo = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", o.id % 1000000));
        o.user_id = me;
        Image firstImage = st.image(o.images.get(0));
        o.order_name = firstImage.name + (o.images.size() > 1 ? " 等" + o.images.size() + "件" : "");
        o.order_status = "NO_PAY";
        o.create_time = State.now();
        st.orders.add(o);
        return orderView(o);
    }

    Object pay(Req r) throws Exception {
        long me = r.me();
        Order o = st.order(num(r.p.get("dataId")));
        if (o == null || o.user_id != me) throw new HttpError(404, "订单不存在");
        String ch = r.p.get("payTask");
        if (!Arrays.asList("alipay", "wechat", "qq").contains(ch)) throw new HttpError(400, "不支持的支付方式");
        if ("PAID".equals(o.order_status)) throw new HttpError(409, "订单已支付");
        // The answer only has the shape that the payment SDKs read. The appid, partner id and
        // prepay id are made up, and sign is a bare SHA-1 over the order fields with no merchant
        // key. The real payment services would not accept these as a genuine order.
        Map<String, Object> m = map("appid", "stand-in-" + ch, "partnerid", "1900000001", "prepayid", "prepay_" + o.orderNo,
                "noncestr", State.token().substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "package_value", "Sign=WXPay", "order_no", String.valueOf(o.orderNo), "amount", money(o.total_amount),
                "product_name", o.order_name, "dataType", r.p.get("dataType"));
        String canonical = "out_trade_no=" + o.orderNo + "&total_amount=" + money(o.total_amount) + "&subject=" + o.order_name
                + "&channel=" + ch + "&noncestr=" + m.get("noncestr") + "&timestamp=" + m.get("timestamp");
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(canonical.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
        m.put("sign", "alipay".equals(ch) ? canonical + "&sign=" + hex : hex.toString());
        PayRequest p = new PayRequest();
        p.order_id = o.id; p.user_id = me; p.channel = ch; p.answer = m;
        st.payRequests.add(p);
        return m;
    }

    Object login(Req r) {
        String name = nospace(r.s("user_name"));
        if (name == null || name.isEmpty()) throw new HttpError(400, "用户名为空");
        if (r.s("code") != null) {
            checkCode(name, r.s("code"));
            User u = st.userByLogin(name);
            boolean isNew = u == null;
            if (isNew) u = newUser(name);
            return map("ticket", st.login(u.id), "is_new", isNew ? "1" : "0", "message", "success");
        }
        User u = st.userByLogin(name);
        if (u == null || u.password == null || !u.password.equals(r.s("password"))) return map("message", "用户名或密码错误");
        return map("ticket", st.login(u.id), "is_new", "0", "message", "success");
    }

    Object bindThird(Req r) {
        String openId = first(r.s("open_id"), r.s("openId")), tp = party(first(r.s("third_party"), r.s("thirdParty")));
        if (openId == null || tp == null) throw new HttpError(400, "open_id / third_party 为空");
        User u;
        String ticket;
        boolean isNew = false;
        if (r.s("code") != null && !r.s("code").isEmpty()) {
            String phone = nospace(r.s("phone"));
            checkCode(phone, r.s("code"));
            u = st.userByLogin(phone);
            isNew = u == null;
            if (isNew) {
                u = newUser(phone);
                if (r.s("nickName") != null) u.user_name = u.nickName = r.s("nickName");
            }
            ticket = st.login(u.id);
        } else {
            u = user(r.me());
            ticket = r.ticket;
        }
        for (User other : st.users) if (openId.equals(other.binds.get(tp))) other.binds.remove(tp);
        u.binds.put(tp, openId);
        return map("ticket", ticket, "open_id", openId, "third_party", tp, "is_new", isNew ? "1" : "0", "message", "success");
    }

    Object focus(Req r) {
        long me = r.me();
        User other = user(r.l("focus_id"));
        if (other.id == me) throw new HttpError(400, "不能关注自己");
        if ("focus".equals(r.p.get("op"))) {
            if (st.blocked(other.id, me)) throw new HttpError(403, "对方已将您拉黑");
            if (!st.follows(me, other.id)) {
                Follow f = new Follow();
                f.user_id = me; f.focus_id = other.id; f.time = State.now();
                st.follows.add(f);
                st.addMessage(other.id, me, "FANS", "关注", "关注了你", null);
            }
        } else if ("cancel".equals(r.p.get("op"))) {
            st.follows.removeIf(f -> f.user_id == me && f.focus_id == other.id);
        } else throw new HttpError(404, "no such op");
        return map("message", "success", "countOfFans", st.countOfFans(other.id), "countOfFocus", st.countOfFocus(me));
    }

    Object updateUser(Req r) {
        User u = user(r.me());
        if (r.has("nickName")) u.nickName = r.s("nickName");
        if (r.has("user_name")) u.user_name = r.s("user_name");
        for (String k : new String[]{"sex", "user_sex", ""}) if (r.has(k)) u.sex = r.s(k); // the app's sex key is lost (an empty literal)
        if (r.has("user_sign")) u.user_sign = r.s("user_sign");
        if (r.has("birthday")) u.birthday = r.s("birthday");
        if (r.has("constellation")) u.constellation = r.s("constellation");
        if (r.has("description")) u.description = r.s("description");
        if (r.has("province")) u.province = r.s("province");
        if (r.has("province_id")) u.province_id = r.l("province_id");
        if (r.has("city")) u.city = r.s("city");
        if (r.has("city_id")) u.city_id = r.l("city_id");
        if (r.s("cover_url") != null && !r.s("cover_url").isEmpty()) u.cover_url = r.s("cover_url");
        if (r.s("user_img") != null && !r.s("user_img").isEmpty()) u.user_img = r.s("user_img");
        return userView(u, u.id);
    }

    // ------------------------------------------------------------------ views

    /** UserInfo; account and phone only for the user's own view. */
    Map<String, Object> userView(User u, Long viewer) {
        int works = 0;
        for (Image im : st.images) if (im.user_id == u.id) works++;
        Map<String, Object> m = map("user_id", String.valueOf(u.id), "user_name", u.user_name, "nickName", u.nickName, "user_img", u.user_img,
                "cover_url", u.cover_url, "sex", u.sex, "user_sex", u.sex, "user_sign", u.user_sign, "description", u.description,
                "birthday", u.birthday, "constellation", u.constellation, "province", u.province, "province_id", u.province_id,
                "city", u.city, "city_id", u.city_id, "countOfFocus", st.countOfFocus(u.id), "countOfFans", st.countOfFans(u.id),
                "focusByCurrentUser", viewer != null && st.follows(viewer, u.id), "blackUser4me", viewer != null && st.blocked(viewer, u.id),
                "user_type", "USER", "create_date", u.create_date, "child_num", works);
        if (viewer != null && viewer == u.id) {
            m.put("account", u.account);
            m.put("phone", u.phone);
            m.put("user_phone", u.phone);
        }
        return m;
    }

    /** AccountInfoBean. */
    Object accountInfo(User u, Long viewer) {
        return map("permissions", new String[0], "user", userView(u, viewer), "user_account", map("user_id", String.valueOf(u.id), "balance", "0.00", "is_vip", false));
    }

    /** DetailBean, as the viewer sees it (favor, shouldBuy). */
    Map<String, Object> imageView(Image im, Long viewer) {
        double pr = price(im);
        boolean has = viewer != null && (viewer == im.user_id || st.bought(viewer, im.id));
        App app = st.app(im.application_type);
        Type t = st.secondaryType(im.second_type);
        User owner = st.user(im.user_id);
        return map("id", im.id, "name", im.name, "user_id", im.user_id, "application_type", im.application_type, "second_type", im.second_type,
                "primary_type", im.primary_type, "activity_type", im.activity_type, "third_type", im.third_type, "can_search", im.can_search,
                "url", im.url, "remarks", im.remarks, "tag", im.tag, "create_time", im.create_time,
                "app", app == null ? null : map("id", app.id, "android_package", app.android_package, "app_name", app.app_name, "icon_url", app.icon_url, "is_active", "1"),
                "downNum", im.downNum, "likeNum", st.likeCount(im.id), "user", owner == null ? null : userView(owner, viewer),
                "price", money(pr), "favor", viewer != null && st.liked(viewer, im.id), "typeName", t == null ? null : t.name,
                "back_ground_color", im.back_ground_color, "is_free", pr > 0 ? "0" : "1", "shouldBuy", pr > 0 && !has);
    }

    /** DetailBean, and for sets GroupDetailBean (icon4DIY, wallpaper4DIY, bannerList). */
    Object detail(Image im, Long viewer) {
        Map<String, Object> m = imageView(im, viewer);
        if (im.primary_type == 3 || im.primary_type == 4) {
            List<Item> items = new ArrayList<>(im.items);
            items.sort(Comparator.comparingInt(i -> i.sort));
            List<Object> icons = new ArrayList<>(), walls = new ArrayList<>(), banners = new ArrayList<>();
            for (Item it : items) {
                Image part = st.image(it.image_id);
                if (part != null) ("W".equals(it.type) ? walls : icons).add(imageView(part, viewer));
            }
            banners.add(map("id", im.id, "name", im.name, "url", im.url, "primary_type", im.primary_type));
            if (im.snapshot_icon != null && !im.snapshot_icon.equals(im.url))
                banners.add(map("id", im.id, "name", im.name, "url", im.snapshot_icon, "primary_type", im.primary_type));
            m.put("icon4DIY", icons);
            m.put("wallpaper4DIY", walls);
            m.put("bannerList", banners);
        }
        return m;
    }

    List<Object> views(List<Image> ims, Long viewer) {
        List<Object> out = new ArrayList<>();
        for (Image im : ims) out.add(imageView(im, viewer));
        return out;
    }

    /** CommentBean with replys (ReplyBean). */
    Object commentView(Comment c) {
        User u = st.user(c.user_id);
        List<Object> replys = new ArrayList<>();
        for (Reply p : c.replys) {
            User ru = st.user(p.user_id), tu = p.target_user_id == null ? null : st.user(p.target_user_id);
            replys.add(map("id", p.id, "comment_id", p.comment_id, "user_id", p.user_id, "user_name", ru == null ? null : ru.user_name,
                    "user_img", ru == null ? null : ru.user_img, "target_user_id", p.target_user_id, "target_user_name", tu == null ? null : tu.user_name,
                    "content", p.content, "create_time", p.create_time));
        }
        return map("id", c.id, "user_id", c.user_id, "user_name", u == null ? null : u.user_name, "user_img", u == null ? null : u.user_img,
                "content", c.content, "create_time", c.create_time, "image_id", c.image_id, "like_count", String.valueOf(c.like_count), "replys", replys);
    }

    /** SysMsgListBean. */
    Object messageView(Message m) {
        Image im = m.image_id == null ? null : st.image(m.image_id);
        return map("messageId", m.id, "message_type", m.message_type, "is_read", m.read,
                "currentUser", brief(st.user(m.user_id)), "triggerUser", m.trigger_user_id == null ? null : brief(st.user(m.trigger_user_id)),
                "comment", map("create", m.create, "content", m.content, "imageId", im == null ? null : String.valueOf(im.id),
                        "imageUrl", im == null ? null : im.url, "primaryType", im == null ? "" : String.valueOf(im.primary_type)),
                "message", map("title", m.title, "content", m.content, "create", m.create, "link", m.link));
    }

    Object brief(User u) { return u == null ? null : map("id", u.id, "user_name", u.user_name, "user_img", u.user_img); }

    /** PayOrderBean. */
    Object orderView(Order o) {
        return map("id", o.id, "order_name", o.order_name, "total_amount", o.total_amount, "real_amount", o.total_amount,
                "order_status", o.order_status, "orderNo", o.orderNo, "user_id", o.user_id);
    }

    // ------------------------------------------------------------------ helpers

    Image image(Long id) {
        Image im = id == null ? null : st.image(id);
        if (im == null) throw new HttpError(404, "图片不存在: " + id);
        return im;
    }

    User user(Long id) {
        User u = id == null ? null : st.user(id);
        if (u == null) throw new HttpError(404, "用户不存在: " + id);
        return u;
    }

    User newUser(String phone) {
        User u = new User();
        u.id = st.nextId();
        u.account = u.phone = phone;
        u.user_name = u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.create_date = State.now();
        st.users.add(u);
        return u;
    }

    void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(st.codes.get(phone))) throw new HttpError(400, "验证码错误");
        st.codes.remove(phone);
    }

    /** Hidden from the viewer when the owner has put the viewer on the blacklist. */
    boolean visible(Image im, Long viewer) { return viewer == null || !st.blocked(im.user_id, viewer); }

    /** Mine tabs: primary_type 4 (组合) means DIY sets and icon sets alike. */
    List<Image> ofType(List<Image> ims, Integer pt) {
        List<Image> out = new ArrayList<>();
        for (Image im : ims)
            if (im != null && (pt == null || im.primary_type == pt || (pt == 4 && im.primary_type == 3))) out.add(im);
        return out;
    }

    static boolean contains(Image set, long id) {
        for (Item it : set.items) if (it.image_id == id) return true;
        return false;
    }

    Comparator<Image> order(String queryBy) {
        Comparator<Image> byId = (x, y) -> Long.compare(y.id, x.id);
        if ("byDownload".equals(queryBy)) return Comparator.<Image>comparingLong(im -> -im.downNum).thenComparing(byId);
        if ("byRank".equals(queryBy)) return Comparator.<Image>comparingLong(im -> -(im.downNum + st.likeCount(im.id))).thenComparing(byId);
        return Comparator.<Image, String>comparing(im -> im.create_time == null ? "" : im.create_time, Collections.reverseOrder()).thenComparing(byId);
    }

    static <T> List<T> page(List<T> all, Req r, int def) {
        int size = r.size(def), from = (r.page() - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static double price(Image im) {
        try { return im.price == null ? 0 : Double.parseDouble(im.price); } catch (NumberFormatException e) { return 0; }
    }

    static String money(double d) { return String.format(Locale.US, "%.2f", d); }

    static long num(String s) {
        try { return (long) Double.parseDouble(s.trim()); } catch (RuntimeException e) { throw new HttpError(400, "不是数字: " + s); }
    }

    /** Equal, or no filter asked (want null). */
    static boolean eq(Object want, Object have) {
        return want == null || (have != null && String.valueOf(want).equals(String.valueOf(have)));
    }

    static String first(String a, String b) { return a != null && !a.isEmpty() ? a : b; }

    static String nospace(String s) { return s == null ? null : s.replaceAll("\\s", ""); }

    /** QQ, WX, WB (SINA is Weibo). */
    static String party(String t) {
        if (t == null) return null;
        t = t.toUpperCase(Locale.ROOT);
        return "SINA".equals(t) || "WEIBO".equals(t) ? "WB" : "WEIXIN".equals(t) || "WECHAT".equals(t) ? "WX" : t;
    }
}
