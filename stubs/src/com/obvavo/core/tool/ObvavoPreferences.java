// Working replacement for the maker's core library: the app's shared preferences.
package com.obvavo.core.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvavo.core.AndroidApplication;

public class ObvavoPreferences {

    private static final ObvavoPreferences INSTANCE = new ObvavoPreferences();

    public static ObvavoPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return AndroidApplication.getApplication()
                .getSharedPreferences("obvavo_preferences", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T find(String key, T defaultValue) {
        Object value = preferences().getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }

    public void putAndCommit(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }
}
