package com.lornetor.mydownloader.utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

public final class IconLoader {

    /**
     * Loads the image named by a parameter such as iconDownload, resolved against base. A null
     * name gives null.
     */
    public static ImageIcon getIcon(String name, URL base) {
        if ( name == null ) {
            return null;
        }// if

        try {
            // An absolute name keeps its own host; a relative one resolves against base.
            return new ImageIcon(new URL(base, name));
        }
        catch ( MalformedURLException e ) {
            Logger.log("IconLoader", "getIcon", name + " is not a valid url.");
        }// catch

        return null;
    }// getIcon()


    /**
     * Every entry of the table is a file to download, so all names get the look and feel's file
     * icon; the disk is not read.
     */
    public final Icon getIcon(File file) {
        return UIManager.getIcon("FileView.fileIcon");
    }// getIcon()


}// class IconLoader
