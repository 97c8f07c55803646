// Stand-in for the shared client library: the object type index and its names and classes.
package oracle.sysman.vxx;

import java.util.HashMap;

/**
 * The object types the suite knows, by index (0 .. 166): the database object types (the index is
 * what the repository stores), and the change-management node types of the explorer trees
 * (42 and up). Each has a name (the dictionary's OBJECT_TYPE for database objects), a console
 * type name ("oracle_sysman_table"), an English display name and plural, and for database
 * objects the client object class that edits it.
 */
public final class VxxTypeConstants
{
  /** Size of the type index space (the boolean type arrays are this long). */
  public static final int NUM_TYPES = 167;

  private static final int SCHEMA = 1;
  private static final int SECURITY = 2;
  private static final int STORAGE = 4;
  private static final int OCM_DB = 8;
  private static final int OCM = 16;
  private static final int OCM_REMOVE = 32;

  private static final String[] s_name = new String[NUM_TYPES];
  private static final String[] s_vxxName = new String[NUM_TYPES];
  private static final String[] s_display = new String[NUM_TYPES];
  private static final String[] s_plural = new String[NUM_TYPES];
  private static final String[] s_vtoClass = new String[NUM_TYPES];
  private static final int[] s_flags = new int[NUM_TYPES];
  private static final HashMap s_byName = new HashMap();
  private static final HashMap s_byVxxName = new HashMap();

