/*
 * Part of the API stand-in (see ApiServer): the orders of the account's merchants.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class OrdersApi {
    private OrdersApi() {
    }

    static void register(ApiServer s) {
        // newest first; by date range, pay status (status), channel (type), store or merchant
        s.route("/api/user/order_query", c -> {
            List<JsonObject> rows = s.ordersOf(c.accountId()).stream().filter(o ->
                    c.inRange(o.get("created_at").getAsString())
                            && (!c.has("status") || o.get("pay_status").getAsString().equals(c.str("status")))
                            && (!c.has("type") || o.get("type_source").getAsString().equals(c.str("type")))
                            && (!c.has("store_id") || o.get("store_id").getAsString().equals(c.str("store_id")))
                            && (!c.has("user_id") || o.get("user_id").getAsString().equals(c.str("user_id"))))
                    .collect(Collectors.toList());
            List<JsonObject> page = c.page(newestFirst(rows));
            return page.isEmpty() ? ApiServer.none() : ApiServer.okUser(ApiServer.array(page));
        });
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        return sorted;
    }
}
