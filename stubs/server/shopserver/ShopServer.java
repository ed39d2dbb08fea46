// Stand-in for the shop's backend server (the API behind app.api.ShopApi): an in-memory shop on the JDK's HttpServer, seeded from data.json.
package shopserver;

import app.api.model.*;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    // Shapes of data.json
    static class Cat { int id, parent; String name, slug; }
    static class Seller { int id, ship, free; String name, city; }
    static class Prod {
        int id, main, cat, price, max, colorId;
        String name, color, code, desc, features, warranty, video;
        @SerializedName("short") String shortDesc;
        int[] types;
        Map<Integer, Integer> stock;
    }
    static class Promo { int cat, prod, disc; boolean home; String slug, text, img, desc; }
    static class Deal { int[] products; String ends; }
    static class Coupon { int id, pct, flat, min; String code, desc; }
    static class Note { int cust, product, cat; String type, desc, date, offer, img; }
    static class Tx { int id, cust, order; float amount; Integer ref; boolean ok; String note, date; BankWithdrawal bank; }
    static class Review { int product, cust, line; float star; String comment; List<String> imgs; }
    static class Reply { Integer admin; String text; }
    static class Ticket { int id, cust, order, product; String issue, date, status; List<Reply> replies; }
    static class Line { int id, cust, product, seller, qty; }
    static class Order {
        int id, cust, status, coupon;
        String date, pay, shipped, delivered, email;
        ShippingAddress addr;
        int[][] items; // product, quantity, seller
        transient float discount, ship, wallet, total;
        transient List<OrderItem> lines;
    }
    static class Data {
        List<UserProfile> users;
        List<Seller> sellers;
        List<Cat> cats;
        List<Prod> products;
        List<Promo> banners, offers, arrivals;
        Deal deal;
        List<Coupon> coupons;
        Map<String, String> pincodes, settings;
        List<Order> orders;
        List<Tx> txs;
        List<Review> reviews;
        List<Ticket> tickets;
        List<Note> notes;
        List<Line> cart;
        Map<Integer, List<Integer>> wish;
    }

    static class Bad extends RuntimeException {
        final int code;
        Bad(int code, String message) { super(message); this.code = code; }
    }
    record Raw(String type, byte[] body) {
        Raw(String json) { this("application/json; charset=utf-8", json.getBytes(UTF_8)); }
    }
    interface H { Object run(Req r) throws Exception; }
    record Route(String method, Pattern path, H h) {}

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final List<String[]> files = new ArrayList<>(); // file name, bytes as ISO-8859-1 text
        Matcher m;
        String s(String k) { return p.get(k); }
        String t(String k) { return p.getOrDefault(k, "").trim(); }
        float f(String k) {
            String v = p.get(k);
            if (v == null || v.isEmpty()) return 0;
            try { return Float.parseFloat(v.replace("\"", "")); } catch (NumberFormatException e) { throw new Bad(400, "Invalid " + k); }
        }
        int i(String k) { return (int) f(k); }
        int g(int n) {
            try { return Integer.parseInt(m.group(n)); } catch (NumberFormatException e) { throw new Bad(400, "Invalid id"); }
        }
    }

    final HttpServer http;
    final Data d;
    final List<Route> routes = new ArrayList<>();
    final Map<String, String> otps = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>(); // mobile -> the device token its app sent, for pushes
    /** A test's own faults: an API path (after /api/) answered with that status, or 0: no answer, as when the network fails. */
    public final Map<String, Integer> broken = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random rnd = new Random();
    final String rsaKey;
    final java.security.PrivateKey rsaPrivate; // the gateway's half, which reads the encrypted amount
    public final Gateway gateway = new Gateway(this);
    int orderSeq, lineSeq, cartSeq, txSeq, ticketSeq, userSeq;

    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            s.http.createContext("/", s::handle);
            s.http.createContext("/gateway/", s.gateway);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server at " + s.url());
    }

    public String url() { return host() + "api/"; }

    public void stop() { http.stop(0); }

    public String lastOtp(String mobile) { return otps.get(mobile); }

    public String deviceToken(String mobile) { return tokens.get(mobile); }

    /** The payment gateway's "paid" answer: the online order leaves Payment Pending. */
    public synchronized boolean pay(int orderId) {
        Order o = orderOf(orderId);
        return o != null && confirm(o, o.pay);
    }

    /** The shop's side: the order's open lines leave on `shipped` (null: no courier scan yet) and arrive on `delivered` (null: not yet). */
    public synchronized void ship(int orderId, String shipped, String delivered) {
        Order o = order(orderId);
        for (OrderItem x : o.lines) {
            if (x.statusId != 4) {
                x.statusId = delivered == null ? 2 : 3;
                x.shippedDate = shipped;
                x.deliveredOn = delivered;
            }
        }
    }

    String host() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    String img(String name) { return host() + "img/" + name + ".png"; }

    ShopServer(HttpServer http) {
        this.http = http;
        d = GSON.fromJson(new InputStreamReader(ShopServer.class.getResourceAsStream("/shopserver/data.json"), UTF_8), Data.class);
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair pair = g.generateKeyPair();
            rsaKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
            rsaPrivate = pair.getPrivate();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (UserProfile u : d.users) userSeq = Math.max(userSeq, u.id);
        for (Line l : d.cart) l.id = ++cartSeq;
        for (Tx t : d.txs) t.id = ++txSeq;
        for (Ticket t : d.tickets) t.id = ++ticketSeq;
        for (Order o : d.orders) {
            price(o, o.status);
            orderSeq = Math.max(orderSeq, o.id);
        }
        for (Review v : d.reviews) {
            OrderItem li = line(v.line);
            if (li != null) li.isFeedbackSubmitted = true;
        }
        accounts();
        catalog();
        shopping();
        orders();
        service();
    }

    void on(String method, String path, H h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), h));
    }

    void get(String path, H h) { on("GET", path, h); }

    void post(String path, H h) { on("POST", path, h); }

    synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out = null;
        try {
            Req r = new Req();
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            Integer fault = broken.get(path.replaceFirst("^/api/", ""));
            if (fault != null && fault == 0) {
                ex.close();
                return;
            }
            if (fault != null) throw new Bad(fault, "Failed by the test");
            form(r, ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) form(r, new String(body, UTF_8));
            if (type.startsWith("multipart/")) multipart(r, type, body);
            if (path.startsWith("/api/")) {
                for (Route rt : routes) {
                    r.m = rt.path.matcher(path.substring(5));
                    if (rt.method.equals(ex.getRequestMethod()) && r.m.matches()) {
                        out = rt.h.run(r);
                        break;
                    }
                }
            } else if (path.startsWith("/img/")) {
                out = new Raw("image/png", png(path.substring(5)));
            } else if (uploads.containsKey(path.substring(1))) {
                out = new Raw(String.valueOf(URLConnection.guessContentTypeFromName(path)), uploads.get(path.substring(1)));
            } else if (path.startsWith("/invoice/")) {
                out = new Raw("text/html; charset=utf-8", invoice(Integer.parseInt(path.substring(9))).getBytes(UTF_8));
            }
            if (out == null) throw new Bad(404, "Not found: " + path);
        } catch (Bad b) {
            status = b.code;
            out = res(b.code, b.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = res(500, String.valueOf(e), null);
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw(GSON.toJson(out));
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(status, raw.body().length == 0 ? -1 : raw.body().length);
        ex.getResponseBody().write(raw.body());
        ex.close();
    }

    static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) r.p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    static void multipart(Req r, String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            if (file.find()) r.files.add(new String[]{file.group(1), value});
            else if (name.find()) r.p.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
        }
    }

    // Small helpers

    /** An object built from its JSON names and values, e.g. obj(StockInfo.class, "CurrentStock", 3). */
    static <T> T obj(Class<T> c, Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) j.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return GSON.fromJson(j, c);
    }

    static <T> ApiResponse<T> res(int code, String message, T item) {
        ApiResponse<T> a = new ApiResponse<>();
        a.code = code;
        a.message = message;
        a.item = item;
        return a;
    }

    static <T> ApiResponse<T> ok(T item) { return res(200, "Success", item); }

    static <T> PagedResult<T> page(List<T> values) {
        PagedResult<T> p = new PagedResult<>();
        p.totalRecords = values.size();
        p.values = values;
        return p;
    }

    static <T> T find(List<T> l, Predicate<T> f) {
        for (T t : l) if (f.test(t)) return t;
        return null;
    }

    static <T> List<T> all(List<T> l, Predicate<T> f) { return l.stream().filter(f).collect(Collectors.toCollection(ArrayList::new)); }

    static <A, B> List<B> map(List<A> l, Function<A, B> f) { return l.stream().map(f).collect(Collectors.toCollection(ArrayList::new)); }

    static <T> List<T> reversed(List<T> l) {
        List<T> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T o) { return (T) GSON.fromJson(GSON.toJson(o), o.getClass()); }

    static boolean has(int[] a, int v) { return a != null && Arrays.stream(a).anyMatch(x -> x == v); }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static String today() { return LocalDate.now().format(DAY); }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    UserProfile user(int id) { return find(d.users, u -> u.id == id); }
    Prod prod(int id) { return find(d.products, p -> p.id == id); }
    Cat cat(int id) { return find(d.cats, c -> c.id == id); }
    Seller seller(int id) { return find(d.sellers, s -> s.id == id); }
    Coupon coupon(int id) { return find(d.coupons, c -> c.id == id); }
    Order order(int id) { return find(d.orders, o -> o.id == id); }
    String setting(String key) { return d.settings.get(key); }

    // Accounts: sign up, log in, OTP, profile, wallet, notifications

    float balance(int cust) {
        float b = 0;
        for (Tx t : d.txs) if (t.cust == cust && (t.ok || t.amount < 0)) b += t.amount;
        return b;
    }

    UserProfile profile(UserProfile u) {
        UserProfile c = copy(u);
        c.currentBalance = balance(u.id);
        return c;
    }

    /** Why these account details can't be taken (by the user `self`, 0 for a new one), or null. */
    String refused(Req r, int self) {
        String mobile = r.t("Mobile"), email = r.t("Email");
        if (blank(r.s("Name")) || !mobile.matches("\\d{10}")) return "Please enter your name and a 10 digit mobile number";
        if (!email.isEmpty() && !email.contains("@")) return "Please enter a valid email";
        return find(d.users, u -> u.id != self && (mobile.equals(u.mobile) || !email.isEmpty() && email.equalsIgnoreCase(u.email))) == null
                ? null : "User already registered with this mobile number or email";
    }

    Tx tx(int cust, float amount, int order, Integer ref, boolean ok, String note) {
        Tx t = obj(Tx.class, "id", ++txSeq, "cust", cust, "amount", amount, "order", order, "ref", ref, "ok", ok, "note", note, "date", today());
        d.txs.add(t);
        return t;
    }

    void note(int cust, String text) { d.notes.add(0, obj(Note.class, "cust", cust, "type", "order", "desc", text, "date", today())); }

    void accounts() {
        get("customer/VerifyMobile", r -> {
            String m = r.t("Mobile");
            if (!m.matches("\\d{10}")) throw new Bad(400, "Please enter a valid 10 digit mobile number");
            // A resend carries the code sent before (as the app received it): the same code goes out again
            String sent = r.s("otp") == null ? null : r.s("otp").replace("\"", "");
            String code = sent != null && sent.equals(otps.get(m)) ? sent : String.valueOf(1000 + rnd.nextInt(9000));
            otps.put(m, code);
            System.out.println("OTP for " + m + ": " + code);
            return new Raw("\"" + code + "\"");
        });
        get("customer/LogIn", r -> {
            if (blank(r.s("Mobile")) || blank(r.s("Password"))) return res(400, "Please enter mobile number and password", null);
            UserProfile u = find(d.users, x -> r.t("Mobile").equals(x.mobile) && r.s("Password").equals(x.password));
            if (u != null) tokens.put(u.mobile, r.t("devicetoken"));
            return u == null ? res(401, "Invalid mobile number or password", null) : ok(profile(u));
        });
        get("customer/CheckExistingUser", r -> {
            UserProfile u = find(d.users, x -> r.t("Mobile").equals(x.mobile) || !r.t("Email").isEmpty() && r.t("Email").equalsIgnoreCase(x.email));
            return u == null ? res(404, "User not found", null) : res(200, "User already registered with this mobile number or email", profile(u));
        });
        post("customer/SignUp", r -> {
            String why = refused(r, 0), ref = r.t("ReferenceCode");
            UserProfile referrer = find(d.users, x -> ref.equalsIgnoreCase(x.referenceCode));
            if (why == null && !ref.isEmpty() && referrer == null) why = "Invalid reference code";
            if (why != null) return res(400, why, null);
            String letters = r.t("Name").replaceAll("[^A-Za-z]", "").toUpperCase();
            UserProfile u = obj(UserProfile.class, "Id", ++userSeq, "Name", r.t("Name"), "Mobile", r.t("Mobile"), "Email", blank(r.s("Email")) ? null : r.t("Email"),
                    "Password", blank(r.s("Password")) ? null : r.s("Password"), "ReferenceCode", letters.substring(0, Math.min(4, letters.length())) + userSeq);
            d.users.add(u);
            tokens.put(u.mobile, r.t("MobileDeviceToken"));
            if (referrer != null) tx(referrer.id, Float.parseFloat(setting("ReferralBonus")), 0, u.id, true, "Referral bonus for " + u.name);
            return ok(profile(u));
        });
        post("customer/UpdateProfile", r -> {
            UserProfile u = user(r.i("Id"));
            String why = u == null ? "User not found" : refused(r, u.id);
            if (why != null) return res(u == null ? 404 : 400, why, null);
            u.name = r.t("Name");
            u.mobile = r.t("Mobile");
            if (!blank(r.s("Email"))) u.email = r.t("Email");
            if (!blank(r.s("Password"))) u.password = r.s("Password");
            return ok(profile(u));
        });
        get("customer/UpdatePassword", r -> {
            UserProfile u = user(r.i("CustId"));
            if (u == null || blank(r.s("Password"))) return res(u == null ? 404 : 400, u == null ? "User not found" : "Please enter a password", null);
            u.password = r.s("Password");
            return ok(profile(u));
        });
        get("customer/GetCustomerById/{}", r -> {
            UserProfile u = user(r.g(1));
            return u == null ? res(404, "User not found", null) : ok(profile(u));
        });
        get("customer/GetCashbackTransactionByCustomerId/{}", r -> page(map(reversed(all(d.txs, t -> t.cust == r.g(1))), t -> obj(WalletTransaction.class,
                "Id", t.id, "RefCustomerId", t.ref, "Success", t.ok, "Amount", t.amount, "OrderId", t.order,
                "OrderAmount", order(t.order) == null ? 0 : order(t.order).total, "Note", t.note, "Datestr", t.date))));
        get("customer/BankDetailsSelectByCashbackTranscationId", r -> {
            Tx t = find(d.txs, x -> x.id == r.i("CashbackTranscationId"));
            return t == null || t.bank == null ? res(404, "No redeem request found", null) : ok(t.bank);
        });
        post("customer/InsertBankDetails", r -> {
            int cust = r.i("CustomerId");
            float amount = r.f("Amount"), min = Float.parseFloat(setting("MinimumAmountRequiredToRedeem"));
            if (user(cust) == null) return res(404, "User not found", null);
            if (blank(r.s("AccountNo"))) return res(400, "Please enter the account number", null);
            if (amount < min || amount > balance(cust)) return res(400, String.format("Amount must be between Rs.%.0f and your balance Rs.%.0f", min, balance(cust)), null);
            BankWithdrawal b = obj(BankWithdrawal.class, "Name", r.s("Name"), "BankName", r.s("BankName"), "AccountNo", r.s("AccountNo"), "IFSC", r.s("IFSC"),
                    "Amount", amount, "Status", "Pending", "CreatedDateString", today());
            tx(cust, -amount, 0, null, false, "Redeem request: " + (blank(b.bankName) ? "Paytm" : b.bankName)).bank = b;
            return ok(b);
        });
        get("customer/NotificationSelectByCustomerId", r -> page(map(all(d.notes, n -> n.cust == r.i("CustId")), n -> obj(Notification.class,
                "Description", n.desc, "NotificationDateString", n.date, "ImageURL", n.img == null ? null : img(n.img), "Notificationtype", n.type,
                "ProductId", n.product, "ProductMainId", prod(n.product) == null ? 0 : prod(n.product).main, "CategoryId", n.cat, "OfferSlug", n.offer))));
        get("address/CustomerAddress/{}", r -> {
            Order o = find(reversed(d.orders), x -> x.cust == r.g(1));
            return o == null ? res(404, "No address found", null) : ok(o.addr);
        });
    }

    // Catalog: categories, products, banners, offers, deal, reviews, settings

    boolean stocked(Cat c) { return find(d.products, p -> p.cat == c.id) != null; }

    boolean inCat(int id, int wanted) {
        for (Cat c = cat(id); c != null; c = cat(c.parent)) if (c.id == wanted) return true;
        return false;
    }

    int stock(Prod p, int seller) {
        return p.stock.entrySet().stream().filter(e -> seller == 0 || e.getKey() == seller).mapToInt(Map.Entry::getValue).sum();
    }

    static int pct(Prod p) { return p.max > p.price ? (p.max - p.price) * 100 / p.max : 0; }

    float star(int product) {
        return Math.round(d.reviews.stream().filter(v -> v.product == product && v.star > 0).mapToDouble(v -> v.star).average().orElse(0) * 10) / 10f;
    }

    List<Integer> wish(int cust) { return d.wish.computeIfAbsent(cust, k -> new ArrayList<>()); }

    ProductDetail detail(Prod p, int cust) {
        int off = pct(p);
        return obj(ProductDetail.class, "Id", p.id, "Productid", p.id, "ProductMainId", p.main, "Name", p.name,
                "Slug", p.name.toLowerCase().replaceAll("[^a-z0-9]+", "-") + "-" + p.id, "Description", p.desc, "Features", p.features,
                "WarrantyInfo", p.warranty, "ShortDescription", p.shortDesc, "Category", cat(p.cat).name, "ImageUrl", img("p" + p.id + "a"),
                "Price", p.price, "MaxPrice", p.max, "DiscountPer", off, "Percentage", off, "Discount", off, "ColorId", p.colorId,
                "ColorCode", p.code, "Star", star(p.id), "IsinWishlist", wish(cust).contains(p.id), "CurrentStock", stock(p, 0));
    }

    /** Products passing the filter and the request's price range, sorted as asked (1 name, 2 price down, 3 price up, 4 rating). */
    PagedResult<ProductDetail> products(Req r, Predicate<Prod> f, int cust, String min, String max, String sort, int count) {
        int lo = r.i(min), hi = r.i(max);
        List<ProductDetail> l = map(all(d.products, p -> f.test(p) && p.price >= lo && (hi <= 0 || p.price <= hi)), p -> detail(p, cust));
        l.sort(switch (r.i(sort)) {
            case 1 -> Comparator.comparing((ProductDetail x) -> x.name);
            case 2 -> Comparator.comparingInt((ProductDetail x) -> -x.price);
            case 3 -> Comparator.comparingInt((ProductDetail x) -> x.price);
            case 4 -> Comparator.comparingDouble((ProductDetail x) -> -x.star);
            default -> Comparator.comparingInt((ProductDetail x) -> x.id);
        });
        return page(count > 0 && l.size() > count ? new ArrayList<>(l.subList(0, count)) : l);
    }

    String words(Prod p) {
        Cat c = cat(p.cat), up = cat(c.parent);
        return (p.name + " " + c.name + " " + (up == null ? "" : up.name) + " " + p.desc).toLowerCase();
    }

    Predicate<Prod> promoted(Promo o) { return p -> (o.cat == 0 || inCat(p.cat, o.cat)) && pct(p) >= o.disc; }

    PagedResult<ProductDetail> promoted(Req r, List<Promo> l, Predicate<Prod> f) {
        Promo o = find(l, x -> x.slug.equals(r.s("slugUrl")));
        return o == null ? page(new ArrayList<>()) : products(r, f.and(promoted(o)), r.i("CustomerId"), "minPrice", "maxPrice", "sort", 0);
    }

    HomeTile tile(Promo o) {
        return obj(HomeTile.class, "Text", o.text, "ImageURL", img(o.img), "ShowOnHomePage", o.home, "Description", o.desc, "SlugUrl", o.slug);
    }

    Category category(Cat c) {
        return obj(Category.class, "Id", c.id, "Name", c.name, "ImageURL", img("cat-" + c.slug), "SlugUrl", c.slug, "IsContainProduct", stocked(c));
    }

    Feedback<LinkUrl> feedback(Review v) {
        Feedback<LinkUrl> f = new Feedback<>();
        f.customerName = user(v.cust).name;
        f.star = v.star;
        f.comment = v.comment;
        f.feedbackImages = map(v.imgs, s -> obj(LinkUrl.class, "URL", host() + s));
        return f;
    }

    void catalog() {
        get("category", r -> page(map(all(d.cats, c -> c.parent == 0), this::category)));
        get("category/Category/{}", r -> {
            Cat c = find(d.cats, x -> x.slug.equals(r.m.group(1)));
            return page(c == null ? new ArrayList<>() : map(all(d.cats, x -> x.parent == c.id), this::category));
        });
        get("product/GetProducts", r -> {
            int type = r.i("TypeId"), cat = r.i("CategoryId"), color = r.i("ColorId"), rating = r.i("Ratings");
            return products(r, p -> (type >= 1 && type <= 4 ? has(p.types, type) : type != 5 || inCat(p.cat, cat))
                    && (color == 0 || p.colorId == color) && star(p.id) >= rating, r.i("CustId"), "MinPrice", "MaxPrice", "ordrCat", r.i("Count"));
        });
        get("search/SearchProducts", r -> products(r, p -> words(p).contains(r.t("SearchText").toLowerCase()), r.i("CustId"), "minPrice", "maxPrice", "sort", 0));
        get("product/HomePageSearchProduct", r -> {
            Set<String> names = new HashSet<>();
            return page(map(all(d.products, p -> p.name.toLowerCase().contains(r.t("search").toLowerCase()) && names.add(p.name)), p -> detail(p, 0)));
        });
        get("product/Product", r -> {
            Prod p = prod(r.i("Id"));
            return p == null ? res(404, "Product not found", null) : ok(detail(p, 0));
        });
        get("product/GetProductsByProductMainId/{}", r -> page(map(all(d.products, p -> p.main == r.g(1)), p -> detail(p, 0))));
        get("product/ProductImages/{}", r -> {
            Prod p = prod(r.g(1));
            List<ProductMedia> l = new ArrayList<>();
            for (String s : p == null ? new String[0] : p.video == null ? new String[]{"a", "b"} : new String[]{"a", "b", "v"}) {
                l.add(obj(ProductMedia.class, "ImageURL", img("p" + p.id + s), "VideoURL", s.equals("v") ? p.video : null));
            }
            return page(l);
        });
        get("product/GetProductCurrentStockBySellerIdAndProductId", r -> {
            Prod p = prod(r.i("ProductId"));
            return p == null ? res(404, "Product not found", null) : ok(obj(StockInfo.class, "CurrentStock", stock(p, r.i("SellerId"))));
        });
        get("seller/GetSellers", r -> page(map(d.sellers, s -> obj(app.api.model.Seller.class, "Id", s.id, "CompanyName", s.name))));
        get("banner/Banner Images", r -> page(map(d.banners, x -> {
            Cat c = cat(x.cat);
            Prod p = prod(x.prod);
            return obj(Banner.class, "Text", x.text, "ImgURL", img(x.img), "CategoryId", x.cat, "CategorySlug", c == null ? null : c.slug,
                    "IsContainProduct", c != null && stocked(c), "ProductId", x.prod, "ProductMainId", p == null ? 0 : p.main);
        })));
        get("offers/Offer", r -> page(map(d.offers, this::tile)));
        get("offers/NewArrivals", r -> page(map(d.arrivals, this::tile)));
        get("offers/ProductByOfferId", r -> promoted(r, d.offers, p -> true));
        get("offers/NewArrivalsById", r -> promoted(r, d.arrivals, p -> has(p.types, 2)));
        get("offers/Deal", r -> {
            long left = Duration.between(LocalDateTime.now(), LocalDate.now().atTime(LocalTime.parse(d.deal.ends))).toMillis();
            if (left <= 0) return res(404, "No deal today", null);
            TimedProductList<ProductDetail> t = new TimedProductList<>();
            t.millisecond = (int) left;
            t.products = new ArrayList<>();
            for (int id : d.deal.products) {
                ProductDetail x = detail(prod(id), r.i("CustId"));
                x.id = x.productMainId; // the deal row reads Id as the main id and Productid as the product
                t.products.add(x);
            }
            return ok(t);
        });
        get("reviews/ProductFeedbacks/{}", r -> page(map(reversed(all(d.reviews, v -> v.product == r.g(1))), this::feedback)));
        get("reviews/CustomerFeedbacks", r -> page(map(all(d.reviews, v -> v.cust == r.i("CustId") && v.line == r.i("OrdrDetailId")), this::feedback)));
        post("reviews/AddFeedback", r -> {
            int product = r.i("ProductId"), cust = r.i("CustomerId"), line = r.i("OrderDetailId"), star = r.i("Star");
            if (prod(product) == null || user(cust) == null) return res(404, "Product or customer not found", null);
            if (r.s("Star") != null && (star < 1 || star > 5)) return res(400, "Please give a rating from 1 to 5", null);
            List<String> imgs = new ArrayList<>();
            for (String[] f : r.files) {
                String name = "upload/" + (uploads.size() + 1) + "-" + f[0].replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(name, f[1].getBytes(ISO_8859_1));
                imgs.add(name);
            }
            Review v = obj(Review.class, "product", product, "cust", cust, "line", line, "star", star, "comment", r.s("Comment"), "imgs", imgs);
            d.reviews.removeIf(x -> line != 0 && x.cust == cust && x.line == line);
            d.reviews.add(v);
            OrderItem li = line(line);
            if (li != null && li.productId == product) li.isFeedbackSubmitted = true;
            return ok(feedback(v));
        });
        get("product/GetValuesByKey", r -> {
            String v = setting(r.t("key"));
            return v == null ? res(404, "No setting " + r.s("key"), null) : ok(obj(ConfigValue.class, "Value", v));
        });
        get("product/Product/Highlighttext", r -> ok(obj(SettingValue.class, "Value", setting("Highlighttext"))));
    }

    // Shopping: wishlist, cart, coupons, pincodes

    List<Line> cart(int cust) { return all(d.cart, l -> l.cust == cust); }

    CartItem item(Line l) {
        Prod p = prod(l.product);
        return obj(CartItem.class, "Id", l.id, "ProductId", p.id, "Name", p.color == null ? p.name : p.name + " (" + p.color + ")", "Price", p.price,
                "Quantity", l.qty, "ImageUrl", img("p" + p.id + "a"), "SellerId", l.seller, "SellerName", seller(l.seller).name);
    }

    /** The lines grouped per seller: sub total, shipping (free above the seller's limit), coupon discount and grand total. */
    List<SellerCart> groups(List<Line> lines, Coupon cp) {
        List<SellerCart> out = new ArrayList<>();
        int total = 0;
        for (Seller s : d.sellers) {
            List<Line> ls = all(lines, l -> l.seller == s.id);
            if (ls.isEmpty()) continue;
            SellerCart g = new SellerCart();
            g.sellerName = s.name;
            g.carts = new ArrayList<>(map(ls, this::item));
            g.subTotal = g.carts.stream().mapToInt(c -> c.price * c.quantity).sum();
            g.shippingPrice = g.subTotal >= s.free ? 0 : s.ship;
            total += g.subTotal;
            out.add(g);
        }
        if (cp != null && total >= cp.min) {
            int left = cp.flat;
            for (int k = 0; k < out.size(); k++) {
                SellerCart g = out.get(k);
                int share = cp.pct > 0 ? g.subTotal * cp.pct / 100 : k == out.size() - 1 ? left : cp.flat * g.subTotal / total;
                left -= share;
                g.discount = Math.min(share, g.subTotal);
            }
        }
        for (SellerCart g : out) g.grandTotal = g.subTotal + g.shippingPrice - g.discount;
        return out;
    }

    CartItem itemWithTotal(Line l) {
        CartItem c = item(l);
        c.grandTotal = groups(cart(l.cust), null).stream().mapToInt(g -> g.grandTotal).sum();
        return c;
    }

    String stockError(Prod p, int seller, int qty) {
        int s = stock(p, seller);
        return qty <= s ? null : s == 0 ? p.name + " is out of stock" : "Only " + s + " left in stock";
    }

    WishlistItem wished(Prod p, int cust) {
        return obj(WishlistItem.class, "ProductId", p.id, "ProductMainId", p.main, "Name", p.name, "Price", p.price,
                "Star", Math.round(star(p.id)), "CustomerId", cust, "ImageUrl", img("p" + p.id + "a"));
    }

    CodeEntry code(Coupon c) { return obj(CodeEntry.class, "Id", c.id, "Code", c.code, "Description", c.desc); }

    void shopping() {
        get("wishList/WishlistCustomer/{}", r -> page(map(wish(r.g(1)), id -> wished(prod(id), r.g(1)))));
        post("wishList/AddToWishlist", r -> {
            Prod p = prod(r.i("ProductId"));
            int cust = r.i("CustomerId");
            if (p == null || user(cust) == null) return res(404, "Product or customer not found", null);
            if (!wish(cust).contains(p.id)) wish(cust).add(p.id);
            return ok(wished(p, cust));
        });
        get("wishList/RemoveFromWishlist", r ->
                wish(r.i("CustId")).remove(Integer.valueOf(r.i("ProductId"))) ? ok("Removed from wishlist") : res(404, "Not in wishlist", null));
        get("cart/CustomerCart/{}", r -> page(map(cart(r.g(1)), this::itemWithTotal)));
        get("cart/CustomerCartNew/{}", r -> page(groups(cart(r.g(1)), coupon(r.i("couponId")))));
        post("cart/AddToCart", r -> {
            Prod p = prod(r.i("ProductId"));
            int cust = r.i("CustomerId"), qty = r.i("Quantity");
            if (p == null || user(cust) == null) return res(404, "Product or customer not found", null);
            if (qty < 1) return res(400, "Quantity must be at least 1", null);
            // An unknown seller falls back to the seller holding the most stock
            int seller = p.stock.containsKey(r.i("SellerId")) ? r.i("SellerId")
                    : p.stock.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
            Line l = find(d.cart, x -> x.cust == cust && x.product == p.id && x.seller == seller);
            int have = l == null ? 0 : l.qty;
            String e = stockError(p, seller, have + qty);
            if (e != null) return res(400, e, null);
            if (l == null) d.cart.add(l = obj(Line.class, "id", ++cartSeq, "cust", cust, "product", p.id, "seller", seller));
            l.qty = have + qty;
            return ok(itemWithTotal(l));
        });
        post("cart/UpdateCartQuantity", r -> {
            Line l = find(d.cart, x -> x.id == r.i("Id"));
            int qty = r.i("Quantity");
            if (l == null) return res(404, "Cart item not found", null);
            String e = qty < 1 ? "Quantity must be at least 1" : stockError(prod(l.product), l.seller, qty);
            if (e != null) return res(400, e, null);
            l.qty = qty;
            return ok(itemWithTotal(l));
        });
        get("cart/RemoveFromCart/{}", r -> {
            Line l = find(d.cart, x -> x.id == r.g(1));
            if (l != null) d.cart.remove(l);
            return page(l == null ? new ArrayList<>() : map(cart(l.cust), this::itemWithTotal));
        });
        get("order/GetActiveCouponCode", r -> page(map(d.coupons, this::code)));
        get("cart/VerifyCouponCode", r -> {
            Coupon c = find(d.coupons, x -> x.code.equalsIgnoreCase(r.t("CouponCode")));
            if (c == null) return res(400, "Invalid coupon code", null);
            int sub = groups(cart(r.i("CustomerId")), null).stream().mapToInt(g -> g.subTotal).sum();
            return sub < c.min ? res(400, "This coupon needs an order of Rs." + c.min + " or more", null) : ok(code(c));
        });
        get("order/CheckPincode", r -> obj(ItemWrapper.class, "Item", d.pincodes.getOrDefault(r.t("pincode"), "5")));
    }

    // Orders: place, pay, list, cancel, track, invoice

    /** Builds the order's lines from its items and prices them as the cart does. */
    void price(Order o, int status) {
        List<Line> ls = new ArrayList<>();
        o.lines = new ArrayList<>();
        o.addr.consigneeName = o.addr.firstName;
        for (int[] it : o.items) {
            Prod p = prod(it[0]);
            ls.add(obj(Line.class, "product", it[0], "qty", it[1], "seller", it[2]));
            o.lines.add(obj(OrderItem.class, "Id", ++lineSeq, "OrderId", o.id, "ProductId", p.id, "ProductMainId", p.main, "SellerId", it[2], "Quantity", it[1],
                    "OriginalRate", p.max, "PurchaseRate", p.price, "OriginalPrice", p.max * it[1], "PurchasePrice", p.price * it[1],
                    "StatusId", status, "ProductName", p.name, "ProductImage", img("p" + p.id + "a"), "Color", p.color,
                    "ShippedDate", o.shipped, "DeliveredOnString", o.delivered));
        }
        for (SellerCart g : groups(ls, coupon(o.coupon))) {
            o.discount += g.discount;
            o.ship += g.shippingPrice;
            o.total += g.grandTotal;
        }
    }

    OrderItem line(int id) {
        for (Order o : d.orders) for (OrderItem x : o.lines) if (x.id == id) return x;
        return null;
    }

    /** The order with this id, or the order holding the line with this id (order ids and line ids never meet). */
    Order orderOf(int id) {
        OrderItem x = line(id);
        return x == null ? order(id) : order(x.orderId);
    }

    OrderItem lineOf(int id) {
        Order o = orderOf(id);
        return o == null ? null : o.id == id ? o.lines.get(0) : line(id);
    }

    int status(Order o) {
        OrderItem x = find(o.lines, l -> l.statusId != 4);
        return x == null ? 4 : x.statusId;
    }

    int sellerOf(Order o, OrderItem x) { return o.items[o.lines.indexOf(x)][2]; }

    String address(Order o) {
        ShippingAddress a = o.addr;
        return a.address + ", " + (blank(a.landmark) ? "" : a.landmark + ", ") + a.city + ", " + a.state + " - " + a.pincode;
    }

    /** A copy of the line (or a new item) carrying the order's address, payment and totals. */
    OrderItem withOrder(OrderItem x, Order o) {
        JsonObject j = GSON.toJsonTree(x == null ? new OrderItem() : x).getAsJsonObject();
        GSON.toJsonTree(o.addr).getAsJsonObject().entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        OrderItem c = GSON.fromJson(j, OrderItem.class);
        c.orderId = o.id;
        c.shippingAddress = address(o);
        c.email = o.email;
        c.paymentType = o.pay;
        c.orderDate = o.date;
        c.couponCode = coupon(o.coupon) == null ? null : coupon(o.coupon).code;
        c.discount = o.discount;
        c.shippingCharge = o.ship;
        c.walletBalance = o.wallet;
        return c;
    }

    OrderItem summary(Order o) {
        OrderItem x = withOrder(null, o);
        x.id = o.id;
        x.statusId = status(o);
        x.productName = o.lines.stream().map(l -> l.productName).collect(Collectors.joining(", "));
        x.productImage = o.lines.get(0).productImage;
        x.quantity = o.lines.stream().mapToInt(l -> l.quantity).sum();
        x.originalPrice = (float) o.lines.stream().mapToDouble(l -> l.originalPrice).sum();
        x.purchasePrice = o.total;
        return x;
    }

    boolean confirm(Order o, String pay) {
        if (status(o) != 11) return false;
        for (OrderItem x : o.lines) if (x.statusId == 11) x.statusId = 1;
        o.pay = pay;
        note(o.cust, "Your order " + o.id + " is confirmed.");
        return true;
    }

    void scan(List<TrackingScan> l, String date, String place, String what, String info) {
        l.add(obj(TrackingScan.class, "ScanDateTimeString", date, "ScannedLocation", place, "Scan", what, "Instructions", info));
    }

    String invoice(int id) {
        Order o = order(id);
        if (o == null) throw new Bad(404, "No invoice for order " + id);
        StringBuilder b = new StringBuilder("<html><body><h2>Invoice for order " + o.id + "</h2><p>Date: " + o.date + "<br>Payment: " + esc(o.pay) + "</p><p>")
                .append(esc(o.addr.firstName + " " + o.addr.lastName)).append("<br>").append(esc(address(o)))
                .append("</p><table border=1><tr><th>Item</th><th>Qty</th><th>Rate</th><th>Amount</th></tr>");
        for (OrderItem x : o.lines) {
            b.append("<tr><td>").append(esc(x.productName)).append(x.statusId == 4 ? " (cancelled)" : "").append("</td><td>").append(x.quantity)
                    .append("</td><td>").append(x.purchaseRate).append("</td><td>").append(x.purchasePrice).append("</td></tr>");
        }
        return b.append("</table><p>Shipping: ").append(o.ship).append("<br>Discount: ").append(o.discount).append("<br>Wallet: ").append(o.wallet)
                .append("<br><b>Total: ").append(o.total).append("</b></p></body></html>").toString();
    }

    void orders() {
        post("order/PlacedOrderNew", r -> {
            int cust = r.i("CustomerId");
            List<Line> ls = cart(cust);
            if (user(cust) == null) return res(404, "User not found", null);
            if (ls.isEmpty()) return res(400, "Your cart is empty", null);
            if (blank(r.s("ConsigneeName")) || blank(r.s("Address")) || blank(r.s("City")) || blank(r.s("Mobile"))) return res(400, "Please fill in the delivery address", null);
            if (!d.pincodes.containsKey(r.t("Pincode"))) return res(400, "Service Not Available", null);
            for (Line l : ls) {
                String e = stockError(prod(l.product), l.seller, l.qty);
                if (e != null) return res(400, e, null);
            }
            Order o = new Order();
            o.id = ++orderSeq;
            o.cust = cust;
            o.date = today();
            o.pay = blank(r.s("PaymentType")) ? "CashOnDelivery" : r.s("PaymentType");
            o.coupon = coupon(r.i("CouponCodeId")) == null ? 0 : r.i("CouponCodeId");
            o.email = r.s("Email");
            o.addr = GSON.fromJson(GSON.toJsonTree(r.p), ShippingAddress.class); // the form's names are ShippingAddress's
            o.addr.firstName = o.addr.consigneeName;
            o.items = ls.stream().map(l -> new int[]{l.product, l.qty, l.seller}).toArray(int[][]::new);
            price(o, o.pay.equalsIgnoreCase("Online Payment") ? 11 : 1);
            if ("true".equals(r.s("IsWallateBalanceApply"))) {
                float w = Math.min(balance(cust), o.total);
                if (r.f("WallateBalance") > 0) w = Math.min(w, r.f("WallateBalance"));
                if (w > 0) {
                    o.wallet = w;
                    o.total -= w;
                    tx(cust, -w, 0, null, true, "Used for order " + o.id);
                }
            }
            for (Line l : ls) prod(l.product).stock.merge(l.seller, -l.qty, Integer::sum);
            float cashback = Math.round(o.total * Float.parseFloat(setting("CashbackPercent")) / 100);
            if (cashback > 0) tx(cust, cashback, o.id, null, false, "Cashback on order " + o.id);
            d.cart.removeAll(ls);
            d.orders.add(o);
            note(cust, "Your order " + o.id + " has been placed.");
            return ok(summary(o));
        });
        get("order/CashOnDelivery", r -> {
            Order o = orderOf(r.i("OrderId"));
            if (o == null) return res(404, "Order not found", null);
            return confirm(o, "CashOnDelivery") ? ok(summary(o)) : res(400, "This order is not waiting for payment", null);
        });
        get("order/GetRSAKey", r -> {
            Order o = order(r.i("orderid"));
            return obj(RsaKeyConfig.class, "RsaKey", o == null ? "!ERROR!Invalid order id" : status(o) != 11 ? "!ERROR!Order is not waiting for payment" : rsaKey);
        });
        get("order/GetSingleOrdersByCustId/{}", r -> {
            List<OrderItem> l = new ArrayList<>();
            for (Order o : reversed(all(d.orders, x -> x.cust == r.g(1)))) for (OrderItem x : o.lines) l.add(withOrder(x, o));
            return page(l);
        });
        get("order/GetOrderDetailsByOrderId/{}", r -> {
            Order o = order(r.g(1));
            return page(o == null ? new ArrayList<>() : map(o.lines, x -> withOrder(x, o)));
        });
        get("order/GetOrderById/{}", r -> {
            Order o = orderOf(r.g(1));
            return o == null ? res(404, "Order not found", null) : ok(summary(o));
        });
        get("order/GetOrderDetailsById", r -> {
            OrderItem x = lineOf(r.i("OrdrDetailId"));
            Order o = x == null ? null : order(x.orderId);
            if (o == null || o.cust != r.i("CustId")) return res(404, "Order not found", null);
            OrderItem c = withOrder(x, o);
            c.purchasePrice = o.total;
            return ok(c);
        });
        post("order/CancelOrder", r -> {
            int id = r.i("Id");
            Order o = orderOf(id);
            if (o == null || o.cust != r.i("CreatedBy")) return res(404, "Order not found", null);
            List<OrderItem> ls = o.id == id ? o.lines : all(o.lines, x -> x.id == id);
            if (ls.stream().anyMatch(x -> x.statusId != 1 && x.statusId != 11)) return res(400, "This order can no longer be cancelled", null);
            for (OrderItem x : ls) {
                x.statusId = 4;
                prod(x.productId).stock.merge(sellerOf(o, x), x.quantity, Integer::sum);
            }
            if (status(o) == 4) {
                d.txs.removeIf(t -> t.order == o.id && !t.ok && t.amount > 0);
                if (o.wallet > 0) tx(o.cust, o.wallet, 0, null, true, "Refund for cancelled order " + o.id);
            }
            note(o.cust, "Your order " + o.id + " has been cancelled.");
            return ok(summary(o));
        });
        get("order/TrackOrder", r -> {
            OrderItem x = lineOf(r.i("OrderDetailId"));
            Order o = x == null ? null : order(x.orderId);
            List<TrackingScan> l = new ArrayList<>();
            if (o != null && o.cust == r.i("CustId") && x.shippedDate != null && (x.statusId == 2 || x.statusId == 3)) {
                Seller s = seller(sellerOf(o, x));
                scan(l, o.date, s.city, "Packed", "Packed by " + s.name);
                scan(l, x.shippedDate, s.city, "Shipped", "Handed over to the courier");
                scan(l, x.shippedDate, o.addr.state, "In Transit", "On the way to " + o.addr.city);
                if (x.statusId == 3) scan(l, x.deliveredOn, o.addr.city, "Delivered", "Delivered to " + o.addr.firstName);
            }
            return page(l);
        });
        get("order/DownloadInvoice", r -> {
            Order o = orderOf(r.i("OrderId"));
            if (o == null || o.cust != r.i("CustomerId")) throw new Bad(404, "Order not found");
            return new Raw("\"" + host() + "invoice/" + o.id + "\"");
        });
    }

    // Support tickets

    SupportTicket ticket(Ticket t) {
        return obj(SupportTicket.class, "Id", t.id, "OrderId", t.order, "ProductId", t.product, "ProductName", prod(t.product) == null ? null : prod(t.product).name,
                "Issue", t.issue, "CreatedDateString", t.date, "StatusName", t.status);
    }

    SupportTicket reply(Ticket t, Integer admin, String text) {
        SupportTicket s = ticket(t);
        s.adminId = admin;
        s.customer = user(t.cust).name;
        s.admin = "Support Team";
        s.replyText = text;
        return s;
    }

    void service() {
        get("support/SupportTickets", r -> page(map(reversed(all(d.tickets, t -> t.cust == r.i("customerId"))), this::ticket)));
        get("support/SupportReplyBySupportId", r -> {
            Ticket t = find(d.tickets, x -> x.id == r.i("supportId"));
            List<SupportTicket> l = new ArrayList<>();
            if (t != null) {
                l.add(reply(t, null, t.issue));
                for (Reply x : t.replies) l.add(reply(t, x.admin, x.text));
            }
            return page(l);
        });
        get("support/OrderSupport", r -> {
            List<SupportTicket> l = map(reversed(all(d.orders, o -> o.cust == r.i("customerId"))),
                    o -> obj(SupportTicket.class, "OrderId", o.id, "OrderProduct", "Order " + o.id + ": " + summary(o).productName));
            l.add(obj(SupportTicket.class, "OrderId", 0, "OrderProduct", "Others"));
            return page(l);
        });
        get("support/ProductSupport", r -> {
            Order o = order(r.i("orderId"));
            return page(o == null ? new ArrayList<>() : map(o.lines, x -> obj(SupportTicket.class, "OrderId", o.id, "ProductId", x.productId, "ProductName", x.productName)));
        });
        post("support/AddSupport", r -> {
            int id = r.i("Id"), cust = r.i("CustomerId"), order = r.i("OrderId");
            String issue = r.t("Issue");
            if (user(cust) == null) return res(404, "User not found", null);
            if (issue.isEmpty()) return res(400, "Please describe your issue", null);
            if (id != 0) {
                Ticket t = find(d.tickets, x -> x.id == id && x.cust == cust);
                if (t == null) return res(404, "Ticket not found", null);
                t.replies.add(obj(Reply.class, "text", issue));
                return ok(reply(t, null, issue));
            }
            if (order != 0 && (order(order) == null || order(order).cust != cust)) return res(400, "Order not found", null);
            Ticket t = obj(Ticket.class, "id", ++ticketSeq, "cust", cust, "order", order, "product", r.i("ProductId"), "issue", issue,
                    "date", today(), "status", "Open", "replies", new ArrayList<>());
            d.tickets.add(t);
            return ok(ticket(t));
        });
    }

    /** A small solid-colour PNG; the colour comes from the name. */
    static byte[] png(String name) throws IOException {
        int w = 64, h = 64, c = name.hashCode();
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int o = 0; o < raw.length; o++) {
            int x = o % (1 + w * 3);
            if (x > 0) raw[o] = (byte) (96 + (c >> (8 * (2 - (x - 1) % 3)) & 127));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream def = new DeflaterOutputStream(z)) {
            def.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(ISO_8859_1));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
