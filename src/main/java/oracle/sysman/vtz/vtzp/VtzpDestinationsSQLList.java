/*
 * Holds the named SQL texts over vbz$destinations that the destination payloads run or hand to a
 * grid. Every query keeps, per cp_id and db_name, only the row with the highest version_no and
 * skips rows whose flags are -1. The versioned variants also cap version_no at a supplied bound.
 * Plain variants use ? bind markers; the _MCW variants use %s substitution markers, translated
 * column aliases and a status column built from translated message texts.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbSQLList;

public class VtzpDestinationsSQLList
  extends VdbSQLList
{

   /**
    * Both bundles are read when the class loads, before the static instance below is built.
    */
   private static MessageBundle msgs = (VtzpDbComponent.m_msgBundle);
   private static MessageBundle vbozMsgs = new MessageBundle("Vboz");
   /**
    * Building this instance at class load runs the constructor, and so every message lookup, at
    * that moment. VtzpDestFolderPayload creates its own separate instance.
    */
   public static VtzpDestinationsSQLList sqlList = new VtzpDestinationsSQLList();


   public VtzpDestinationsSQLList()
   {
      // One bind marker: the cp_id.
      addSQLItem("GetDestinations",
                 "select db_name, version_no "
                 + "from vbz$destinations d "
                 + "where cp_id = ? "
                 + "and flags != -1 "
                 + "and version_no = "
                 + " (select max(version_no) "
                 + "from vbz$destinations"
                 + " where cp_id = d.cp_id and db_name = d.db_name)");

      // Three bind markers, in order: a value echoed back as the second column, the cp_id, and the
      // version cap. With a cap of 5, each db_name returns its highest version_no that is at most
      // 5.
      addSQLItem("GetVersionedDestinations",
                 "select db_name, ? "
                 + "from vbz$destinations d "
                 + "where cp_id = ? "
                 + "and flags != -1 "
                 + "and version_no = "
                 + " (select max(version_no) "
                 + "from vbz$destinations"
                 + " where cp_id = d.cp_id and db_name = d.db_name and version_no <= ? )");

      // Status column text: translated transaction status followed by translated execution status.
      String decodeStr = "DECODE(trans_status, "
            + "-1, '"
            + vbozMsgs.getMessage("2008", false) + "', "
            + "0, '"
            + vbozMsgs.getMessage("2009", false) + "', "
            + "1, '"
            + vbozMsgs.getMessage("2019", false) + "', "
            + "2, '"
            + vbozMsgs.getMessage("2020", false) + "', "
            + "3, '"
            + vbozMsgs.getMessage("2021", false) + "', "
            + "4, '"
            + vbozMsgs.getMessage("2011", false) + "', ''), "
            + "DECODE(exec_status, "
            + "6, ' "
            + vbozMsgs.getMessage("2012", false) + "', "
            + "7, ' "
            + vbozMsgs.getMessage("2013", false) + "', "
            + "8, ' "
            + vbozMsgs.getMessage("2014", false) + "', "
            + "9, ' "
            + vbozMsgs.getMessage("2015", false) + "', "
            + "10, ' "
            + vbozMsgs.getMessage("2016", false) + "', "
            + "11, ' "
            + vbozMsgs.getMessage("2017", false) + "', "
            + "12, ' "
            + vbozMsgs.getMessage("2018", false) + "', '')";

      // One %s, for the cp_id. Columns are db_name and the status text, aliased by messages "8506"
      // and "8507", plus trans_history_id. CONCAT gets exactly the two DECODE results from
      // decodeStr, and a code not listed contributes empty text.
      addSQLItem("GetDestinations_MCW",
                 "select db_name \"" + msgs.getMessage("8506", false) + "\""
                 + ", CONCAT ( " + decodeStr + " )"
                 + "\"" + msgs.getMessage("8507", false) + "\""
                 + ", trans_history_id " + "\"" + "trans_history_id" + "\""
                 + " from vbz$destinations d "
                 + "where d.cp_id = %s "
                 + "and flags != -1 "
                 + "and version_no = "
                 + " (select max(version_no) "
                 + "from vbz$destinations"
                 + " where cp_id = d.cp_id and db_name = d.db_name)");

      // Three %s markers, in order: a value returned under the alias version_no, the cp_id, and
      // the version cap.
      addSQLItem("GetVersionedDestinations_MCW",
                 "select db_name \"" + msgs.getMessage("8506", false) + "\""
                 + ", CONCAT ( " + decodeStr + " )"
                 + "\"" + msgs.getMessage("8507", false) + "\""
                 + ", %s " + "\"" + "version_no" + "\""
                 + " from vbz$destinations d "
                 + "where d.cp_id = %s "
                 + "and flags != -1 "
                 + "and version_no = "
                 + " (select max(version_no) "
                 + "from vbz$destinations"
                 + " where cp_id = d.cp_id and db_name = d.db_name and version_no <= %s)");
   }
}
