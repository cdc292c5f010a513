// Working replacement for the maker's core library: a task that replaces a waiting one with the same target.
package com.obvavo.core.tool;

public abstract class DeDuplicateRunnable<T> implements Runnable {

    final T target;

    public DeDuplicateRunnable(T target) {
        this.target = target;
    }
}
