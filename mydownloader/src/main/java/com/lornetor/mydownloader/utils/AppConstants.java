/*
 * Holds global static settings: a free edition flag set to true, a pro edition flag set to false,
 * and three-line about text.
 */
package com.lornetor.mydownloader.utils;

public final class AppConstants {

    public static boolean freeEdition = true;
    public static boolean proEdition = false;
    public static String aboutText = "MyDownloader Free Edition version 1.8\n"
                                   + "\u00a9 Copyright Example Corp. 2005-2010. All rights reserved.\n"
                                   + "\n";


}// class AppConstants
