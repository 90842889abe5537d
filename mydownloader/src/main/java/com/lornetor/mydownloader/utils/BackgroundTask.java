package com.lornetor.mydownloader.utils;

import javax.swing.SwingUtilities;

public abstract class BackgroundTask {

    private ThreadHolder holder;


    /**
     * Can be implemented by subclasses to do the real work.
     * This method is executed on a different thread so Swing components should not be
     * changed here.
     */
    public abstract Object doWork();

    /**
     * Master constructor, clients never need to call this method.
     */
    public BackgroundTask() {
        // Posted to the event dispatch thread once the work is done; does nothing
        final Runnable onFinish = new Runnable() {
            public final void run() {
            }
        };
        
        // The finally block clears the holder's thread even if doWork throws, and onFinish is
        // posted to the event dispatch thread only when doWork returns normally.
        Runnable doWorkRunnable = new Runnable() {
            public final void run() {
                try {
                    doWork();
                } finally {
                    // Reaches the holder through the static accessor; the Thread keeps
                    // BackgroundTask.this reachable only while this runnable is running.
                    getHolder(BackgroundTask.this).clearThread();
                }// finally
                SwingUtilities.invokeLater(onFinish);
            }// run()
        };

        Thread t = new Thread(doWorkRunnable);
        holder = new ThreadHolder(t);
    }

    /**
     * Starts this task.
     */
    public final void start() {
        // Once the thread has finished, the holder returns null and start does nothing, so a
        // finished task is never restarted.
        Thread t = holder.getThread();
        // Calling start a second time while the thread is still running makes Thread.start throw
        // IllegalThreadStateException.
        if (t != null) {
            t.start();
        }
    }

    /*
     * Holds the thread of the BackgroundTask.
     * This class is static and holds no references to the containing BackgroundTask instance.
     * This is to make sure that the Thread does not have a reference to the BackgroundTask instance
     * preventing it from being garbage collected (when not more references are held to the BackgroundTask instance).
     */
    private static class ThreadHolder {

        private Thread t;

        ThreadHolder(Thread t) {
            this.t = t;
        }// ThreadHolder()
        
        final synchronized Thread getThread() {            
            return t;
        }// getThread()
        
        final synchronized void clearThread() {
            t = null;
        }// clearThread()

    }// class ThreadHolder
    
    static ThreadHolder getHolder(BackgroundTask task) {
        return task.holder;
    }// getHolder()

}
