/*
 * Provides the ja_JP-specific label table, which ResourceBundle.getBundle picks ahead of the _ja
 * bundle when the locale has Japanese language and Japan region. Its keys and escaped characters
 * are the same as those of LabelsBundle_ja, written with uppercase hex digits, so the text is the
 * same in either locale. The _ja bundle is its parent in the lookup chain, so each key here
 * shadows the one there. A key dropped from this table would still resolve through the parent.
 */
package com.lornetor.mydownloader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_ja_JP extends ListResourceBundle
{
   /**
    * Editing a label in only one of the two tables makes ja_JP and other Japanese locales show
    * different text. Keep the '<filename>' and '<directory>' tokens unchanged in both, since they
    * are literal parts of the stored values.
    */
   static final Object[][] contents = {

	{"filename", "\u30D5\u30A1\u30A4\u30EB\u540D"},
	{"copy", "\u30B3\u30D4\u30FC"},
	{"download", "\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9"},
	{"yes", "\u306F\u3044"},
	{"yes_to_all", "\u3059\u3079\u3066\u306F\u3044"},
	{"no", "\u3044\u3044\u3048"},
	{"file_already_exists", "'<filename>' \u306F\u65E2\u306B\u5B58\u5728\u3057\u307E\u3059\u3002"},
	{"replace_existing_file", "\u65E2\u5B58\u306E\u30D5\u30A1\u30A4\u30EB\u306B\u4E0A\u66F8\u304D\u3057\u307E\u3059\u304B\u3002"},
	{"last_modified", "\u6700\u7D42\u5909\u66F4\u65E5\uFF1A"},
	{"file_exists", "\u30D5\u30A1\u30A4\u30EB\u306F\u65E2\u306B\u5B58\u5728\u3057\u307E\u3059\u3002"},
	{"bytes_retrieved", "\u53D7\u4FE1\u3057\u305F\u30C7\u30FC\u30BF\uFF08\u30D0\u30A4\u30C8\uFF09\uFF1A"},
	{"directory_does_not_exist", "'<directory>' \u30D5\u30A9\u30EB\u30C0\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002"},
	{"downloading", "\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u4E2D"},
	{"file_not_found", "'<filename>' \u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"},
	{"error_occurred_during_download", "'<filename>' \u3092\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
	{"permission", "\u4E0A\u66F8\u304D\u3067\u304D\u307E\u305B\u3093\uFF1A '<filename>'."},
	{"error_occurred", "'<filename>' \u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
	{"message", "\u30E1\u30C3\u30BB\u30FC\u30B8"},
	{"of", "of"},
	{"file", "\u30D5\u30A1\u30A4\u30EB\u540D\uFF1A"},
	{"files", "\u30D5\u30A1\u30A4\u30EB\uFF1A"},
	{"progress", "\u9032\u6357\u72B6\u6CC1\uFF1A"},
	{"cancel", "\u30AD\u30E3\u30F3\u30BB\u30EB"},
	{"size", "\u30B5\u30A4\u30BA\uFF1A"},
	{"status", "\u30B9\u30C6\u30FC\u30BF\u30B9\uFF1A"},
	{"download_completed", "\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u5B8C\u4E86"},
	{"home_directory", "\u30DB\u30FC\u30E0\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA"},
	{"create_new_folder", "\u65B0\u898F\u30D5\u30A9\u30EB\u30C0\u306E\u4F5C\u6210"},
	{"choose_folder", "\u30D5\u30A9\u30EB\u30C0\u306E\u9078\u629E"},
	{"ok", "OK"},
	{"enter_folder_name", "\u30D5\u30A9\u30EB\u30C0\u540D\u3092\u5165\u529B\u3057\u3066\u4E0B\u3055\u3044\u3002"},
	{"folder_already_exists", "\u30D5\u30A9\u30EB\u30C0\u306F\u65E2\u306B\u5B58\u5728\u3057\u307E\u3059\u3002"},
	{"folder_could_not_be_created", "\u30D5\u30A9\u30EB\u30C0\u306F\u4F5C\u6210\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
	{"save_in", "\u4FDD\u5B58\u5834\u6240"}
   };

    /**
     * Returns the same static array on every call. ListResourceBundle reads it while building its
     * lookup map, so later edits to the array need not reach an already loaded bundle.
     */
    public Object[][] getContents(){
     return contents;
   }

}
