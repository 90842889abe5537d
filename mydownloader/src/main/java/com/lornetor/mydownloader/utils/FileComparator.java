/*
 * Orders File objects by comparing their abstract path names; an argument that is not a File
 * throws ClassCastException.
 */
package com.lornetor.mydownloader.utils;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {
    public final int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;        
        return file1.compareTo(file2);
    }// compare()
    
}// class FileComparator