  static
  {
    String s = "oracle.sysman.vto.vtos.", g = "oracle.sysman.vto.vtog.",
           y = "oracle.sysman.vto.vtoy.", l = "oracle.sysman.vto.vtol.";
    db(0, "CLUSTER", "oracle_sysman_cluster", "Cluster", "Clusters", s + "VtosCluster", SCHEMA);
    db(1, "DATABASE LINK", "oracle_sysman_dblink", "Database Link", "Database Links", s + "VtosDBLink", SCHEMA);
    db(2, "DATAFILE", "oracle_sysman_datafile", "Datafile", "Datafiles", g + "VtogDatafile", STORAGE);
    db(3, "FUNCTION", "oracle_sysman_function", "Function", "Functions", s + "VtosFunction", SCHEMA);
    db(4, "INDEX", "oracle_sysman_index", "Index", "Indexes", s + "VtosIndex", SCHEMA);
    db(5, "PACKAGE", "oracle_sysman_package", "Package", "Packages", s + "VtosPackage", SCHEMA);
    db(6, "PACKAGE BODY", "oracle_sysman_packageBody", "Package Body", "Package Bodies", s + "VtosPackageBody", SCHEMA);
    db(7, "PROCEDURE", "oracle_sysman_procedure", "Procedure", "Procedures", s + "VtosProcedure", SCHEMA);
    db(8, "PROFILE", "oracle_sysman_profile", "Profile", "Profiles", y + "VtoyProfile", SECURITY);
    db(9, "ROLE", "oracle_sysman_role", "Role", "Roles", y + "VtoyRole", SECURITY);
    db(10, "ROLLBACK SEGMENT", "oracle_sysman_rollbackSegment", "Rollback Segment", "Rollback Segments", g + "VtogRollbackSegment", STORAGE);
    db(11, "SEQUENCE", "oracle_sysman_sequence", "Sequence", "Sequences", s + "VtosSequence", SCHEMA);
    db(12, "SYNONYM", "oracle_sysman_synonym", "Synonym", "Synonyms", s + "VtosSynonym", SCHEMA);
    db(13, "TABLE", "oracle_sysman_table", "Table", "Tables", s + "VtosTable", SCHEMA);
    db(14, "TABLESPACE", "oracle_sysman_tablespace", "Tablespace", "Tablespaces", g + "VtogTablespace", STORAGE);
    db(15, "TRIGGER", "oracle_sysman_trigger", "Trigger", "Triggers", s + "VtosTrigger", SCHEMA);
    db(16, "USER", "oracle_sysman_user", "User", "Users", y + "VtoyUser", SECURITY);
    db(17, "VIEW", "oracle_sysman_view", "View", "Views", s + "VtosView", SCHEMA);
    type(19, "SCHEMA", "oracle_sysman_schema", "Schema", "Schemas", 0);
    db(25, "INITIALIZATION PARAMETERS", "oracle_sysman_initParams", "Initialization Parameters",
       "Initialization Parameters", "oracle.sysman.vto.vtoi.VtoiInitParamCurConfig", 0);
    db(26, "QUEUE TABLE", "oracle_sysman_queueTable", "Queue Table", "Queue Tables", s + "VtosQueueTable", SCHEMA);
    db(27, "QUEUE", "oracle_sysman_queue", "Queue", "Queues", s + "VtosQueue", SCHEMA);
    db(28, "ARRAY TYPE", "oracle_sysman_arrayType", "Array Type", "Array Types", s + "VtosArrayType", SCHEMA);
    db(29, "TABLE TYPE", "oracle_sysman_tableType", "Table Type", "Table Types", s + "VtosTableType", SCHEMA);
    db(30, "OBJECT TYPE", "oracle_sysman_objectType", "Object Type", "Object Types", s + "VtosObjectType", SCHEMA);
    db(31, "REFRESH GROUP", "oracle_sysman_refreshGroup", "Refresh Group", "Refresh Groups", l + "VtolRefreshGroup", SCHEMA);
    db(32, "SNAPSHOT", "oracle_sysman_snapshot", "Snapshot", "Snapshots", l + "VtolOneSnapshotItem", SCHEMA);
    db(33, "SNAPSHOT LOG", "oracle_sysman_snapshotLog", "Snapshot Log", "Snapshot Logs", l + "VtolSnapshotLog", SCHEMA);
    type(36, "INDEX PARTITION", "oracle_sysman_indexPartition", "Index Partition", "Index Partitions", SCHEMA);
    type(37, "TABLE PARTITION", "oracle_sysman_tablePartition", "Table Partition", "Table Partitions", SCHEMA);
    type(41, "REDO LOG GROUP", "oracle_sysman_redoLogGroup", "Redo Log Group", "Redo Log Groups", STORAGE | OCM_DB);
    type(56, "JAVA SOURCE", "oracle_sysman_java_source", "Java Source", "Java Sources", SCHEMA | OCM_DB);
    type(71, "ARCHIVE LOG", "oracle_sysman_archiveLog", "Archive Log", "Archive Logs", STORAGE | OCM_DB);
    type(78, "DIMENSION", "oracle_sysman_dimension", "Dimension", "Dimensions", SCHEMA | OCM_DB);
    type(156, "JAVA CLASS", "oracle_sysman_java_class", "Java Class", "Java Classes", SCHEMA | OCM_DB);

    // change-management nodes of the explorer trees
    int rm = OCM | OCM_REMOVE;
    type(42, "oracle_sysman_directive", "oracle_sysman_directive", "Directive", "Directives", rm);
    type(43, "oracle_sysman_exemplar", "oracle_sysman_exemplar", "Exemplar", "Exemplars", rm);
    type(44, "oracle_sysman_job", "oracle_sysman_job", "Job", "Jobs", OCM);
    type(45, "oracle_sysman_destinations", "oracle_sysman_destinations", "Destinations", "Destinations", rm);
    type(46, "oracle_sysman_plan", "oracle_sysman_plan", "Plan", "Plans", OCM);
    type(47, "oracle_sysman_baselinesqlscript", "oracle_sysman_baselinesqlscript", "Baseline SQL Script", "Baseline SQL Scripts", OCM);
    type(48, "oracle_sysman_grants", "oracle_sysman_grants", "Grants", "Grants", OCM);
    type(50, "oracle_sysman_crchildren", "oracle_sysman_crchildren", "Change Request", "Change Requests", rm);
    type(51, "oracle_sysman_changerequest", "oracle_sysman_changerequest", "Change Request", "Change Requests", rm);
    type(52, "oracle_sysman_changerequests", "oracle_sysman_changerequests", "Change Requests", "Change Requests", rm);
    type(53, "oracle_sysman_destination_folder", "oracle_sysman_destination_folder", "Destinations", "Destinations", OCM);
    type(55, "oracle_sysman_changeplans_container", "oracle_sysman_changeplans_container", "Plans", "Plans", OCM);
    type(57, "oracle_sysman_attributes", "oracle_sysman_attributes", "Attributes", "Attributes", OCM);
    type(58, "oracle_sysman_changemanagerusers_container", "oracle_sysman_changemanagerusers_container", "Change Manager Users", "Change Manager Users", OCM);
    type(59, "oracle_sysman_cmusersfolder", "oracle_sysman_cmusersfolder", "Users", "Users", OCM);
    type(60, "oracle_sysman_cmuserplans", "oracle_sysman_cmuserplans", "Plans", "Plans", rm);
    type(61, "oracle_sysman_cmuserplan", "oracle_sysman_cmuserplan", "Plan", "Plans", rm);
    type(62, "oracle_sysman_cmuserbaselines", "oracle_sysman_cmuserbaselines", "Baselines", "Baselines", rm);
    type(63, "oracle_sysman_cmuserbaseline", "oracle_sysman_cmuserbaseline", "Baseline", "Baselines", rm);
    type(64, "oracle_sysman_cmuserbaselinesfolder", "oracle_sysman_cmuserbaselinesfolder", "Baselines", "Baselines", OCM);
    type(65, "oracle_sysman_baselines_container", "oracle_sysman_baselines_container", "Baselines", "Baselines", OCM);
    type(66, "oracle_sysman_baselines_folder", "oracle_sysman_baselines_folder", "Baselines", "Baselines", OCM);
    type(67, "oracle_sysman_baseline", "oracle_sysman_baseline", "Baseline", "Baselines", rm);
    type(68, "oracle_sysman_editableplan", "oracle_sysman_editableplan", "Plan", "Plans", rm);
    type(69, "oracle_sysman_baselineobject", "oracle_sysman_baselineobject", "Baseline", "Baselines", OCM);
    type(72, "oracle_sysman_destination", "oracle_sysman_destination", "Destination", "Destinations", rm);
    type(73, "oracle_sysman_cmusercomparisons", "oracle_sysman_cmusercomparisons", "Comparisons", "Comparisons", OCM);
    type(74, "oracle_sysman_comparisons_list", "oracle_sysman_comparisons_list", "Comparisons", "Comparisons", rm);
    type(77, "oracle_sysman_comparison", "oracle_sysman_comparison", "Comparison", "Comparisons", rm);
    type(82, "oracle_sysman_cmusercomparison", "oracle_sysman_cmusercomparison", "Comparison", "Comparisons", rm);
    type(85, "oracle_sysman_cmuser", "oracle_sysman_cmuser", "User", "Users", OCM);
    type(86, "oracle_sysman_cmuserbaselinesfolder_ro", "oracle_sysman_cmuserbaselinesfolder_ro", "Baselines", "Baselines", OCM);
    type(87, "oracle_sysman_baselines_ro", "oracle_sysman_baselines_ro", "Baselines", "Baselines", OCM);
    type(88, "oracle_sysman_cmusercomparisonsfolder", "oracle_sysman_cmusercomparisonsfolder", "Comparisons", "Comparisons", OCM);
    type(89, "oracle_sysman_baseline_ro", "oracle_sysman_baseline_ro", "Baseline", "Baselines", rm);
    type(90, "oracle_sysman_plan_ro", "oracle_sysman_plan_ro", "Plan", "Plans", rm);
    type(91, "oracle_sysman_comparison_ro", "oracle_sysman_comparison_ro", "Comparison", "Comparisons", rm);
    type(92, "oracle_sysman_cmuserplansfolder", "oracle_sysman_cmuserplansfolder", "Plans", "Plans", rm);
    type(93, "oracle_sysman_cmuserbaselines_mcw", "oracle_sysman_cmuserbaselines_mcw", "Baselines", "Baselines", rm);
    type(94, "oracle_sysman_cmusercomparisons_mcw", "oracle_sysman_cmusercomparisons_mcw", "Comparisons", "Comparisons", rm);
    type(95, "oracle_sysman_oneplan", "oracle_sysman_oneplan", "Plan", "Plans", rm);
    type(96, "oracle_sysman_onebaseline", "oracle_sysman_onebaseline", "Baseline", "Baselines", rm);
    type(97, "oracle_sysman_onecomparison", "oracle_sysman_onecomparison", "Comparison", "Comparisons", rm);
    type(116, "oracle_sysman_comparedattribute", "oracle_sysman_comparedattribute", "Attribute", "Attributes", OCM);
  }

