package com.lornetor.mydownloader.utils;

import java.text.DecimalFormat;

public final class FileSizes {

    /**
     * The pattern has no integer digit, so values below one lose the leading zero, as in ".50".
     */
    private static DecimalFormat formatter = new DecimalFormat("#.00");


    public static String formatSize(long sizeInBytes) {

        if ( sizeInBytes < 1024L ) {
            return Long.toString(sizeInBytes) + " b";
        }
        else if ( sizeInBytes < (1024L*1024L) ) { // Less than 1 Mb -> Show Kb
            // Rounded to whole kilobytes, so 1536 bytes gives "2 Kb".
            return String.valueOf(Math.round(sizeInBytes / 1024D)) + " Kb";
        }
        else if ( sizeInBytes < (1024L*1024L*1024L) ) { // Less than 1 Gb -> Show Mb
            // Two decimals, so 1572864 bytes gives "1.50 Mb".
            return String.valueOf(formatter.format(sizeInBytes / (1024D*1024D))) + " Mb";
        }
        else {
            return String.valueOf(formatter.format(sizeInBytes / (1024D*1024D*1024D))) + " Gb"; // More than 1 Gb -> Show Gb
        }// else

    }// formatSize()


}// class FileSizes
