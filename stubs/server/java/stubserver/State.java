// Backend stand-in for the app's tests and start: the in-memory state, seeded from data.json.
package stubserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Plain public fields; tests read and change them (under {@code synchronized (state)} while the server runs). */
public class State {
    public static class User {
        public long id;
        public String account, password, phone, user_name, nickName, user_img, cover_url, sex, user_sign, description,
                birthday, constellation, province, city, create_date;
        public Long province_id, city_id;
        /** third party (QQ, WX, WB) → open_id */
        public Map<String, String> binds = new LinkedHashMap<>();
        /** notify type (COMMENT, LIKE, FANS, NOTIFY) → on */
        public Map<String, Boolean> notify = new LinkedHashMap<>();
    }
    public static class App { public long id; public String app_name, android_package, icon_url; }
    public static class Type {
        public long id;
        public Long primary_id, secondary_id;
        public Integer priority;
        public String name, spec_type, background_url, layout, remarks;
    }
    public static class Item { public long image_id; public String type, price; public int sort; }
    /** primary_type 1 icon, 2 wallpaper, 3 DIY set, 4 icon set; sets list their icons (I) and wallpapers (W) in items. */
    public static class Image {
        public long id, user_id, downNum;
        public int primary_type, can_search = 1;
        public Integer second_type, third_type, application_type, activity_type;
        public String name, url, snapshot_icon, back_ground_color, remarks, create_time, tag = "", price = "0.00";
        public List<Item> items = new ArrayList<>();
    }
    public static class Activity {
        public long id;
        public Integer primary_type;
        public String activity_name, description, url, remarks, is_active = "1", is_recommend = "1";
    }
    public static class Banner {
        public long id;
        public Long image_id, activity_id;
        public Integer priority;
        public String banner_url, redirect_type, redirect_title, redirect_url, banner_type, redirect_to, remarks, type = "Banner";
    }
    public static class Advert { public long type_id; public String image, name, url; }
    public static class HotKey { public long id, search_num; public String hot_key, collection_type, remarks; }
    public static class Reply { public long id, comment_id, user_id; public Long target_user_id; public String content, create_time; }
    public static class Comment {
        public long id, image_id, user_id, like_count;
        public String content, create_time;
        public List<Reply> replys = new ArrayList<>();
    }
    public static class Like { public long user_id, image_id; public String time; }
    public static class Follow { public long user_id, focus_id; public String time; }
    public static class Block { public long user_id, black_user_id; public String reason, time; }
    /** message_type COMMENT, LIKE, FANS or NOTIFY, addressed to user_id. */
    public static class Message {
        public long id, user_id;
        public Long trigger_user_id, image_id;
        public String message_type, title, content, create, link;
        public boolean read, cleared;
    }
    public static class Dict { public String type, code, name; }
    public static class Order {
        public long id, orderNo, user_id;
        public List<Long> images = new ArrayList<>();
        public String order_name, order_status, create_time;
        public double total_amount;
    }
    /** Feedback and reports: the posted fields as sent. */
    public static class Suggestion { public long id; public Long user_id; public Map<String, Object> fields; public String time; }
    /** The record common/appUpdate/update answers; update_flag 1 = forced. */
    public static class AppUpdate { public String version_url, version_name, version_remark; public int version_code, update_flag; }
    /** One call of the payment endpoint: what the app asked for and what it got. */
    public static class PayRequest { public long order_id, user_id; public String channel; public Map<String, Object> answer; }

    public Map<String, String> recommendTitles = new LinkedHashMap<>();
    public List<User> users = new ArrayList<>();
    public List<App> apps = new ArrayList<>();
    public List<Type> secondaryTypes = new ArrayList<>(), thirdTypes = new ArrayList<>();
    public List<Image> images = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Advert> adverts = new ArrayList<>();
    public List<HotKey> hotKeys = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Like> likes = new ArrayList<>();
    public List<Follow> follows = new ArrayList<>();
    public List<Block> blacklist = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Dict> sysDict = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Suggestion> suggestions = new ArrayList<>();
    public List<PayRequest> payRequests = new ArrayList<>();
    public AppUpdate appUpdate = new AppUpdate();