  private VxxTypeConstants()
  {
  }

  /** A database object type change management captures and compares. */
  private static void db(int i, String name, String vxxName, String display, String plural,
                         String vtoClass, int flags)
  {
    type(i, name, vxxName, display, plural, flags | OCM_DB);
    s_vtoClass[i] = vtoClass;
  }

  private static void type(int i, String name, String vxxName, String display, String plural,
                           int flags)
  {
    s_name[i] = name;
    s_vxxName[i] = vxxName;
    s_display[i] = display;
    s_plural[i] = plural;
    s_flags[i] = flags;
    s_byName.put(name.toUpperCase(), Integer.valueOf(i));
    s_byVxxName.put(vxxName.toLowerCase(), Integer.valueOf(i));
  }

  private static boolean has(int i, int flag)
  {
    return i >= 0 && i < NUM_TYPES && (s_flags[i] & flag) != 0;
  }

  private static String get(String[] table, int i)
  {
    return (i >= 0 && i < NUM_TYPES) ? table[i] : null;
  }

  /** The type's name ("TABLE", "PACKAGE BODY"), or null for an unknown index. */
  public static String typeIndextoName(int i)
  {
    return get(s_name, i);
  }

  /** The console type name ("oracle_sysman_table"), or null. */
  public static String typeIndextoVxxName(int i)
  {
    return get(s_vxxName, i);
  }

