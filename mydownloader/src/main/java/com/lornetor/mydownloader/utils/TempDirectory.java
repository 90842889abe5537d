/*
 * Manages one temp folder under java.io.tmpdir, named with a millisecond timestamp.
 * getFreshTempDirectory deletes the previous folder, creates a new one and returns the shared
 * static File. clear removes that folder recursively. Only the latest folder is tracked.
 */
package com.lornetor.mydownloader.utils;

import java.io.File;

public final class TempDirectory {
    private static File tempDir = null;
    
    private static void createTempDirectory() throws Exception {
        File tmpRoot = new File(System.getProperty("java.io.tmpdir"));
        String tmpDirName = "mydownloader-" + System.currentTimeMillis();

        tempDir = new File(tmpRoot, tmpDirName);
        // mkdir fails if the name already exists or the parent is missing.
        if (!tempDir.mkdir()) {
            throw new Exception("Temp directory could not be created");
        }// if
    }
    
    public static void clear() {
        // Nothing to delete before the first copy or drag made the folder.
        if ( ( tempDir != null ) && tempDir.exists() ) {
            deleteRecursively(tempDir);
        }// if
    }
    
    private static void deleteRecursively(File file) {
        File[] contents = file.listFiles();
        for (int i = 0; i < contents.length; i++) {
            if (contents[i].isDirectory()) {
                deleteRecursively(contents[i]);
            } else {
                contents[i].delete();
            }// else
        }// for

        file.delete();        
    }
    
    public static File getFreshTempDirectory() {
        if ( ( tempDir != null ) && tempDir.exists() ) {
            clear();
        }// if
        
        try {
            createTempDirectory();
        }// try
        catch ( Exception ex ) {
            ex.printStackTrace();
        }// catch
        
        // The File is returned even when creation failed and the exception was only printed, so a
        // caller can get a path that does not exist.
        return tempDir;
    }

}
