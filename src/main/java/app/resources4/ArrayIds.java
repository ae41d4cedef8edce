/*
 * Holds named int values for ten array entries as public static fields; they are not final, so the
 * compiler does not inline them and each read fetches the current field value.
 */
package app.resources4;

public abstract class ArrayIds {

	public static int gs_local_file_menu = 2130903051;

	public static int gs_local_folder_menu = 2130903052;

	public static int gs_remote_file_menu = 2130903053;

	public static int gs_remote_folder_menu = 2130903054;

	public static int language_options = 2130903056;

	public static int language_values = 2130903057;

	public static int compression_encryption_methods = 2130903047;

	/**
	 * The three crashlytics build-id entries hold consecutive values.
	 */
	public static int com_google_firebase_crashlytics_build_ids_arch = 2130903041;

	public static int com_google_firebase_crashlytics_build_ids_build_id = 2130903042;

	public static int com_google_firebase_crashlytics_build_ids_lib = 2130903043;

}
