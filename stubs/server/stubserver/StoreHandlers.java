// Stand-in for the app's backend server (not available here): home feed, categories, cities, channels, store lists and details, collections, search.
package stubserver;

import static stubserver.State.d;
import static stubserver.State.distanceText;
import static stubserver.State.meters;
import static stubserver.State.o;
import static stubserver.State.s;
import static stubserver.State.strings;
import static stubserver.StubServer.fault;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoreHandlers {
    private StoreHandlers() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        srv.on("GET", "/app/app/index/v2/home/data", r -> st.seed.get("homeData"));
        srv.on("GET", "/app/app/common/category/list", r -> st.seed.get("categories"));
        // Cities grouped by initial, optionally filtered by a name or pinyin fragment.
        srv.on("POST", "/app/app/common/city/search", r -> {
            String key = r.s("name", r.s("keyword", r.s("searchContent", ""))).toLowerCase();
            Map<String, List<JsonElement>> groups = new LinkedHashMap<>();
            for (JsonElement c : st.seed.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (!s(city, "name").contains(key) && !s(city, "pinyin").toLowerCase().contains(key)) continue;
                groups.computeIfAbsent(s(city, "initial"), k -> new ArrayList<>()).add(city);
            }
            List<JsonObject> out = new ArrayList<>();
            groups.forEach((initial, list) -> out.add(o("initial", initial, "datCnAreaVoList", list)));
            return out;
        });
        srv.on("GET", "/app/app/find/data", r -> {
            List<JsonObject> channels = new ArrayList<>();
            for (JsonElement c : st.seed.getAsJsonArray("channels")) {
                channels.add(o("channelId", s(c.getAsJsonObject(), "channelId"),
                        "channelName", s(c.getAsJsonObject(), "channelName")));
            }
            return o("channelList", channels, "hotWords", st.seed.get("hotWords"));
        });
        srv.on("GET", "/app/app/channel/detail", r -> {
            List<JsonObject> found = State.where(st.seed.getAsJsonArray("channels"), "channelId", r.need("channelId"));
            if (found.isEmpty()) throw fault("40004", "频道不存在");
            return found.get(0);
        });

        srv.on("POST", "/app/app/v2/store/list",
                r -> State.page(storeList(st, r), r.i("page", 1), r.i("pageSize", 20)));
        srv.on("POST", "/app/app/search", r -> State.page(storeList(st, r), r.i("page", 1), r.i("pageSize", 20)));
        srv.on("GET", "/app/app/search/hot-words", r -> st.seed.get("hotWords"));
        srv.on("GET", "/app/app/open/merchant/store", r -> merchantStoreList(st, r));
        srv.on("GET", "/app/app/open/merchant/store/{storeId}",
                r -> merchantStore(st, State.get(st.stores, r.s("storeId"), "门店")));
        srv.on("GET", "/app/app/store/{storeId}", r -> storeInfo(st, r));
        srv.on("GET", "/app/app/store/{storeId}/card/{cardId}", r -> cardInfo(st, r));
        srv.on("GET", "/app/app/store/{storeId}/scanner-code", r -> {
            JsonObject store = State.get(st.stores, r.s("storeId"), "门店");
            JsonObject user = r.userOrNull();
            List<JsonObject> cards = new ArrayList<>();
            if (user != null) {
                for (String type : new String[]{"VIP", "TIME", "EXP"}) {
                    cards.addAll(PayHandlers.payWays(st, user, store, type));
                }
            }
            return o("storeId", s(store, "storeId"), "storeName", s(store, "storeName"),
                    "storeLogo", s(store, "storeLogo"),
                    "distance", distanceText(meters(r.dbl("lat"), r.dbl("lng"), store)), "cardList", cards);
        });
        srv.on("GET", "/app/app/assist/store/{storeId}", r -> {
            JsonObject user = r.user();
            JsonObject store = State.get(st.stores, r.s("storeId"), "门店");
            if (!st.assists.add(s(user, "userId") + ":" + s(store, "storeId"))) throw fault("30020", "您已助力过该门店");
            store.addProperty("assistCount", State.n(store, "assistCount") + 1);
            return o("storeId", s(store, "storeId"), "assistCount", State.n(store, "assistCount"));
        });

        srv.on("POST", "/app/app/user/collection/add", r -> {
            JsonObject user = r.user();
            JsonObject store = State.get(st.stores, r.need("storeId"), "门店");
            st.collections.add(s(user, "userId") + ":" + s(store, "storeId"));
            return o("isCollect", 1, "storeIdStr", s(store, "storeId"), "userId", s(user, "userId"));
        });
        srv.on("POST", "/app/app/user/collection/cancel", r -> {
            JsonObject user = r.user();
            String ids = r.need("storeIdStr");
            for (String id : ids.split(",")) {
                if (!st.collections.contains(s(user, "userId") + ":" + id.trim())) throw fault("40004", "收藏不存在");
            }
            for (String id : ids.split(",")) st.collections.remove(s(user, "userId") + ":" + id.trim());
            return o("isCollect", 0, "storeIdStr", ids, "userId", s(user, "userId"));
        });
        srv.on("POST", "/app/app/user/collection/list", r -> {
            JsonObject user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (String key : st.collections) {
                String[] k = key.split(":");
                if (k[0].equals(s(user, "userId"))) {
                    out.add(0, storeListBean(st, st.stores.get(k[1]), r.dbl("lat"), r.dbl("lng")));
                }
            }
            return State.page(out, r.i("page", 1), r.i("pageSize", 100));
        });
    }

    /** The card products sold at a store. */
    static List<JsonObject> products(State st, JsonObject store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.merchantCards.values()) {
            if ("1".equals(s(p, "status")) && strings(p, "storeIds").contains(s(store, "storeId"))) out.add(p);
        }
        return out;
    }

    static JsonObject firstPlan(JsonObject product) {
        return product.getAsJsonArray("plans").get(0).getAsJsonObject();
    }

    /** Store filter for the v2 list and search: categories, keyword, channel, area, distance; then sort and page. */
    static List<JsonObject> storeList(State st, StubServer.Req r) {
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        List<String> categoryIds = new ArrayList<>();
        if (r.json != null && r.json.has("industryCategoryIds")) {
            for (JsonElement e : r.json.getAsJsonArray("industryCategoryIds")) categoryIds.add(e.getAsString());
        }
        String key = r.s("searchContent", "");
        String channelId = r.s("channelId", "");
        String distanceBy = r.s("distanceBy", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject store : st.stores.values()) {
            Double m = meters(lat, lng, store);
            if (!"1".equals(s(store, "status"))) continue;
            if (!categoryIds.isEmpty() && !categoryIds.contains(s(store, "categoryId"))) continue;
            if (!key.isEmpty() && !matches(st, store, key)) continue;
            if (!channelId.isEmpty() && !strings(store, "channelIds").contains(channelId)) continue;
            if (!State.inArea(r.s("districtCode"), store)) continue;
            if (!distanceBy.isEmpty() && m != null && m > new BigDecimal(distanceBy).doubleValue() * 1000) continue;
            out.add(storeListBean(st, store, lat, lng));
        }
        // orderBy: 0 recommended (seed order), 1 nearest, 2 best selling, 3 best rated.
        Comparator<JsonObject> c;
        switch (r.i("orderBy", 0)) {
            case 1: c = Comparator.comparingDouble(b -> b.get("distance").getAsString().isEmpty()
                    ? Double.MAX_VALUE : Double.parseDouble(b.get("distance").getAsString())); break;
            case 2: c = Comparator.comparingInt((JsonObject b) -> State.n(st.stores.get(s(b, "storeId")), "saleCount"))
                    .reversed(); break;
            case 3: c = Comparator.comparing((JsonObject b) -> d(b, "score")).reversed(); break;
            default: c = (a, b) -> 0;
        }
        if (r.i("sortByGold", 0) == 1) {
            Comparator<JsonObject> gold =
                    Comparator.comparing(b -> !"true".equals(s(st.stores.get(s(b, "storeId")), "gold")));
            c = gold.thenComparing(c);
        }
        out.sort(c);
        return out;
    }

    static boolean matches(State st, JsonObject store, String key) {
        if (s(store, "storeName").contains(key) || s(store, "address").contains(key)
                || s(store, "description").contains(key) || st.categoryName(s(store, "categoryId")).contains(key)) {
            return true;
        }
        for (JsonObject p : products(st, store)) if (s(p, "cardName").contains(key)) return true;
        return false;
    }

    /** StoreListBean: distance is in metres. */
    static JsonObject storeListBean(State st, JsonObject store, Double lat, Double lng) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject p : products(st, store)) {
            JsonObject plan = firstPlan(p);
            boolean value = "1".equals(s(p, "cardType"));
            String standards = value ? "充" + plain(plan, "amount") + "送" + plain(plan, "gift")
                    : plain(plan, "amount") + "/" + s(plan, "remainNumber") + s(plan, "unit");
            cards.add(o("merchantCardId", s(p, "merchantCardId"), "cardType", s(p, "cardType"),
                    "cardName", s(p, "cardName"), "standards", standards,
                    "discount", value ? "送¥" + plain(plan, "gift") : "立省" + plain(plan, "gift") + "元"));
        }
        return o("storeId", s(store, "storeId"), "merchantId", s(store, "merchantId"),
                "storeName", s(store, "storeName"), "storePic", s(store, "storePic"),
                "storeIcon", s(store, "storeIcon"), "score", s(store, "score"), "address", s(store, "address"),
                "label", store.get("label"), "discount", s(store, "discount"),
                "distance", State.metersText(meters(lat, lng, store)), "lat", s(store, "lat"), "lng", s(store, "lng"),
                "categoryName", st.categoryName(s(store, "categoryId")), "cardList", cards);
    }

    static String plain(JsonObject o, String k) {
        return d(o, k).stripTrailingZeros().toPlainString();
    }

    /** The merchant store list (StoreListInfoBean pages): category, merchant, keyword, card, area. */
    static JsonObject merchantStoreList(State st, StubServer.Req r) {
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        String categoryId = r.s("categoryId", ""), merchantId = r.s("merchantId", ""), key = r.s("keyWord", "");
        String cardId = r.s("cardId", ""), storeId = r.s("storeId", "");
        JsonObject card = st.merchantCards.get(cardId);
        if (card == null && st.userCards.containsKey(cardId)) card = st.product(st.userCards.get(cardId));
        if (!cardId.isEmpty() && card == null) throw fault("40004", "会员卡不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject store : st.stores.values()) {
            if (!"1".equals(s(store, "status"))) continue;
            if (!categoryId.isEmpty() && !categoryId.equals(s(store, "categoryId"))
                    && !categoryId.equals(parentCategory(st, s(store, "categoryId")))) continue;
            if (!merchantId.isEmpty() && !merchantId.equals(s(store, "merchantId"))) continue;
            if (!key.isEmpty() && !matches(st, store, key)) continue;
            if (card != null && !strings(card, "storeIds").contains(s(store, "storeId"))) continue;
            if (!State.inArea(r.s("areaCode"), store)) continue;
            Double m = meters(lat, lng, store);
            out.add(o("storeId", s(store, "storeId"), "storeName", s(store, "storeName"),
                    "storeLogo", s(store, "storeLogo"), "storeAddress", s(store, "address"),
                    "merchantId", s(store, "merchantId"), "categoryId", s(store, "categoryId"),
                    "categoryName", st.categoryName(s(store, "categoryId")), "distance", distanceText(m),
                    "meters", m == null ? Double.MAX_VALUE : m, "indexImage", s(store, "storePic"),
                    "lat", s(store, "lat"), "lng", s(store, "lng"), "recommend", store.get("label"),
                    "sale_out_count", s(store, "saleCount"), "serviceTel", s(store, "serviceTel")));
        }
        // NORMAL_DESC keeps the recommended order; DISTANCE_ASC nearest first; SALE_COUNT_DESC best selling.
        String orderBy = r.s("orderBy", "NORMAL_DESC");
        if ("DISTANCE_ASC".equals(orderBy)) out.sort(Comparator.comparingDouble(b -> b.get("meters").getAsDouble()));
        if ("SALE_COUNT_DESC".equals(orderBy)) {
            out.sort(Comparator.comparingInt((JsonObject b) -> State.n(b, "sale_out_count")).reversed());
        }
        // The store the caller is on comes first.
        out.sort(Comparator.comparing(b -> !s(b, "storeId").equals(storeId)));
        for (JsonObject b : out) b.remove("meters");
        return State.page(out, r.i("page", 1), r.i("pageSize", 20));
    }

    static String parentCategory(State st, String id) {
        for (JsonElement p : st.seed.getAsJsonArray("categories")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("industryCategoryVoList")) {
                if (s(c.getAsJsonObject(), "id").equals(id)) return s(c.getAsJsonObject(), "pid");
            }
        }
        return "";
    }

    /** MerchantStoreInfoBean: the store's own fields plus the derived ones. */
    static JsonObject merchantStore(State st, JsonObject store) {
        List<JsonObject> images = new ArrayList<>();
        for (String url : strings(store, "banners")) {
            images.add(o("storeResourceId", s(store, "storeId") + "-" + images.size(), "storeId", s(store, "storeId"),
                    "merchantId", s(store, "merchantId"), "resourcePath", url, "resourceType", "1", "status", "1",
                    "sortBy", String.valueOf(images.size()), "isDeleted", "0", "createTime", s(store, "createTime"),
                    "modifyTime", "", "deleteTime", ""));
        }
        List<JsonObject> vipCards = new ArrayList<>();
        for (JsonObject p : products(st, store)) {
            JsonObject card = firstPlan(p).deepCopy();
            for (String k : new String[]{"merchantCardId", "merchantId", "cardName", "cardLogo", "cardType",
                    "cardDescription",
                    "buyerLimit"}) card.addProperty(k, s(p, k));
            card.addProperty("number", s(card, "remainNumber"));
            card.addProperty("issuedQuantity", s(p, "salesTotal"));
            vipCards.add(card);
        }
        int total = 0;
        for (JsonObject other : st.stores.values()) if (s(other, "merchantId").equals(s(store, "merchantId"))) total++;
        return State.with(store.deepCopy(), "location", s(store, "lng") + "," + s(store, "lat"),
                "industryCategoryId", s(store, "categoryId"),
                "industryCategoryName", st.categoryName(s(store, "categoryId")), "detailPhoto", s(store, "storePic"),
                "isDeleted", "0", "modifyTime", "", "deleteTime", "", "trafficInfo", "",
                "totalStoreCount", String.valueOf(total), "images", images, "vipCards", vipCards);
    }

    /** StoreVo: the stores a card product is valid at, nearest first. */
    static List<JsonObject> storeVos(State st, JsonObject product, Double lat, Double lng) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : strings(product, "storeIds")) {
            JsonObject store = st.stores.get(id);
            Double m = meters(lat, lng, store);
            out.add(o("storeId", id, "storeName", s(store, "storeName"), "storeAddress", s(store, "address"),
                    "storeLat", s(store, "lat"), "storeLng", s(store, "lng"), "storeTel", s(store, "serviceTel"),
                    "distance", distanceText(m), "m", m == null ? 0 : m));
        }
        out.sort(Comparator.comparingDouble(x -> x.get("m").getAsDouble()));
        for (JsonObject x : out) x.remove("m");
        return out;
    }

    /** The user's card of this product that is not refunded, or null. */
    static JsonObject ownedCard(State st, JsonObject user, JsonObject product) {
        if (user == null) return null;
        for (JsonObject uc : st.userCards.values()) {
            if (s(uc, "userId").equals(s(user, "userId")) && s(uc, "merchantCardId").equals(s(product, "merchantCardId"))
                    && !"3".equals(st.cardStatus(uc))) return uc;
        }
        return null;
    }

    static JsonArray terms(JsonObject product) {
        JsonArray out = new JsonArray();
        for (JsonElement e : product.getAsJsonArray("plans")) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** StoreInfoBean, with the store's cards (Card) for this user. */
    static JsonObject storeInfo(State st, StubServer.Req r) {
        JsonObject store = State.get(st.stores, r.s("storeId"), "门店");
        JsonObject user = r.userOrNull();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject p : products(st, store)) {
            JsonObject uc = ownedCard(st, user, p);
            cards.add(o("cardId", s(p, "merchantCardId"), "cardName", s(p, "cardName"), "cardLogo", s(p, "cardLogo"),
                    "cardType", s(p, "cardType"), "equityId", s(firstPlan(p), "merchantActivityPlanId"),
                    "bought", uc == null ? "0" : "1", "userCardId", uc == null ? "" : s(uc, "userCardId"),
                    "refunding", uc != null && st.pendingRefund(uc) != null,
                    "userCardViolateReturnId", uc == null ? "" : st.lastRefundId(uc), "preferentialTerms", terms(p)));
        }
        List<JsonObject> banners = new ArrayList<>();
        for (String url : strings(store, "banners")) banners.add(o("bannerUrl", url));
        boolean collected = user != null && st.collections.contains(s(user, "userId") + ":" + s(store, "storeId"));
        return o("storeId", s(store, "storeId"), "merchantId", s(store, "merchantId"),
                "storeName", s(store, "storeName"), "storeAddress", s(store, "address"),
                "serviceTel", s(store, "serviceTel"), "storeLat", s(store, "lat"), "storeLng", s(store, "lng"),
                "storeLogo", s(store, "storeLogo"), "categoryName", st.categoryName(s(store, "categoryId")),
                "bannerList", banners, "isCollect", collected ? 1 : 0, "businessTime", s(store, "businessTime"),
                "openDate", s(store, "openDate"), "storeArea", s(store, "storeArea"),
                "facilities", store.get("facilities"), "label", store.get("label"),
                "description", s(store, "description"), "status", s(store, "status"),
                "assistCount", State.n(store, "assistCount"),
                "distance", distanceText(meters(r.dbl("lat"), r.dbl("lng"), store)), "cardList", cards);
    }

    /** CardInfoBean: a card product as sold at a store, with what this user may still buy. */
    static JsonObject cardInfo(State st, StubServer.Req r) {
        JsonObject store = State.get(st.stores, r.s("storeId"), "门店");
        JsonObject p = State.get(st.merchantCards, r.s("cardId"), "会员卡");
        if (!strings(p, "storeIds").contains(s(store, "storeId"))) throw fault("40004", "该门店未售卖此卡");
        JsonObject user = r.userOrNull();
        JsonObject uc = ownedCard(st, user, p);
        int limit = State.n(p, "buyNumberLimit");
        int remain = limit > 0 ? Math.max(0, limit - PayHandlers.boughtCount(st, user, p)) : 999;
        String cantBuy = "";
        if (!"1".equals(s(p, "status"))) cantBuy = "该卡已停售";
        else if (remain == 0) cantBuy = "已达购买上限";
        else if ("NEW".equals(s(p, "buyerLimit")) && user != null
                && PayHandlers.hasMerchantCard(st, user, s(p, "merchantId"))) {
            cantBuy = "仅限新用户购买";
        }
        List<JsonObject> stores = storeVos(st, p, r.dbl("lat"), r.dbl("lng"));
        List<JsonObject> prices = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            prices.add(o("title", s(plan, "equityName"), "amount", s(plan, "amount"), "price", s(plan, "price")));
        }
        JsonObject out = o("merchantCardId", s(p, "merchantCardId"), "merchantId", s(p, "merchantId"),
                "cardName", s(p, "cardName"), "cardLogo", s(p, "cardLogo"), "cardType", s(p, "cardType"),
                "cardBackground", s(p, "cardBackground"), "cardDescription", s(p, "cardDescription"),
                "cardIntroduction", s(p, "cardIntroduction"), "instructionList", p.get("instructions"),
                "privilegeList", p.get("privileges"), "preferentialTermsList", terms(p), "priceList", prices,
                "suitableStoreList", stores, "storeCount", stores.size(), "salesTotal", s(p, "salesTotal"),
                "bought", uc == null ? "0" : "1", "userCardId", uc == null ? "" : s(uc, "userCardId"),
                "buyerLimit", s(p, "buyerLimit"), "buyNumberLimit", String.valueOf(limit),
                "remainBuy", String.valueOf(remain), "canBuy", cantBuy.isEmpty(), "cantBuyMsg", cantBuy,
                "merchantCardStatus", s(p, "status"), "state", uc != null && st.pendingRefund(uc) != null ? "1" : "0");
        return out;
    }
}
