package com.lornetor.mydownloader.utils;

/**
 * Writes one line per message to the console: the class and method it came from, then the text.
 */
public final class Logger {

    public static void log(String className, String method, String message) {
        System.out.println(className + "." + method + ": " + message);
    }// log()


    public static void log(String className, String method, Throwable e) {
        log(className, method, e.toString());
    }// log()


}// class Logger
