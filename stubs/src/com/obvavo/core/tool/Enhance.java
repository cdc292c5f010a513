// Working replacement for the maker's core library: small list and error helpers.
package com.obvavo.core.tool;

import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

public class Enhance {

    private static final Random RANDOM = new Random();

    /**
     * One element at random, null for a null or empty list.
     */
    public static <T> T random(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(RANDOM.nextInt(list.size()));
    }

    public static <T> void forEach(List<T> list, Consumer<T> consumer) {
        for (T item : list) {
            consumer.accept(item);
        }
    }

    public static void tryCatchRun(Runnable task) {
        try {
            task.run();
        } catch (Exception e) {
            LogTool.w("Enhance", "tryCatchRun: " + e);
        }
    }
}
