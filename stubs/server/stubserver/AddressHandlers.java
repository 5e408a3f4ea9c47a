// Stand-in for the app's backend server (not available here): the region list and the user's delivery addresses.
package stubserver;

import static stubserver.State.o;
import static stubserver.State.s;
import static stubserver.StubServer.fault;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.zip.GZIPOutputStream;

final class AddressHandlers {
    private AddressHandlers() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        // areaList is the region tree as JSON, gzipped, then Base64.
        srv.on("GET", "/app/app/open/common/area/list", r -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
                gz.write(st.seed.getAsJsonObject("areas").get("list").toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return o("version", s(st.seed.getAsJsonObject("areas"), "version"),
                    "areaList", Base64.getEncoder().encodeToString(bytes.toByteArray()));
        });
        // The default address first, then the newest.
        srv.on("GET", "/app/app/user/address/list", r -> {
            JsonObject user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.addresses.values()) {
                if (!s(a, "userId").equals(s(user, "userId"))) continue;
                out.add(0, bean(a));
            }
            out.sort(Comparator.comparing(a -> !"1".equals(s(a, "defaulted"))));
            return State.page(out, r.i("page", 1), r.i("pageSize", 20));
        });
        srv.on("GET", "/app/app/user/address/detail", r ->
                bean(State.owned(st.addresses, r.need("userAddressId"), r.user(), "地址")));
        srv.on("POST", "/app/app/user/address/add", r -> {
            JsonObject user = r.user();
            String id = st.id();
            JsonObject a = o("userAddressId", id, "userId", s(user, "userId"), "createTime", State.now());
            fill(st, user, a, r);
            st.addresses.put(id, a);
            return o("userAddressId", id);
        });
        srv.on("POST", "/app/app/user/address/edit", r -> {
            JsonObject user = r.user();
            JsonObject a = State.owned(st.addresses, r.need("userAddressId"), user, "地址");
            fill(st, user, a, r);
            return o("userAddressId", s(a, "userAddressId"));
        });
        srv.on("POST", "/app/app/user/address/del", r -> {
            JsonObject user = r.user();
            JsonObject a = State.owned(st.addresses, r.need("userAddressId"), user, "地址");
            st.addresses.remove(s(a, "userAddressId"));
            // The newest remaining address becomes the default.
            JsonObject newest = null;
            for (JsonObject other : st.addresses.values()) {
                if (s(other, "userId").equals(s(user, "userId"))) newest = other;
            }
            if ("1".equals(s(a, "defaulted")) && newest != null) newest.addProperty("defaulted", "1");
            return o("userAddressId", s(a, "userAddressId"));
        });
    }

    /** Checks the form and writes it into the address; region names come from the region codes. */
    static void fill(State st, JsonObject user, JsonObject a, StubServer.Req r) {
        String name = r.s("contactName", "").trim();
        String mobile = r.s("contactMobile", "").replace(" ", "");
        String address = r.s("address", "").trim();
        if (name.isEmpty()) throw fault("40001", "请填写联系人");
        if (!mobile.matches("1\\d{10}")) throw fault("40001", "请输入正确的手机号");
        if (address.isEmpty()) throw fault("40001", "请填写详细地址");
        JsonObject province = area(st.seed.getAsJsonObject("areas").getAsJsonArray("list"), r.s("provinceCode"));
        JsonObject city = area(province.getAsJsonArray("children"), r.s("cityCode"));
        JsonObject district = area(city.getAsJsonArray("children"), r.s("districtCode"));
        boolean first = true;
        for (JsonObject other : st.addresses.values()) {
            if (other != a && s(other, "userId").equals(s(user, "userId"))) first = false;
        }
        boolean defaulted = first || "1".equals(r.s("defaulted", "0"));
        if (defaulted) {
            for (JsonObject other : st.addresses.values()) {
                if (s(other, "userId").equals(s(user, "userId"))) other.addProperty("defaulted", "0");
            }
        }
        a.addProperty("contactName", name);
        a.addProperty("contactMobile", mobile);
        a.addProperty("province", s(province, "name"));
        a.addProperty("provinceCode", s(province, "areaCode"));
        a.addProperty("city", s(city, "name"));
        a.addProperty("cityCode", s(city, "areaCode"));
        a.addProperty("district", s(district, "name"));
        a.addProperty("districtCode", s(district, "areaCode"));
        a.addProperty("address", address);
        a.addProperty("tag", r.s("tag", ""));
        a.addProperty("defaulted", defaulted ? "1" : "0");
    }

    static JsonObject area(JsonArray list, String code) {
        if (list != null) {
            for (JsonElement e : list) if (s(e.getAsJsonObject(), "areaCode").equals(code)) return e.getAsJsonObject();
        }
        throw fault("40001", "请选择正确的所在地区");
    }

    /** UserAddressInfoBean: addressDetail is the region and the street address together. */
    static JsonObject bean(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.remove("userId");
        out.addProperty("addressDetail", s(a, "province") + s(a, "city") + s(a, "district") + s(a, "address"));
        return out;
    }
}