  public static String typeIndextoDisplayName(int i)
  {
    return get(s_display, i);
  }

  public static String typeIndextoDisplayName(Integer i)
  {
    return typeIndextoDisplayName(i.intValue());
  }

  public static String typeIndextoDisplayPluralName(int i)
  {
    return get(s_plural, i);
  }

  /** The class name of the client object that shows the type, or null. */
  public static String typeIndextoVtoClassName(int i)
  {
    return get(s_vtoClass, i);
  }

  /** The index of a type name or console type name, -1 if none. */
  public static int typeNameToIndex(String name)
  {
    if (name == null)
      return -1;
    Integer i = (Integer) s_byName.get(name.trim().toUpperCase());
    if (i == null)
      i = (Integer) s_byVxxName.get(name.trim().toLowerCase());
    return (i == null) ? -1 : i.intValue();
  }

  /** The index of a console type name ("oracle_sysman_function"), -1 if none. */
  public static int emTypeStringToTypeIndex(String emType)
  {
    return typeNameToIndex(emType);
  }

  public static boolean isSchemaType(int i)
  {
    return has(i, SCHEMA);
  }

  public static boolean isSchemaType(Integer i)
  {
    return isSchemaType(i.intValue());
  }

  public static boolean isSecurityType(int i)
  {
    return has(i, SECURITY);
  }

  public static boolean isStorageType(int i)
  {
    return has(i, STORAGE);
  }

  /** A database object type change management can capture, compare and propagate. */
  public static boolean isOCMSupportedDBType(int i)
  {
    return has(i, OCM_DB);
  }

  /** A change-management object node (plan, baseline, comparison, change request, ...). */
  public static boolean isOCMType(int i)
  {
    return has(i, OCM);
  }

  /** A change-management object the user may remove. */
  public static boolean isOCMTypeToRemove(int i)
  {
    return has(i, OCM_REMOVE);
  }
}
