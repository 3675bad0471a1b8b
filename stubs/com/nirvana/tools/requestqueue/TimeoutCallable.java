// Stand-in for the request queue library's TimeoutCallable: a task with a fallback result for when it runs too long.
package com.nirvana.tools.requestqueue;

import java.util.concurrent.Callable;

public interface TimeoutCallable<V> extends Callable<V> {
    V onTimeout();
}