    /** login ticket → user id */
    public Map<String, Long> tickets = new LinkedHashMap<>();
    /** phone → last verification code sent by common/message/get */
    public Map<String, String> codes = new LinkedHashMap<>();
    /** upload token → user id */
    public Map<String, Long> uploadTokens = new LinkedHashMap<>();
    /** served path (/files/...) → bytes: uploads and the update package */
    public Map<String, byte[]> files = new LinkedHashMap<>();
    public long seq = 1000;

    static final SecureRandom RANDOM = new SecureRandom();

    public static State load(File dataJson) throws Exception {
        try (Reader in = new InputStreamReader(Files.newInputStream(dataJson.toPath()), StandardCharsets.UTF_8)) {
            State s = new Gson().fromJson(in, State.class);
            s.files.put("/files/update.apk", "stand-in update package".getBytes(StandardCharsets.UTF_8));
            return s;
        }
    }

    public synchronized long nextId() { return ++seq; }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Hands out a ticket for the user, as a login does; tests may use it as the {@code ticket} header. */
    public synchronized String login(long userId) {
        String t = token();
        tickets.put(t, userId);
        return t;
    }

    /** The only way an order becomes paid: a test's call. */
    public synchronized void markPaid(long orderId) {
        Order o = order(orderId);
        if (o != null) o.order_status = "PAID";
    }

    public User user(long id) { for (User u : users) if (u.id == id) return u; return null; }
    public User userByLogin(String name) {
        for (User u : users) if (name != null && (name.equals(u.account) || name.equals(u.phone))) return u;
        return null;
    }
    public Image image(long id) { for (Image i : images) if (i.id == id) return i; return null; }
    public Comment comment(long id) { for (Comment c : comments) if (c.id == id) return c; return null; }
    public Order order(long id) { for (Order o : orders) if (o.id == id) return o; return null; }
    public App app(Integer id) { for (App a : apps) if (id != null && a.id == id) return a; return null; }
    public Type secondaryType(Integer id) { for (Type t : secondaryTypes) if (id != null && t.id == id) return t; return null; }
    public Activity activity(long id) { for (Activity a : activities) if (a.id == id) return a; return null; }

    public boolean liked(long userId, long imageId) {
        for (Like l : likes) if (l.user_id == userId && l.image_id == imageId) return true;
        return false;
    }
    public int likeCount(long imageId) { int n = 0; for (Like l : likes) if (l.image_id == imageId) n++; return n; }
    public boolean follows(long userId, long focusId) {
        for (Follow f : follows) if (f.user_id == userId && f.focus_id == focusId) return true;
        return false;
    }
    public int countOfFocus(long userId) { int n = 0; for (Follow f : follows) if (f.user_id == userId) n++; return n; }
    public int countOfFans(long userId) { int n = 0; for (Follow f : follows) if (f.focus_id == userId) n++; return n; }
    /** true if {@code userId} has put {@code other} on the blacklist. */
    public boolean blocked(long userId, long other) {
        for (Block b : blacklist) if (b.user_id == userId && b.black_user_id == other) return true;
        return false;
    }
    /** true if a paid order of the user holds the image. */
    public boolean bought(long userId, long imageId) {
        for (Order o : orders) if (o.user_id == userId && "PAID".equals(o.order_status) && o.images.contains(imageId)) return true;
        return false;
    }

    public Message addMessage(long toUser, Long fromUser, String type, String title, String content, Long imageId) {
        if (fromUser != null && fromUser == toUser) return null;
        Message m = new Message();
        m.id = nextId();
        m.user_id = toUser;
        m.trigger_user_id = fromUser;
        m.message_type = type;
        m.title = title;
        m.content = content;
        m.image_id = imageId;
        m.create = now();
        messages.add(m);
        return m;
    }
}
