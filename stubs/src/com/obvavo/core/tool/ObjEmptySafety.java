// Working replacement for the maker's core library: a null-safe value chain.
package com.obvavo.core.tool;

import java.util.function.Consumer;
import java.util.function.Function;

public class ObjEmptySafety<T> {

    private final T value;

    private ObjEmptySafety(T value) {
        this.value = value;
    }

    public static <T> ObjEmptySafety<T> ofNullable(T value) {
        return new ObjEmptySafety<>(value);
    }

    public <R> ObjEmptySafety<R> map(Function<T, R> mapper) {
        return new ObjEmptySafety<>(value == null ? null : mapper.apply(value));
    }

    public ObjEmptySafety<T> ifPresent(Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
        return this;
    }

    public void ifNotPresent(Runnable task) {
        if (value == null) {
            task.run();
        }
    }
}
