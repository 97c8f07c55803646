/*
 * Supplies the default English message texts, keyed by string IDs, for the standard
 * ListResourceBundle lookup. Because the class has no locale suffix, ResourceBundle.getBundle uses
 * it as the fallback when no locale-specific class such as VisMsg_de matches, and as the parent of
 * such classes, so a key absent from a localized table resolves here. Callers fetch a text by ID.
 * For entries containing {0}, {1} or {2}, they pass the text to a formatter such as MessageFormat
 * to fill the placeholders; the bundle itself formats nothing.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * IDs "0" to "39" form five blocks of eight with the same layout: short title, description, data
 * label, critical threshold label, warning threshold label, alert text, warning text and
 * occurrences label. For example, key "5" passed to MessageFormat.format with {0} = "X", {1} = 90
 * and {2} = 95 yields "Alert for SAP R/3 Memory Data X, In-Memory Roll Area Used (%) threshold of
 * 90 crossed.  Current value = 95." After that block, IDs run from "40" to "83" with gaps (no
 * "45", "49", "50" or "52" to "59"), plus two non-numeric folder keys.
 */
public class VisMsg extends ListResourceBundle implements VisMsgID
{
    // -------------------------------------------------------------------------
    public VisMsg()
    {
    }

    // -------------------------------------------------------------------------
    public Object[][] getContents()
    {
        // Returns the static array itself. On first lookup ListResourceBundle reads it once into a
        // key map, where a null key or value raises NullPointerException and a repeated key keeps
        // the later entry. Because of that map, editing the array after the bundle has loaded does
        // not change texts that bundle already holds. Entries "62" and "63" carry trailing spaces
        // and "80" ends in two newlines, so these characters shape any text a caller appends after
        // them.
        return contents;
    }

    // -------------------------------------------------------------------------
    // NOTE TO TRANSLATOR:
    // Each entry of contents has two elements.
    // The first element is the MessageID.  DO NOT TRANSLATE THIS.
    // The second element is the translated symbol.
    // -------------------------------------------------------------------------
    static final Object[][] contents =
    {
          {"0",   "In-Memory Roll Area Too Small"},
          {"1",   "The in-memory Roll Area is filled up and the Roll File is used"},
          {"2",   "SAP R/3 Memory Data"},
          {"3",   "Critical Threshold (In-Memory Roll Area Used (%))"},
          {"4",   "Warning Threshold (In-Memory Roll Area Used (%))"},
          {"5",   "Alert for SAP R/3 Memory Data {0}, In-Memory Roll Area Used (%) threshold of {1} crossed.  Current value = {2}."},
          {"6",   "Warning for SAP R/3 Memory Data {0}, In-Memory Roll Area Used (%) threshold of {1} crossed.  Current value = {2}."},
          {"7",   "Number of occurrences"},

          {"8",   "In-Memory Page Area Too Small"},
          {"9",   "The in-memory Page Area is filled up and the Page File is used"},
          {"10",  "SAP R/3 Memory Data"},
          {"11",  "Critical Threshold (In-Memory Page Area Used (%))"},
          {"12",  "Warning Threshold (In-Memory Page Area Used (%))"},
          {"13",  "Alert for SAP R/3 Memory Data {0}, In-Memory Page Area Used (%) threshold of {1} crossed.  Current value = {2}."},
          {"14",  "Warning for SAP R/3 Memory Data {0}, In-Memory Page Area Used (%) threshold of {1} crossed.  Current value = {2}."},
          {"15",  "Number of occurrences"},

          {"16",  "Extended Memory Too Small"},
          {"17",  "The configured extended memory is too small"},
          {"18",  "SAP R/3 Memory Data"},
          {"19",  "Critical Threshold (EM Used (%))"},
          {"20",  "Warning Threshold (EM Used (%))"},
          {"21",  "Alert for SAP R/3 Memory Data {0}, EM Used (%) threshold of {1} crossed.  Current value = {2}."},
          {"22",  "Warning for SAP R/3 Memory Data {0}, EM Used (%) threshold of {1} crossed.  Current value = {2}."},
          {"23",  "Number of occurrences"},

          {"24",  "Bad Buffer Quality"},
          {"25",  "The buffer quality of an application instance is too bad"},
          {"26",  "Buffer Quality Data"},
          {"27",  "Critical Threshold (Buffer Quality (%))"},
          {"28",  "Warning Threshold (Buffer Quality (%))"},
          {"29",  "Alert for Buffer Quality Data {0}, Buffer Quality (%) threshold of {1} crossed.  Current value = {2}."},
          {"30",  "Warning for Buffer Quality Data {0}, Buffer Quality (%) threshold of {1} crossed.  Current value = {2}."},
          {"31",  "Number of occurrences"},

          {"32",  "Bad Response Time"},
          {"33",  "The response time of a dialog work process is too high"},
          {"34",  "Response Time Data"},
          {"35",  "Critical Threshold (Response Time (sec))"},
          {"36",  "Warning Threshold (Response Time (sec))"},
          {"37",  "Alert for Response Time Data {0}, Response Time (sec) threshold of {1} crossed.  Current value = {2}."},
          {"38",  "Warning for Response Time Data {0}, Response Time (sec) threshold of {1} crossed.  Current value = {2}."},
          {"39",  "Number of occurrences"},

        {"40",   "Username"},
        {"41",   "Password"},
        {"42",   "Confirm Password"},
        {"43",   "SAP R/3 Client"},
        {"44",   "Service"},
        {"46",   "SAP R/3 System"},
        {"47",   "SAP R/3 Systems"},
        {"48",   "Confirm Password"},

        {"folder_oracle_VIS_performance",   "Performance"},
        {"folder_oracle_VIS_memory",        "Memory"},

        {"51",   "Management Pack For SAP/R3"},
        {"60",   "Agent Version: "},
        {"61",   "System Information for node {0}"},
        {"62",   "OS Name:         "},
        {"63",   "OS Version:      "},
        {"64",   "Operating system information not available. To obtain operating system information, please upgrade to agent version 8.1.7 or higher."},
        {"65",   "Down"},
        {"66",   "Up"},
        {"67",   "Agent version information is not available"},
        {"68",   "This seems to be a manually configured node. Operating system information is not available for manually configured nodes. Please refresh the node if it now has an agent."},
        {"69",   "Details"},
        {"70",   "Node {0} monitors SAP system {1}"},
        {"71",   "General"},
        {"72",   "Information about the SAP/R3 system is unavailable"},
        {"73",   "SAP/R3 system information"},
        {"74",   "Contacting agent and SAP/R3 system to obtain SAP/R3 status and other information..."},
        {"75",   "Connection to SAP system failed: {0}"},
        {"76",   "SAP system information is not available. To obtain SAP system information, please upgrade the machine (shown below) that monitors this SAP system to use version 9i or higher of the Agent."},
        {"77",   "SAP system information is not available. Your preferred credentials for the SAP system appear to be incorrect."},
        {"78",   "SAP system information is not available. The agent is not responding."},
        {"79",   "SAP/R3 system is down."},
        {"80",   "Additional information:\n\n"},
        {"81",   "Modify Credentials..."},
        {"82",   "SAP R/3 Release:   {0}"},
        {"83",   "Database Release:  {0}"},

    };
}
