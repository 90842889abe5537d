/*
 * Caches a fixed set of applet parameters in a static map and reads them back as strings, booleans
 * or ints, each with a default supplied by the caller. load must run before any getter, because
 * values stays null until then and a lookup would throw. A parameter absent from the page is
 * stored as null, so every getter falls back to its default for it.
 */
package com.lornetor.mydownloader.utils;

import java.applet.Applet;
import java.util.HashMap;

public final class AppletParameters {

    /**
     * Raw parameter values keyed by parameter name; each load replaces the whole map, so values
     * from an earlier load are dropped.
     */
    private static HashMap values = null;


    /**
     * Reads exactly eighteen names from the given applet; it must be called before any getter.
     */
    public static void load(Applet applet) {
        values = new HashMap();

        loadParameter(applet, "backgroundColor");
        loadParameter(applet, "base64Encoded");
        loadParameter(applet, "cookie");
        loadParameter(applet, "currentDirectory");
        loadParameter(applet, "disableCopyAndPaste");
        loadParameter(applet, "disableDragAndDrop");
        loadParameter(applet, "files");
        loadParameter(applet, "folderChooser");
        loadParameter(applet, "iconDownload");
        loadParameter(applet, "language");
        loadParameter(applet, "logCookies");
        loadParameter(applet, "lookAndFeel");
        loadParameter(applet, "selectAllFiles");
        loadParameter(applet, "showDownloadButton");
        loadParameter(applet, "showThumbNailsInApplet");
        loadParameter(applet, "showToolTip");
        loadParameter(applet, "successURL");
        loadParameter(applet, "target");
    }// load()


    private static void loadParameter(Applet applet, String name) {
        try {
            String value = applet.getParameter(name);
            values.put(name, value);
        }
        catch ( NullPointerException e ) {
            // A NullPointerException while reading stores null, the same as a missing parameter,
            // so the getters return their defaults.
            values.put(name, null);
        }// catch

    }// loadParameter()


    /**
     * Returns defaultValue when the key is missing or its value is null; an empty string is
     * returned as it is.
     */
    public static synchronized String getString(Object key, String defaultValue) {
        Object value = values.get(key);
        if ( value == null ) {
            return defaultValue;
        }// if

        return value.toString();
    }// getString()


    public static synchronized boolean getBoolean(Object key, boolean defaultValue) {
        String defaultValueAsString = Boolean.toString(defaultValue);
        String valueAsString = getString(key, defaultValueAsString);
        // Boolean.valueOf is true only for "true" in any case, so "yes" or "1" gives false even
        // when the default is true.
        return Boolean.valueOf(valueAsString).booleanValue();
    }// getBoolean()


    public static synchronized int getInt(Object key, int defaultValue) {
        String defaultValueAsString = Integer.toString(defaultValue);
        // A missing parameter comes back as the default's own text, which parses back to
        // defaultValue.
        String valueAsString = getString(key, defaultValueAsString);
        int valueAsInt = defaultValue;

        try {
            valueAsInt = Integer.parseInt(valueAsString);
        }
        catch ( NumberFormatException e ) {
            Logger.log("Parameters", "getParameter()", "incorrect " + key + " format: " + valueAsString);
        }// catch

        // A malformed number logs a message and yields defaultValue; "abc" with default 5 returns 5.
        return valueAsInt;
    }// getInt()


}// class AppletParameters
