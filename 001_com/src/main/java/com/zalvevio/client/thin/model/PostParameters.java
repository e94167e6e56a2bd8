/*
 * Gathers constant names and markers for form fields and request values used in upload, download,
 * import, export and bug-report posts; the class holds only static strings.
 */
package com.zalvevio.client.thin.model;

/**
 *
 * Parameter names used in post requests for uploading and downloading data.
 *
 */

public class PostParameters {
    /**
     * Field names for the selected tree item and the selected persistence model in an upload form.
     */
    public static final String UPLOAD_FORM_ELEMENT_NAME_NODE_ID = "selectedTreeItem";
    public static final String UPLOAD_FORM_ELEMENT_NAME_PERSISTENCE_MODEL_ID = "selectedPersistenceModel";

    public static final String EXECUTION_SLAVENODE_ID = "EXECUTION_SLAVENODE_ID";
    public static final String UPLOAD_FORM_ELEMENT_NAME_ENVIRONMENT = "UPLOAD_EXECUTION_ENVIRONMENT";
    public static final String UPLOAD_FORM_ELEMENT_NAME_GRID_PRESET = "UPLOAD_GRID_PRESET";
    /**
     * GRID and SERVER each hold their own name as their value.
     */
    public static final String GRID = "GRID";
    public static final String SERVER = "SERVER";
    /**
     * From here on the fields are static but not final, so an assignment anywhere changes the
     * value for every later reader in the same runtime.
     */
    public static String UPLOAD_FORM_ELEMENT_SERVER_FILE_URL_FOR_IMPORT = "clcUploadFormElementServerFileUrlForImport";
    public static String UPLOAD_FORM_ELEMENT_NAME_FILE = "clcUploadFormElement";
    public static String IMPORT_SERVER_PLUGIN_FORM_ELEMEN_TNAME = "importServerPluginFilename";
    public static String UPLOAD_FORM_ELEMENT_NAME_IMPORT_PLUGIN = "importPluginClassKey";
    public static String SESSION_ID = "sessionID";
    /**
     * The start and end markers come in pairs, and each pair uses two distinct strings, as do the
     * serialized-exception markers below.
     */
    public static String PROCESS_ID_PRESENT_START_TAG = "PROCESS_ID_PRESENT_START_TAG";
    public static String PROCESS_ID_PRESENT_END_TAG = "PROCESS_ID_PRESENT_END_TAG";
    public static String DOWNLOAD_FORM_ELEMENT_NAME_TERMINATED_EXPORT_PROCESS_ID = "DOWNLOAD_FORM_ELEMENT_NAME_TERMINATED_EXPORT_PROCESS_ID";


    public static String BUG_SUB_INCLUDECOMPREHENSIVEJOBNODEINFO = "BUG_SUB_INCLUDECOMPREHENSIVEJOBNODEINFO";
    public static String BUG_SUB_DOWNLOAD_SYSTEM_INFORMATION = "BUG_SUB_DOWNLOAD_SYSTEM_INFORMATION";
    public static String BUG_SUB_SUBMIT_SYSTEM_INFORMATION = "BUG_SUB_SUBMIT_SYSTEM_INFORMATION";
    public static String BUG_SUB_STACKTRACE = "BUG_SUB_STACKTRACE";
    public static String BUG_SUB_ERRORDESCRIPTION = "BUG_SUB_ERRORDESCRIPTION";
    public static String BUG_SUB_USER_EMAIL = "BUG_SUB_USER_EMAIL";
    public static String ERROR_KEY_EXCEPTION_SERIALIZED_BEGIN = "ERROR_KEY_EXCEPTION_SERIALIZED_BEGIN";
    public static String ERROR_KEY_EXCEPTION_SERIALIZED_END = "ERROR_KEY_EXCEPTION_SERIALIZED_END";

    public static String IMPORT_SERVER_CONFIGURATION_FILE = "IMPORT_SERVER_CONFIGURATION_FILE";
    public static String IMPORT_SERVER_CONFIGURATION_MODULE_ENUM_NAME = "IMPORT_SERVER_CONFIGURATION_MODULE_ENUM_NAME";
    public static String EXPORT_SERVER_CONFIGURATION_MODULE_ENUM_NAME = "EXPORT_SERVER_CONFIGURATION_MODULE_ENUM_NAME";



    /**
     * Key of the URL parameter that carries a CLC URL.
     */
    public static String CLC_URL_URL_PARAMETER_KEY = "clc-url";

    /**
     * Relative path with no leading slash, so it is resolved against whatever base it is appended
     * to.
     */
    public static String CLC_SERVER_ROOT_PATH = "CLCServer/index.html";
}
