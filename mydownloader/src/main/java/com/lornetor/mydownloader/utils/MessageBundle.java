package com.lornetor.mydownloader.utils;

import java.util.Locale;
import java.util.Objects;
import java.util.ResourceBundle;

/**
 * Gives the labels of the LabelsBundle for the locale named by the "language" parameter, such as
 * "de" or "de_DE", or for the default locale when the parameter is absent.
 */
public final class MessageBundle {

    private static MessageBundle instance = null;

    private String language = null;

    private ResourceBundle bundle = null;


    private MessageBundle(String language) {
        this.language = language;
        Locale locale = Locale.getDefault();
        if ( language != null ) {
            String[] parts = language.split("_");
            locale = (parts.length > 1) ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        }// if

        bundle = ResourceBundle.getBundle("com.lornetor.mydownloader.language.LabelsBundle", locale);
    }// MessageBundle()


    /**
     * AppletParameters.load must have run first. The bundle is made again only when the applet
     * was loaded with another language.
     */
    public static synchronized MessageBundle getInstance() {
        String language = AppletParameters.getString("language", null);
        if ( (instance == null) || !Objects.equals(language, instance.language) ) {
            instance = new MessageBundle(language);
        }// if

        return instance;
    }// getInstance()


    public final String getString(String key) {
        return bundle.getString(key);
    }// getString()


    public final String getMessage(String key) {
        return getString(key);
    }// getMessage()


}// class MessageBundle
