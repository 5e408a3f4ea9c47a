// Stand-in for the app's backend server (not available here): messages, remote config texts, window and pay-result ads, user alert, the Kt shop.
package stubserver;

import static stubserver.State.o;
import static stubserver.State.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MiscHandlers {
    private MiscHandlers() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        // moduleId 1 is accountChange, 2 myConcerns, the others resultList; status "0" means unread.
        srv.on("GET", "/app/app/msg/module", r -> {
            JsonObject user = r.user();
            JsonObject out = o("resultList", new ArrayList<>());
            for (JsonElement e : st.seed.getAsJsonArray("messageModules")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject last = null;
                boolean unread = false;
                for (JsonObject msg : st.messages.values()) {
                    if (!s(msg, "userId").equals(s(user, "userId"))
                            || !s(msg, "moduleId").equals(s(m, "moduleId"))) continue;
                    last = msg;
                    unread |= "0".equals(s(msg, "status"));
                }
                JsonObject info = o("moduleId", s(m, "moduleId"), "moduleName", s(m, "moduleName"),
                        "imageLink", s(m, "imageLink"), "imageWidth", s(m, "imageWidth"),
                        "imageHeight", s(m, "imageHeight"), "imageScale", s(m, "imageScale"),
                        "content", last == null ? "暂无消息" : s(last, "content"),
                        "createTime", last == null ? "" : seconds(s(last, "createTime")), "status", unread ? "0" : "1");
                String id = s(m, "moduleId");
                if ("1".equals(id)) out.add("accountChange", info);
                else if ("2".equals(id)) out.add("myConcerns", info);
                else out.getAsJsonArray("resultList").add(info);
            }
            return out;
        });
        // Listing a module's messages marks them read.
        srv.on("POST", "/app/app/msg/list", r -> {
            JsonObject user = r.user();
            String moduleId = r.need("moduleId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject msg : st.messages.values()) {
                if (s(msg, "userId").equals(s(user, "userId")) && s(msg, "moduleId").equals(moduleId)) {
                    out.add(0, msg.deepCopy());
                }
            }
            JsonObject page = State.page(out, r.i("page", 1), r.i("pageSize", 20));
            for (JsonElement e : page.getAsJsonArray("records")) {
                st.messages.get(s(e.getAsJsonObject(), "messageId")).addProperty("status", "1");
                e.getAsJsonObject().remove("userId");
                e.getAsJsonObject().addProperty("createTime", seconds(s(e.getAsJsonObject(), "createTime")));
            }
            return page;
        });
        srv.on("GET", "/app/app/msg/read/all", r -> {
            JsonObject user = r.user();
            for (JsonObject msg : st.messages.values()) {
                if (s(msg, "userId").equals(s(user, "userId"))) msg.addProperty("status", "1");
            }
            return null;
        });
        srv.on("GET", "/app/app/msg/exist", r -> {
            JsonObject user = r.user();
            int unread = 0;
            for (JsonObject msg : st.messages.values()) {
                if (s(msg, "userId").equals(s(user, "userId")) && "0".equals(s(msg, "status"))) unread++;
            }
            return o("exist", unread > 0, "unreadCount", unread);
        });

        srv.on("GET", "/app/app/common/system/dictionary/map", r -> st.seed.get("dictionary"));
        srv.on("GET", "/app/app/window", r -> {
            String location = r.need("windowLocation"), channelId = r.s("channelId", "");
            List<JsonObject> ads = State.where(st.seed.getAsJsonArray("windowAds"), "windowLocation", location,
                    "channelId", channelId);
            return o("windowLocation", location, "channelId", channelId, "windowList", ads);
        });
        srv.on("POST", "/app/app/payad/data", r -> {
            String type = r.need("type");
            return o("type", type, "adList", State.where(st.seed.getAsJsonArray("payAds"), "type", type));
        });
        // The alert is shown once to each user.
        srv.on("GET", "/app/app/index/user/alert", r -> {
            JsonObject user = r.user();
            JsonObject out = State.with(st.seed.getAsJsonObject("userAlert").deepCopy(),
                    "show", !user.has("alertSeen"));
            user.addProperty("alertSeen", true);
            return out;
        });

        srv.on("GET", "/app/kt/group/queryBalanceAndReward", r -> {
            JsonObject user = r.user();
            return user.has("kt") ? user.get("kt") : o("balance", "0.00", "reward", "0.00", "type", 0, "ktName", "");
        });
        srv.on("GET", "/app/kt/product/productHomePreSell", r -> st.seed.getAsJsonObject("kt").get("home"));
        srv.on("GET", "/app/kt/product/productHomeType", r -> State.page(State.where(st.seed.getAsJsonObject("kt")
                .getAsJsonArray("items"), "groupTypeId", r.need("groupTypeId")), r.i("page", 1), r.i("pageSize", 20)));
    }

    /** The app reads message times as seconds since the epoch. */
    static String seconds(String time) {
        return String.valueOf(State.parseTime(time) / 1000);
    }
}
