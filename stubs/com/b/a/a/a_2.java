/*
 * Stand-in for the analytics client (its obfuscated name kept): there is no analytics server here,
 * so c() is the shared client and a(...) sends an event by writing its name and every attribute to
 * android.util.Log under the tag "Analytics".
 */
package com.b.a.a;

import android.util.Log;

import java.util.Map;

public class a_2 {
    private static a_2 instance;

    public static a_2 c() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void a(k i_event) {
        send(i_event.name, i_event.attributes);
    }

    public void a(q i_event) {
        send("Purchase", i_event.attributes);
    }

    private void send(String i_name, Map<String, Object> i_attributes) {
        Log.i("Analytics", i_name + " " + i_attributes);
    }
}
