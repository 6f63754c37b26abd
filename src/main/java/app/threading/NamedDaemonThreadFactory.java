/*
 * Creates unstarted threads that all share one fixed name and daemon flag.
 */
package app.threading;

import S2.v_2;

import java.util.concurrent.ThreadFactory;

// 线程工厂类：用于创建一个命名的、可以设置为后台线程的线程
public final class NamedDaemonThreadFactory implements ThreadFactory {

    // 线程名称
    public final String name;

    // 是否为守护线程
    public final boolean daemon;

    public NamedDaemonThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String str = this.name;
        v_2.r(str, "$name");

        // 创建一个带有runnable任务的 线程
        Thread thread = new Thread(runnable, str);

        // 设置为指定的守护线程属性
        thread.setDaemon(this.daemon);
        // The thread is returned unstarted. Every thread from one factory gets the same name, so
        // names do not tell its threads apart.
        return thread;
    }
}
