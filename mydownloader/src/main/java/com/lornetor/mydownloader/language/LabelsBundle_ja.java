/*
 * Supplies a Japanese-locale table of UI labels and messages for the downloader through the
 * standard ListResourceBundle lookup. ResourceBundle.getBundle selects this class by its _ja
 * suffix for a Japanese locale and calls getContents to build a key-to-string map. getString then
 * serves entries by key. Several messages hold literal placeholder tokens such as <filename> or
 * <directory>, which appear as written unless replaced before display.
 */
package com.lornetor.mydownloader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_ja extends ListResourceBundle
{
   /**
    * Each row is a key/value pair. Keys must match those the program asks for, since a key absent
    * here and from every parent bundle makes getString throw MissingResourceException. A null key
    * or value causes a NullPointerException when the table is loaded, so every row needs both
    * parts as non-null strings.
    */
   static final Object[][] contents = {

	{"filename", "\u30d5\u30a1\u30a4\u30eb\u540d"},
	{"copy", "\u30b3\u30d4\u30fc"},
	{"download", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9"},
	{"yes", "\u306f\u3044"},
	{"yes_to_all", "\u3059\u3079\u3066\u306f\u3044"},
	{"no", "\u3044\u3044\u3048"},
	{"file_already_exists", "'<filename>' \u306f\u65e2\u306b\u5b58\u5728\u3057\u307e\u3059\u3002"},
	{"replace_existing_file", "\u65e2\u5b58\u306e\u30d5\u30a1\u30a4\u30eb\u306b\u4e0a\u66f8\u304d\u3057\u307e\u3059\u304b\u3002"},
	{"last_modified", "\u6700\u7d42\u5909\u66f4\u65e5\uff1a"},
	{"file_exists", "\u30d5\u30a1\u30a4\u30eb\u306f\u65e2\u306b\u5b58\u5728\u3057\u307e\u3059\u3002"},
	{"bytes_retrieved", "\u53d7\u4fe1\u3057\u305f\u30c7\u30fc\u30bf\uff08\u30d0\u30a4\u30c8\uff09\uff1a"},
	{"directory_does_not_exist", "'<directory>' \u30d5\u30a9\u30eb\u30c0\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002"},
	{"downloading", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u4e2d"},
	{"file_not_found", "'<filename>' \u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"},
	{"error_occurred_during_download", "'<filename>' \u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
	{"permission", "\u4e0a\u66f8\u304d\u3067\u304d\u307e\u305b\u3093\uff1a '<filename>'."},
	{"error_occurred", "'<filename>' \u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
	{"message", "\u30e1\u30c3\u30bb\u30fc\u30b8"},
	{"of", "of"},
	{"file", "\u30d5\u30a1\u30a4\u30eb\u540d\uff1a"},
	{"files", "\u30d5\u30a1\u30a4\u30eb\uff1a"},
	{"progress", "\u9032\u6357\u72b6\u6cc1\uff1a"},
	{"cancel", "\u30ad\u30e3\u30f3\u30bb\u30eb"},
	{"size", "\u30b5\u30a4\u30ba\uff1a"},
	{"status", "\u30b9\u30c6\u30fc\u30bf\u30b9\uff1a"},
	{"download_completed", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u5b8c\u4e86"},
	{"home_directory", "\u30db\u30fc\u30e0\u30c7\u30a3\u30ec\u30af\u30c8\u30ea"},
	{"create_new_folder", "\u65b0\u898f\u30d5\u30a9\u30eb\u30c0\u306e\u4f5c\u6210"},
	{"choose_folder", "\u30d5\u30a9\u30eb\u30c0\u306e\u9078\u629e"},
	{"ok", "OK"},
	{"enter_folder_name", "\u30d5\u30a9\u30eb\u30c0\u540d\u3092\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"},
	{"folder_already_exists", "\u30d5\u30a9\u30eb\u30c0\u306f\u65e2\u306b\u5b58\u5728\u3057\u307e\u3059\u3002"},
	{"folder_could_not_be_created", "\u30d5\u30a9\u30eb\u30c0\u306f\u4f5c\u6210\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
	{"save_in", "\u4fdd\u5b58\u5834\u6240"}
   };

    /**
     * Hands the shared static table to ListResourceBundle, which reads it when it first builds its
     * lookup map rather than on each getString call.
     */
    public Object[][] getContents(){
     return contents;
   }

}
