/*
 * A shared thread pool created on the first getInstance call through the holder class. Tasks
 * beyond the core threads wait in a queue of up to 1000. Only a full queue adds threads up to the
 * maximum, and anything beyond that throws RejectedExecutionException.
 */
package com.mg.pptzj.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {

    private TaskExecutor() {
        // With 4 processors this gives 8 core threads and at most 40 threads.
        super(// 核心线程数
                Runtime.getRuntime().availableProcessors() * 2,
                // 最大线程数
                Runtime.getRuntime().availableProcessors() * 10,
                // 线程空闲时间
                60,
                // 时间单位
                TimeUnit.SECONDS,
                // 任务队列
                new LinkedBlockingQueue<>(1000),
                // 拒绝策略
                new AbortPolicy());
    }

    public static TaskExecutor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }

}
