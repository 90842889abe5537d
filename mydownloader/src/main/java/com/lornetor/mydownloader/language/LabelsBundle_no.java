/*
 * Supplies Norwegian user-interface strings to Java ResourceBundle lookup for the base name
 * LabelsBundle and the language code no. The static table pairs fixed keys with their
 * translations. The keys cover download-progress messages, overwrite prompts and file-chooser
 * labels. getContents hands that table to ListResourceBundle, which turns it into a key lookup the
 * first time a string is asked for.
 */
package com.lornetor.mydownloader.language;

import java.util.ListResourceBundle;

/**
 * The _no suffix in the class name is what makes ResourceBundle.getBundle choose this class for
 * the Norwegian language. For a no_NO locale it is also the parent that the country bundle falls
 * back to for keys it lacks.
 */
public class LabelsBundle_no extends ListResourceBundle
{
  /**
   * Each row is a String key and its text. A null key or value makes ListResourceBundle throw
   * NullPointerException when it loads the rows, and if a key repeats, the later row wins. Markers
   * such as '<filename>' and '<directory>' are returned literally, so callers must replace them.
   * Non-ASCII letters are written as Unicode escapes, which keeps the source file plain ASCII.
   */
  static final Object[][] contents =
  {
      {"filename"				, "Filnavn"},
      {"copy"					, "Kopier"},
      {"download"				, "Last ned"},
      {"yes"					, "Ja"},
      {"yes_to_all"				, "Ja til alt"},
      {"no"						,	"Nei"},
      {"file_already_exists"	, "Filen '<filename>' finnes fra f\u00f8r."},
      {"replace_existing_file", "Vil du overskrive filen som finnes fra f\u00f8r:"},
      {"last_modified"			, "Sist endret:"},
      {"file_exists"			, "Filen finnes fra f\u00f8r"},
      {"bytes_retrieved"		, "Byte lastet ned:"},
      {"directory_does_not_exist"	, "Mappen '<directory>' finnes ikke."},
      {"downloading"			, "Laster ned"},
      {"file_not_found"			, "Fant ikke filen '<filename>'"},
      {"error_occurred_during_download"	, "Det oppstod en feil under nedlasting av fil '<filename>'"},
      {"permission"				, "Rettighet '<filename>'."},
      {"error_occurred"			,"Det oppstod en feil med fil '<filename>'."},
      {"message"			, "melding"},
      {"of"					, "av"},
      {"file"				, "Fil:"},
      {"files"				, "Filer:"},
      {"progress"			, "Status:"},
      {"cancel"				, "Avbryt"},
      {"size"				, "St\u00f8rrelse:"},
      {"status"				, "Status:"},
      {"download_completed"			, "Nedlasting fullf\u00f8rt."},
      {"lookInLabelText"				, "S\u00f8k i:"},
      {"filesOfTypeLabelText"			, "Filtype"},
      {"upFolderToolTipText"			, "Ett niv\u00e5 opp"},
      {"fileNameLabelText"			, "Filnavn"},
      {"homeFolderToolTipText"		, "Hjem"},
      {"newFolderToolTipText"		, "Opprett ny mappe"},
      {"listViewButtonToolTipText"	, "Liste"},
      {"detailsViewButtonToolTipText"	, "Detaljer"},
      {"saveButtonText"				, "Lagre"},
      {"openButtonText"				, "\u00c5pne"},
      {"cancelButtonText"				, "Avbryt"},
      {"updateButtonText"				, "Oppdater"},
      {"helpButtonText"				, "Hjelp"},
      {"saveButtonToolTipText"		, "Lagre valgt fil"},
      {"openButtonToolTipText"		, "\u00c5pne fil"},
      {"cancelButtonToolTipText"		, "Lukk dialogboksen"},
      {"updateButtonToolTipText"		, "Oppdater biblotekets oversikt"},
      {"helpButtonToolTipText"		, "Hjelp til filvelger"},
      {"myDialogTitle"				, "Lagre"},
      {"defaultFileFilterText"		, "Alle Filer"},
      {"viewMenuLabelText"			, "Vis"},
      {"refreshActionLabelText"		, "Oppdater"},
      {"newFolderActionLabelText"		, "Ny mappe"},
      {"listViewActionLabelText"		, "Liste"},
      {"detailsViewActionLabelText"	, "Detaljer"},
      {"saveInLabelText"				, "Lagre i:"},
      {"fileDateHeaderText"			, "Endret"},
      {"fileNameHeaderText"			, "Fil"},
      {"fileSizeHeaderText"			, "St\u00F8rrelse"},
      {"home_directory"				, "Hjem"},
      {"create_new_folder"			,"Opprett ny mappe"},
      {"choose_folder"				, "Velg mappe"},
      {"ok"							, "OK"},
      {"enter_folder_name"			, "Skriv inn navn p\u00e5 mappen"},
      {"folder_already_exists"		, "Mappen finnes allerede"},
      {"folder_could_not_be_created"	, "Mappen kunne ikke opprettes"},
      {"save_in"						, "Lagre i"}

  };

  @Override
  public Object[][] getContents() {
      // Returns the shared static array itself rather than a fresh copy on each call.
      return contents;
 }

}
