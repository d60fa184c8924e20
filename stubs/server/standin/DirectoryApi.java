/*
 * Part of the API stand-in (see ApiServer): the account's subordinate accounts, its merchants
 * with their stores, and its stores as a list.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

final class DirectoryApi {
    private DirectoryApi() {
    }

    /** The account asked for by user_id, which must lie below the token's, else the token's own. */
    static int askedAccount(ApiServer s, ApiServer.Call c) {
        int id = c.accountId();
        if (c.has("user_id")) {
            int asked = Integer.parseInt(c.str("user_id"));
            if (!s.subtree(id).contains(asked)) {
                throw new ApiServer.Refusal("无权查看该账户");
            }
            id = asked;
        }
        return id;
    }

    static void register(ApiServer s) {
        // a user_id asks for that account's subordinates; it must lie below the token's account
        s.route("/api/user/getSelectUsers", c -> {
            int id = askedAccount(s, c);
            JsonArray users = new JsonArray();
            for (JsonObject a : c.page(s.subordinates(id))) {
                JsonObject u = new JsonObject();
                for (String key : new String[] {"user_id", "user_name", "phone", "alipay_account", "ta_rate", "tb_rate"}) {
                    u.add(key, a.get(key));
                }
                users.add(u);
            }
            return users.size() == 0 ? ApiServer.none() : ApiServer.okUser(users);
        });
        s.route("/api/user/selectUserStore", c -> {
            List<JsonObject> stores = s.storesOf(c.accountId());
            JsonArray merchants = new JsonArray();
            for (JsonObject m : s.merchantsOf(c.accountId())) {
                JsonObject row = new JsonObject();
                row.add("user_id", m.get("user_id"));
                row.add("user_name", m.get("user_name"));
                JsonArray list = new JsonArray();
                for (JsonObject store : stores) {
                    if (store.get("user_id").getAsInt() == m.get("user_id").getAsInt()) {
                        JsonObject st = new JsonObject();
                        st.add("store_id", store.get("store_id"));
                        st.add("store_name", store.get("store_name"));
                        list.add(st);
                    }
                }
                row.add("store_list", list);
                merchants.add(row);
            }
            return ApiServer.ok(merchants);
        });
        // newest first; by date range, a salesman's (user_id) merchants, status or name keyword
        s.route("/api/user/selectStore", c -> {
            List<Integer> under = c.has("user_id") ? s.subtree(Integer.parseInt(c.str("user_id"))) : null;
            List<JsonObject> rows = s.storesOf(c.accountId()).stream().filter(st ->
                    c.inRange(st.get("created_at").getAsString())
                            && (!c.has("status") || st.get("status").getAsString().equals(c.str("status")))
                            && (!c.has("keyword") || st.get("store_name").getAsString().contains(c.str("keyword")))
                            && (under == null || under.contains(s.merchantAccount(st.get("user_id").getAsInt()))))
                    .collect(Collectors.toList());
            List<JsonObject> page = c.page(OrdersApi.newestFirst(rows));
            return page.isEmpty() ? ApiServer.none() : ApiServer.okUser(ApiServer.array(page));
        });
    }
}
