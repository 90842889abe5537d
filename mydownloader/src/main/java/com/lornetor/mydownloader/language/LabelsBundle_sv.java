/*
 * Supplies the Swedish texts for the downloader's messages, download progress view and file or
 * folder chooser as fixed key and value pairs. It extends ListResourceBundle, so when
 * ResourceBundle.getBundle is asked for a Swedish locale it finds this class by the "_sv" suffix
 * on its name, calls getContents once and serves later lookups from the map it builds. The class
 * holds no state besides the static table and needs no call order. It is also the parent searched
 * for keys the more specific sv_SE bundle lacks.
 */
package com.lornetor.mydownloader.language;

import java.util.ListResourceBundle;

/**
 * Swedish language file.
 *
 */
public class LabelsBundle_sv extends ListResourceBundle {

    /**
     * ListResourceBundle calls this the first time a key is looked up and turns each two-element
     * row into a map entry, so keys must be unique Strings and no key or value may be null, or
     * loading the bundle fails. The superclass declares it protected; widening it to public is
     * allowed and lets other code read the raw table.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so anything that changes a
        // row through this reference changes it for every later reader in the same class loader.
        return contents;
    }
    
    static final Object[][] contents = {
                                        {"filename", "Filnamn"},

                                        {"copy", "Kopiera"},

                                        {"download", "Ladda ner"},

                                        {"yes", "Ja"},

                                        {"yes_to_all", "Ja f\u00f6r alla"},

                                        {"no", "Nej"},

                                        {"file_already_exists", "Filen '<filename>' finns redan."},

                                        {"replace_existing_file", "Vill du ers\u00e4tta den nuvarande filen:"},

                                        {"last_modified", "Senast \u00e4ndrad:"},

                                        {"file_exists", "Filen finns redan"},

                                        {"bytes_retrieved", "Mottagna byte:"},

                                        {"directory_does_not_exist", "Katalogen '<directory>' finns inte."},

                                        {"downloading", "Laddar ner"},

                                        {"file_not_found", "Filen '<filename>' kan inte hittas"},

                                        {"error_occurred_during_download", "Ett fel intr\u00e4ffade under nerladdningen av filen '<filename>'"},

                                        {"permission", "Tillst\u00e5nd '<filename>'."},
                    
                                        {"error_occurred", "Fel intr\u00e4ffade med fil '<filename>'."},
                                        
                                        {"message" , "Meddelande"},
                                        
                                        {"of" , "av"},
                                        
                                        {"file" , "Fil:"},
                                        
                                        {"files" , "Filer:"},
                                        
                                        {"progress" , "F\u00f6rloppsindikator:"},
                                        
                                        {"cancel" , "Avbryt"},
                                        
                                        {"size" , "Storlek:"},
                                        
                                        {"status" , "Status:"},
                                        
                                        {"download_completed", "Nerladdning klar."},
                                        
                                        {"lookInLabelText", "Titta i:"},
                                        
                                        {"filesOfTypeLabelText", "Typ av filer"},
                                        
                                        {"upFolderToolTipText", "G\u00e5 upp en niv\u00e5"},                                        
                                        
                                        {"fileNameLabelText", "Filnamn:"},
                                        
                                        {"homeFolderToolTipText", "Hem"},

                                        {"newFolderToolTipText", "Skapa ny mapp"},
                                        
                                        {"listViewButtonToolTipText", "Lista"},
                                        
                                        {"detailsViewButtonToolTipText", "Detaljer"},
                                        
                                        {"saveButtonText", "Spara"},
                                        
                                        {"openButtonText", "\u00d6ppna"},
                                        
                                        {"cancelButtonText", "Avbryt"},
                                        
                                        {"updateButtonText", "Uppdatera"},
                                        
                                        {"helpButtonText", "Hj\u00e4lp"},
                                        
                                        {"saveButtonToolTipText", "Spara markerad fil"},
                                        
                                        {"openButtonToolTipText", "\u00d6ppna markerad fil"},
                                        
                                        {"cancelButtonToolTipText", "Avbryt filv\u00e4ljarens dialogruta"},
                                        
                                        {"updateButtonToolTipText", "Uppdatera kataloglista"},
                                        
                                        {"helpButtonToolTipText", "Filv\u00e4ljarens hj\u00e4lp"},
                                        
                                        {"myDialogTitle", "Spara"},
                                        
                                        {"defaultFileFilterText", "Samtliga filer"},

                                        {"viewMenuLabelText" , "Visa"},
                                        
                                        {"refreshActionLabelText" , "Uppdatera"},

                                        {"newFolderActionLabelText" , "Ny mapp"},

                                        {"listViewActionLabelText" , "Lista"},

                                        {"detailsViewActionLabelText" , "Detaljer"},

                                        {"saveInLabelText" , "Spara i:"},

                                        {"fileDateHeaderText" , "\u00c4ndrad"},

                                        {"fileNameHeaderText" , "Fil"},

                                        {"fileSizeHeaderText" , "Storlek"},
                                        
                                        {"home_directory" , "Home"},
                                        
                                        {"create_new_folder" , "Skapa ny mapp"},
                                        
                                        {"choose_folder" , "V\u00e4lj Mappalternativ"},
                                        
                                        {"ok" , "OK"},
                                        
                                        {"enter_folder_name" , "Ange mappnamn"},
                                        
                                        {"folder_already_exists" , "Folder finns redan"},
                                        
                                        {"folder_could_not_be_created" , "Folder could not be created"},
                                        
                                        {"save_in" , "Spara i"}

    };
}
