/*
 * Part of the API stand-in (see ApiServer): the account's stores in detail and their settings —
 * review, collection and T0/T1 switches, rates, Huabei terms (hb_fq), pay methods (pays) and pay
 * channels (ways), all kept on the store's object in the state.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MerchantApi {
    private MerchantApi() {
    }

    static void register(ApiServer s) {
        // the counts of the accounts below the token's account and of their stores
        s.route("/api/user/storec", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("sub_user", String.valueOf(s.subtree(c.accountId()).size() - 1));
            data.addProperty("store", String.valueOf(s.storesOf(c.accountId()).size()));
            return ApiServer.ok(data);
        });
        // user_name here is the salesman serving the store
        s.route("/api/user/storeInfo", c -> {
            JsonObject store = store(s, c).deepCopy();
            int account = s.merchantAccount(store.get("user_id").getAsInt());
            store.add("user_name", s.account(account).get("user_name"));
            JsonArray data = new JsonArray();
            data.add(store);
            return ApiServer.ok(data);
        });
        s.route("/api/user/store_hb_fq_rate", c -> {
            JsonObject store = store(s, c);
            JsonObject reply = ApiServer.okUser(store.get("hb_fq").deepCopy());
            reply.add("trade_pay", store.get("trade_pay"));
            return reply;
        });
        // by the fields sent: the fee bearer, the four term rates, or one term's status
        s.route("/api/user/store_hb_rate_set", c -> {
            JsonObject store = store(s, c);
            if (c.has("trade_pay")) {
                store.addProperty("trade_pay", onOff(c.str("trade_pay")));
            }
            for (JsonElement e : store.getAsJsonArray("hb_fq")) {
                JsonObject term = e.getAsJsonObject();
                String num = term.get("hb_fq_num").getAsString();
                if (c.has("hb_fq_num_" + num)) {
                    term.addProperty("hb_fq_rate", rate(c.str("hb_fq_num_" + num)));
                }
                if (num.equals(c.str("hb_fq_num"))) {
                    term.addProperty("hb_fq_status", onOff(c.str("status")));
                }
            }
            return ApiServer.ok("设置成功");
        });
        // the list, or with type and up=01 that method's status
        s.route("/api/user/setStorePay", c -> {
            JsonObject store = store(s, c);
            if (!c.has("type")) {
                return ApiServer.ok(store.get("pays").deepCopy());
            }
            JsonObject pay = ApiServer.find(store.getAsJsonArray("pays"), "type", c.str("type"));
            if (pay == null) {
                throw new ApiServer.Refusal("没有该支付方式");
            }
            pay.addProperty("status", onOff(c.str("status")));
            return ApiServer.ok("设置成功");
        });
        s.route("/api/user/editstorestatus", c -> {
            store(s, c).addProperty("is_close", c.str("is_close").equals("1") ? 1 : 0);
            return ApiServer.ok("修改成功");
        });
        // ta is T0 (FeeType "01"), tb is T1 ("02")
        s.route("/api/user/settd", c -> {
            store(s, c).addProperty("FeeType", c.str("type").equals("ta") ? "01" : "02");
            return ApiServer.ok("修改成功");
        });
        // the review: status 1 passes the store, 2 refuses it with status_desc
        s.route("/api/user/hasopenways", c -> {
            JsonObject store = store(s, c);
            if (c.str("status").equals("1")) {
                store.addProperty("status", 1);
                store.addProperty("status_desc", "");
            } else if (c.str("status").equals("2")) {
                store.addProperty("status", 2);
                store.addProperty("status_desc", c.need("status_desc", "请填写问题"));
            } else {
                throw new ApiServer.Refusal("请选择审核结果");
            }
            return ApiServer.ok("审核成功");
        });
        s.route("/api/user/store_pay_ways_all", c -> ApiServer.ok(store(s, c).get("ways").deepCopy()));
        // the code sent for that channel; the channel is then applied for (2)
        s.route("/api/user/openways", c -> {
            JsonObject way = ApiServer.find(store(s, c).getAsJsonArray("ways"), "ways_type", c.str("type"));
            if (way == null) {
                throw new ApiServer.Refusal("没有该通道");
            }
            int status = way.get("status").getAsInt();
            if (status == 1 || status == 2) {
                throw new ApiServer.Refusal(status == 1 ? "该通道已开通" : "该通道正在申请中");
            }
            if (!s.checkSmsOfType(c.str("type"), c.str("code"))) {
                throw new ApiServer.Refusal("验证码错误");
            }
            way.addProperty("status", 2);
            way.addProperty("status_desc", "");
            return ApiServer.ok("申请成功");
        });
        s.route("/api/user/StoreRate", c -> {
            JsonObject store = store(s, c);
            for (String key : new String[] {"ta_rate", "tb_rate"}) {
                if (c.has(key)) {
                    store.addProperty(key, Double.parseDouble(rate(c.str(key))));
                }
            }
            return ApiServer.ok("修改成功");
        });
    }

    /** The store sent as store_id, when it is one of the token's account's. */
    private static JsonObject store(ApiServer s, ApiServer.Call c) {
        String id = c.need("store_id", "缺少商户编号");
        for (JsonObject store : s.storesOf(c.accountId())) {
            if (store.get("store_id").getAsString().equals(id)) {
                return store;
            }
        }
        throw new ApiServer.Refusal("没有该商户");
    }

    /** "01" (on) or "02" (off); anything else is refused. */
    private static String onOff(String value) {
        if (!value.equals("01") && !value.equals("02")) {
            throw new ApiServer.Refusal("状态错误");
        }
        return value;
    }

    /** A rate as sent, when it is a number. */
    private static String rate(String value) {
        try {
            Double.parseDouble(value);
            return value;
        } catch (NumberFormatException e) {
            throw new ApiServer.Refusal("费率格式错误");
        }
    }
}
