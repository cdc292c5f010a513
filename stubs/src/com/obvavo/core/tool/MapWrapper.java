// Working replacement for the maker's core library: a chainable map of properties.
package com.obvavo.core.tool;

import java.util.HashMap;

public class MapWrapper extends HashMap<String, Object> {

    public static MapWrapper create() {
        return new MapWrapper();
    }

    @Override
    public MapWrapper put(String key, Object value) {
        super.put(key, value);
        return this;
    }
}
