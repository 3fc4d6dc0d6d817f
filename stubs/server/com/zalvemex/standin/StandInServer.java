// Stands in for the app's servers, which cannot be reached from here. The JVM hosts file
// (-Djdk.net.hosts.file=stubs/hosts) maps the app's host names to 127.0.0.1, where this server
// answers on port 80 (and on 443 for suggest.taobao.com). Every answer is computed from the data
// in stubs/data; requests are routed by path only, whatever host they were sent to.
package com.zalvemex.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    private static final String DATA = "stubs/data/";
    private static final String KEYSTORE = "target/standin.p12";
    private static final String HTTPS_HOST = "suggest.taobao.com";
    private static final char[] PASS = "standin".toCharArray();
    private static final Pattern TKL = Pattern.compile("([￥¥》])([A-Za-z0-9]+)\\1");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One product of products.json; pictures, links and prices after coupon are derived. */
    static class Product {
        int id, cls, tmall, coupon, sales, act, pics, shop;
        String tid, title, tkl;
        double price, rate;
        boolean video, mrbp, dpq, gold, freight;
        List<List<String>> params;
    }

    static class Review {
        boolean anony;
        String rateContent, rateDate, auctionSku, displayUserNick;
        int pics;
    }

    static class Shop {
        String name;
        List<String> scores;
    }

    /** store.json: the CMS account, hosts of pictures, pages and videos, classes, shops and the app's settings. */
    static class Store {
        String account, img, item, video, version, appIntro, downurl;
        List<String> classes, scoreTitles;
        List<Map<String, String>> keywords;
        List<Shop> shops;
        Map<String, Object> guarantees;
        Map<String, Object> ad;
    }

    private static Store store;
    private static List<Product> products;
    private static Map<String, List<Review>> reviews;
    private static byte[] png;
    private static final Set<String> appsigns = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) {
        start();
    }

    /**
     * Starts both servers once per JVM. Robolectric loads this class again in every sandbox, so
     * the guard is a System property; a port someone already holds counts as started.
     */
    public static synchronized void start() {
        if (System.getProperty("standin.started") != null) {
            return;
        }
        try {
            store = read("store.json", Store.class);
            products = Arrays.asList(read("products.json", Product[].class));
            reviews = read("reviews.json", new TypeToken<Map<String, List<Review>>>() { }.getType());
            png = Files.readAllBytes(Paths.get(DATA + "pic.png"));
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                serve(http);
            } catch (BindException e) {
                // another run already answers on port 80
            }
            try {
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                serve(https);
            } catch (BindException e) {
                // another run already answers on port 443
            }
            System.setProperty("standin.started", "true");
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    private static void serve(HttpServer server) {
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** A self-signed key for the https host, made with the JDK's keytool when missing. */
    private static SSLContext sslContext() throws Exception {
        File file = new File(KEYSTORE);
        if (!file.exists()) {
            file.getAbsoluteFile().getParentFile().mkdirs();
            // Unlike the real host, whose certificate chains to a public authority, this key is
            // self-signed, so a client that checks the chain rejects it unless it trusts this key.
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=" + HTTPS_HOST, "-ext", "SAN=dns:" + HTTPS_HOST,
                    "-storetype", "PKCS12", "-keystore", KEYSTORE,
                    "-storepass", new String(PASS), "-keypass", new String(PASS))
                    .redirectErrorStream(true).start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASS);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex);
            if (path.equals(System.getProperty("standin.down"))) {
                // a test's outage of this one service
                send(ex, 503, "text/plain", new byte[0]);
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png);
                return;
            }
            if (path.startsWith("/detail/") || path.startsWith("/coupon/")) {
                Product p = byTid(path.substring(path.lastIndexOf('/') + 1));
                String html = p == null ? null : page(p, path.startsWith("/coupon/"));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        html == null ? new byte[0] : html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            switch (path) {
                case "/api/appapi/double11": reply = ad(); break;
                case "/api/tkcms/version":
                    reply = map("status", 200, "other", map("version", store.version,
                            "appIntro", setting("appIntro", store.appIntro)));
                    break;
                case "/api/tkcms/other":
                    reply = map("status", 200, "other", map("downurl", setting("downurl", store.downurl)));
                    break;
                case "/api/tkcms/countUp": reply = countUp(q.get("appsign")); break;
                case "/api/tkcms/classList":
                    reply = map("status", 200, "classlist", store.classes.stream()
                            .map(c -> map("className", c)).collect(Collectors.toList()));
                    break;
                case "/api/tkcms/product": reply = productList(q); break;
                case "/api/appapi/codeAnalysis": reply = codeAnalysis(q.get("code")); break;
                case "/api/appapi/getKeyword": reply = map("status", 200, "datalist", store.keywords); break;
                case "/api/xcx/review": reply = review(q); break;
                case "/api/taobao/queryCoupons": reply = queryCoupons(q); break;
                case "/sug": reply = suggest(q.get("q")); break;
                case "/api/taobao/itemInfo": reply = itemInfo(byTid(q.get("num_iid"))); break;
                case "/api/taobao/guarantee": reply = guarantee(byTid(q.get("num_iid"))); break;
                case "/api/taobao/couponLink": reply = couponLink(byTid(q.get("num_iid"))); break;
                default:
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- answers ----

    /** A setting of store.json, unless the system property standin.<name> stands in for it. */
    private static String setting(String name, String fromStore) {
        return System.getProperty("standin." + name, fromStore);
    }

    private static Object ad() throws IOException {
        String url = store.item + "/detail/" + store.ad.get("product");
        return map("status", 200, "datalist", map("isOpen",
                Integer.parseInt(setting("isOpen", "" + ((Number) store.ad.get("isOpen")).intValue())),
                "url", URLEncoder.encode(url, "UTF-8"), "img", store.img + "/img/" + store.ad.get("img") + ".png"));
    }

    private static Object countUp(String appsign) {
        if (appsign == null || appsign.isEmpty()) {
            return map("status", 400);
        }
        appsigns.add(appsign);
        return map("status", 200, "counts", map("install", appsigns.size()));
    }

    /** The product list of the CMS: filters, sort, then one page; a request naming an account gets that account's. */
    private static Object productList(Map<String, String> q) {
        if (q.containsKey("userid") && !store.account.equals(q.get("userid"))) {
            return map("status", 400);
        }
        String k = q.getOrDefault("k", ""), type = q.get("type"), tid = q.get("taobao_id");
        int cid = (int) num(q.get("cid"), 0), act = (int) num(q.get("activity_type"), 0);
        int tmGold = (int) num(q.get("tm_gold"), 0);
        boolean freight = num(q.get("is_freight"), 0) == 1;
        Predicate<Product> keep = p -> p.title.contains(k) && (cid == 0 || p.cls == cid)
                && (!"mrbp".equals(type) || p.mrbp) && (!"dpq".equals(type) || p.dpq)
                && inRange(p, q.get("min_price"), q.get("max_price")) && (act == 0 || p.act == act)
                && (tmGold != 1 || p.tmall == 1) && (tmGold != 2 || p.gold) && (!freight || p.freight)
                && (tid == null || tid.isEmpty() || p.tid.equals(tid));
        List<Product> list = products.stream().filter(keep).collect(Collectors.toList());
        Comparator<Product> by = null;
        switch ((int) num(q.get("sort"), 4)) {
            case 0: by = Comparator.comparingInt(p -> p.id); break;
            case 1: by = Comparator.comparing(StandInServer::afterCoupon); break;
            case 2: by = Comparator.comparingInt(p -> p.coupon); break;
            case 3: by = Comparator.comparingInt(p -> p.sales); break;
            default: break;
        }
        if (by != null) {
            list.sort("0".equals(q.get("desc")) ? by : by.reversed());
        }
        List<Product> page = page(list, num(q.get("per"), 20), num(q.get("page"), 1));
        if (page.isEmpty()) {
            return map("status", 400);
        }
        return map("status", 200, "proList", map("data", page.stream().map(StandInServer::cmsItem)
                .collect(Collectors.toList())));
    }

    private static Object cmsItem(Product p) {
        return map("id", p.id, "class_id", "" + p.cls, "taobao_id", p.tid, "buss_name", p.title,
                "tmall", "" + p.tmall, "pic", pic(p, 0), "prourl", store.item + "/detail/" + p.tid,
                "couponLink", p.coupon > 0 ? store.item + "/coupon/" + p.tid : "",
                "shoujia", money(BigDecimal.valueOf(p.price)), "juanhou", money(afterCoupon(p)),
                "quan_fee", "" + p.coupon, "sales", "" + p.sales, "commission_rate", "" + p.rate,
                "video_url", p.video ? store.video + "/video/" + p.tid + ".mp4" : "");
    }

    /** A 淘口令 between ￥￥, ¥¥ or 》》 anywhere in the text names the product carrying it. */
    private static Object codeAnalysis(String text) {
        Matcher m = TKL.matcher(text == null ? "" : text);
        while (m.find()) {
            for (Product p : products) {
                if (p.tkl.equals(m.group(2))) {
                    return map("statusCode", 200, "bussName", p.title);
                }
            }
        }
        return map("statusCode", 400, "bussName", "");
    }

    private static Object review(Map<String, String> q) {
        String tid = q.get("goods_id");
        List<Review> all = reviews.getOrDefault(tid == null ? "" : tid, Collections.emptyList());
        List<Review> page = page(all, num(q.get("size"), 10), num(q.get("page"), 1));
        if (page.isEmpty()) {
            return map("status", 400);
        }
        List<Object> data = new ArrayList<>();
        for (Review r : page) {
            List<String> pics = new ArrayList<>();
            for (int k = 0; k < r.pics; k++) {
                pics.add(store.img + "/img/rate_" + tid + "_" + all.indexOf(r) + "_" + k + ".png");
            }
            data.add(map("anony", r.anony, "rateContent", r.rateContent, "rateDate", r.rateDate,
                    "auctionSku", r.auctionSku, "displayUserNick", r.displayUserNick, "pics", pics));
        }
        return map("status", 200, "data", data);
    }

    /** The all-network coupon search, 20 a page, in NewAliProductListBean's item keys. */
    private static Object queryCoupons(Map<String, String> q) {
        String k = q.getOrDefault("keyword", "");
        boolean tmall = "true".equals(q.get("is_tmall")), coupon = "true".equals(q.get("has_coupon"));
        List<Product> list = products.stream().filter(p -> p.title.contains(k) && (!tmall || p.tmall == 1)
                && (!coupon || p.coupon > 0) && inRange(p, q.get("start_price"), q.get("end_price")))
                .collect(Collectors.toList());
        if ("total_sales_des".equals(q.get("sort"))) {
            list.sort(Comparator.comparingInt((Product p) -> p.sales).reversed());
        }
        List<Product> page = page(list, 20, num(q.get("page"), 1));
        if (page.isEmpty()) {
            return map("statusCode", 201, "data", page);
        }
        return map("statusCode", 200, "data", page.stream().map(p -> map("numIid", Long.parseLong(p.tid),
                "title", p.title, "pictUrl", pic(p, 0), "zkFinalPrice", money(BigDecimal.valueOf(p.price)),
                "reservePrice", money(BigDecimal.valueOf(p.price)), "quanhou", money(afterCoupon(p)),
                "couponInfo", "" + p.coupon, "volume", p.sales, "userType", p.tmall,
                "commissionRate", "" + Math.round(p.rate * 100))).collect(Collectors.toList()));
    }

    /** Taobao's search hints: at most 10 [title, sales] whose title contains q. */
    private static Object suggest(String text) {
        String k = text == null ? "" : text;
        return map("result", products.stream().filter(p -> !k.isEmpty() && p.title.contains(k)).limit(10)
                .map(p -> Arrays.asList(p.title, "" + p.sales)).collect(Collectors.toList()));
    }

    private static Object itemInfo(Product p) {
        if (p == null) {
            return map("statusCode", 400);
        }
        Shop shop = store.shops.get(p.shop);
        List<Object> pics = new ArrayList<>(), evaluates = new ArrayList<>(), props = new ArrayList<>();
        for (int k = 0; k < p.pics; k++) {
            pics.add(pic(p, k));
        }
        for (int i = 0; i < store.scoreTitles.size(); i++) {
            evaluates.add(map("title", store.scoreTitles.get(i), "score", shop.scores.get(i)));
        }
        for (List<String> pr : p.params) {
            props.add(map("name", pr.get(0), "value", pr.get(1)));
        }
        return map("statusCode", 200, "data", map("pics", pics, "shopName", shop.name,
                "shopLogo", store.img + "/img/shop_" + p.shop + ".png", "evaluates", evaluates, "props", props,
                "rateCount", reviews.getOrDefault(p.tid, Collections.emptyList()).size(),
                "detailUrl", store.item + "/detail/" + p.tid));
    }

    /** Every product has the common guarantees; freight insurance and Tmall add theirs. */
    @SuppressWarnings("unchecked")
    private static Object guarantee(Product p) {
        if (p == null) {
            return map("statusCode", 400);
        }
        List<String> titles = new ArrayList<>((List<String>) store.guarantees.get("all"));
        if (p.freight) {
            titles.add((String) store.guarantees.get("freight"));
        }
        if (p.tmall == 1) {
            titles.add((String) store.guarantees.get("tmall"));
        }
        return map("statusCode", 200, "data", map("guaranteeInfo", map("afterGuarantees",
                titles.stream().map(t -> map("title", t)).collect(Collectors.toList()))));
    }

    /** The coupon page of a product with a coupon, else its detail page. */
    private static Object couponLink(Product p) {
        if (p == null) {
            return map("statusCode", 400);
        }
        return map("statusCode", 200, "data", map("couponClickUrl",
                store.item + (p.coupon > 0 ? "/coupon/" : "/detail/") + p.tid));
    }

    private static String page(Product p, boolean coupon) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(p.title)
                .append("</title></head><body><h3>").append(p.title).append("</h3>");
        if (coupon) {
            if (p.coupon == 0) {
                return null;
            }
            return html.append("<p>").append(p.coupon).append("元优惠券，券后").append(money(afterCoupon(p)))
                    .append("元</p></body></html>").toString();
        }
        for (int k = 0; k < p.pics; k++) {
            html.append("<img src=\"").append(pic(p, k)).append("\" width=\"100%\">");
        }
        return html.append("</body></html>").toString();
    }

    // ---- helpers ----

    private static Product byTid(String tid) {
        return products.stream().filter(p -> p.tid.equals(tid)).findFirst().orElse(null);
    }

    private static String pic(Product p, int k) {
        return store.img + "/img/" + p.tid + "_" + k + ".png";
    }

    private static BigDecimal afterCoupon(Product p) {
        return BigDecimal.valueOf(p.price).subtract(BigDecimal.valueOf(p.coupon));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Price after coupon within [min, max]; an empty or unreadable bound is open. */
    private static boolean inRange(Product p, String min, String max) {
        double price = afterCoupon(p).doubleValue();
        return price >= num(min, Double.NEGATIVE_INFINITY) && price <= num(max, Double.POSITIVE_INFINITY);
    }

    private static <T> List<T> page(List<T> list, double per, double page) {
        int from = (int) ((page - 1) * per);
        if (per < 1 || from < 0 || from >= list.size()) {
            return Collections.emptyList();
        }
        return list.subList(from, Math.min(list.size(), from + (int) per));
    }

    private static double num(String s, double fallback) {
        try {
            return s == null || s.trim().isEmpty() ? fallback : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Query string and, for a form POST, the body: both application/x-www-form-urlencoded, UTF-8. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? new String(body.toByteArray(), StandardCharsets.UTF_8) : "";
        for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = part.indexOf('=');
            if (!part.isEmpty() && eq != 0) {
                String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
                q.put(key, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static <T> T read(String name, Type type) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(DATA + name), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        }
    }
}
