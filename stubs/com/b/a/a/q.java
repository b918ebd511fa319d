/*
 * Stand-in for the analytics client's purchase event (its obfuscated name kept): price, currency,
 * item id and name, order id and success, which a_2 sends.
 */
package com.b.a.a;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Map;

public class q {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    private q put(String i_key, Object i_value) {
        attributes.put(i_key, i_value);
        return this;
    }

    public q a(BigDecimal i_price) {
        return put("Price", i_price);
    }

    public q a(Currency i_currency) {
        return put("Currency", i_currency);
    }

    public q b(String i_itemId) {
        return put("Item Id", i_itemId);
    }

    public q c(String i_itemName) {
        return put("Item Name", i_itemName);
    }

    public q a(String i_orderId) {
        return put("Order Id", i_orderId);
    }

    public q a(boolean i_success) {
        return put("Success", i_success);
    }
}
