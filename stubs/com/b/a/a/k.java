/*
 * Stand-in for the analytics client's custom event (its obfuscated name kept): a named event with
 * attributes, which a_2 sends.
 */
package com.b.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class k {
    final String name;
    final Map<String, Object> attributes = new LinkedHashMap<>();

    public k(String i_name) {
        name = i_name;
    }

    public k a(String i_key, String i_value) {
        attributes.put(i_key, i_value);
        return this;
    }

    public k a(String i_key, Number i_value) {
        attributes.put(i_key, i_value);
        return this;
    }
}
