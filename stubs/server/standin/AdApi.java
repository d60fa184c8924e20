/*
 * Part of the API stand-in (see ApiServer): the account's ads, the positions and stores an ad can
 * use, writing and deleting ads, and image uploads (kept and served back at their URL).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AdApi {
    /** The form fields an ad is written from, as the app sends and reads them. */
    private static final String[] FIELDS = {"ad_name", "position_id", "position_name", "store_user_id",
            "store_user_name", "url", "image_a_url", "image_b_url", "image_c_url", "time_start", "time_end"};

    private AdApi() {
    }

    static void register(ApiServer s) {
        // status "1" also when the account has none, so the app shows its empty prompt
        s.route("/api/ad/lists", c -> {
            int account = c.accountId();
            JsonArray ads = new JsonArray();
            for (JsonObject ad : ApiServer.filter(s.list("ads"), a -> a.get("account_id").getAsInt() == account)) {
                JsonObject row = ad.deepCopy();
                row.remove("account_id");
                ads.add(row);
            }
            return ApiServer.ok(ads);
        });
        s.route("/api/ad/position", c -> {
            c.account();
            JsonArray rows = new JsonArray();
            rows.add(choice("position_id", "position_name"));
            rows.addAll(s.list("ad_positions").deepCopy());
            return ApiServer.ok(rows);
        });
        s.route("/api/ad/useType", c -> {
            JsonArray rows = new JsonArray();
            rows.add(choice("store_user_id", "name"));
            for (JsonObject store : s.storesOf(c.accountId())) {
                JsonObject row = new JsonObject();
                row.add("store_user_id", store.get("store_id"));
                row.add("name", store.get("store_name"));
                rows.add(row);
            }
            return ApiServer.ok(rows);
        });
        // request=up with id updates the fields sent; otherwise a new ad of the account
        s.route("/api/ad/addupdate", c -> {
            JsonObject ad;
            if (c.str("request").equals("up")) {
                ad = own(s, c);
            } else {
                c.need("ad_name", "请输入广告的名称");
                c.need("url", "请输入广告内容链接");
                c.need("image_a_url", "请上传广告图片");
                ad = new JsonObject();
                ad.addProperty("id", nextId(s.list("ads")));
                ad.addProperty("account_id", c.accountId());
                for (String key : FIELDS) {
                    ad.addProperty(key, "");
                }
                ad.addProperty("status", 1);
                ad.addProperty("clicks", 0);
                s.list("ads").add(ad);
            }
            for (String key : FIELDS) {
                if (c.has(key)) {
                    ad.addProperty(key, c.str(key));
                }
            }
            if (c.has("status")) {
                ad.addProperty("status", Integer.parseInt(c.str("status")));
            }
            return ApiServer.ok("保存成功");
        });
        s.route("/api/ad/del", c -> {
            s.list("ads").remove(own(s, c));
            return ApiServer.ok("删除成功");
        });
        s.route("/api/user/upload", c -> {
            c.account();
            byte[] image = c.file("attach_name");
            if (image == null || image.length == 0) {
                throw new ApiServer.Refusal("请选择图片");
            }
            JsonObject reply = ApiServer.ok("上传成功");
            reply.addProperty("pic_url", s.keepFile(c.fileName("attach_name"), image));
            return reply;
        });
    }

    /** The "全部" entry that heads a list of choices. */
    private static JsonObject choice(String idKey, String nameKey) {
        JsonObject all = new JsonObject();
        all.addProperty(idKey, "0");
        all.addProperty(nameKey, "全部");
        return all;
    }

    /** The ad of the id sent, which must belong to the token's account. */
    private static JsonObject own(ApiServer s, ApiServer.Call c) {
        JsonObject ad = ApiServer.find(s.list("ads"), "id", c.need("id", "缺少广告id"));
        if (ad == null || ad.get("account_id").getAsInt() != c.accountId()) {
            throw new ApiServer.Refusal("广告不存在");
        }
        return ad;
    }

    private static int nextId(JsonArray rows) {
        int max = 0;
        for (JsonElement e : rows) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }
}
