/*
 * Defines a closed set of named attribute constants, each built through the private constructor,
 * which registers it in a static table keyed by its number. fromAttributeType reads that table,
 * and readResolve uses the same lookup so that an instance read from a stream is swapped for the
 * constant of its number. No equals is defined, so identity is the only equality, and the table
 * together with readResolve keeps identity intact across serialization. compareTo orders by
 * number, and toString gives the display name.
 */
package oracle.sysman.vbz.vbzu;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * The attribute of a database object that a diff entry changes. Every attribute is one shared
 * instance, so callers compare attributes with ==; a deserialized attribute resolves to the shared
 * instance of its number. The number is what the translator's switch statements test.
 */
public final class VbzuDiffAttribute implements Serializable
{
    /**
     * Must stay declared above the constants: static fields initialize in textual order, so if
     * this came later the constructor's put would find it still null and class initialization
     * would fail with a NullPointerException. Keys are Integer objects compared by value, so a
     * fresh new Integer(n) in a lookup finds the entry.
     */
    private static final Hashtable s_byType = new Hashtable();

    /**
     * Each constant's number is its key in s_byType; if two constants shared a number, the later
     * put would replace the earlier, and fromAttributeType and readResolve would then return the
     * later one for both. The numbers here run from 1 to 143 without a gap.
     */
    public static final VbzuDiffAttribute EXISTENCE                = new VbzuDiffAttribute(  1, "EXISTENCE");
    /**
     * Display names use spaces where the field name has underscores, e.g. ACCOUNT_LOCKED shows as
     * "ACCOUNT LOCKED"; toString returns this text, not the field name.
     */
    public static final VbzuDiffAttribute ACCOUNT_LOCKED           = new VbzuDiffAttribute(  2, "ACCOUNT LOCKED");
    public static final VbzuDiffAttribute ALIASES                  = new VbzuDiffAttribute(  3, "ALIASES");
    public static final VbzuDiffAttribute ALLOCATION               = new VbzuDiffAttribute(  4, "ALLOCATION");
    public static final VbzuDiffAttribute ALLOCATION_TYPE          = new VbzuDiffAttribute(  5, "ALLOCATION TYPE");
    public static final VbzuDiffAttribute AUTOEXTEND               = new VbzuDiffAttribute(  6, "AUTOEXTEND");
    public static final VbzuDiffAttribute BITMAP                   = new VbzuDiffAttribute(  7, "BITMAP");
    public static final VbzuDiffAttribute BODY                     = new VbzuDiffAttribute(  8, "BODY");
    public static final VbzuDiffAttribute BUFFERPOOL               = new VbzuDiffAttribute(  9, "BUFFERPOOL");
    public static final VbzuDiffAttribute CACHE                    = new VbzuDiffAttribute( 10, "CACHE");
    public static final VbzuDiffAttribute CHECK_OPTION             = new VbzuDiffAttribute( 11, "CHECK OPTION");
    public static final VbzuDiffAttribute COLUMNPRIV_GRANTABLE     = new VbzuDiffAttribute( 12, "COLUMNPRIV GRANTABLE");
    /**
     * Numbers do not follow the alphabetical order of the names: TABLESPACE is 13, right after
     * COLUMNPRIV_GRANTABLE at 12, so sorting with compareTo groups attributes by number, not by
     * name.
     */
    public static final VbzuDiffAttribute TABLESPACE               = new VbzuDiffAttribute( 13, "TABLESPACE");
    public static final VbzuDiffAttribute INIEXTENT                = new VbzuDiffAttribute( 14, "INIEXTENT");
    public static final VbzuDiffAttribute COLUMN_DATATYPE          = new VbzuDiffAttribute( 15, "COLUMN DATATYPE");
    public static final VbzuDiffAttribute NEXTEXTENT               = new VbzuDiffAttribute( 16, "NEXTEXTENT");
    public static final VbzuDiffAttribute COLUMN_NAME              = new VbzuDiffAttribute( 17, "COLUMN NAME");
    public static final VbzuDiffAttribute MINEXTENT                = new VbzuDiffAttribute( 18, "MINEXTENT");
    public static final VbzuDiffAttribute MAXEXTENT                = new VbzuDiffAttribute( 19, "MAXEXTENT");
    public static final VbzuDiffAttribute COMPOSITE_LIMIT          = new VbzuDiffAttribute( 20, "COMPOSITE LIMIT");
    public static final VbzuDiffAttribute PCTINCREASE              = new VbzuDiffAttribute( 21, "PCTINCREASE");
    public static final VbzuDiffAttribute CONNECT_STRING           = new VbzuDiffAttribute( 22, "CONNECT STRING");
    public static final VbzuDiffAttribute CONNECT_TIME             = new VbzuDiffAttribute( 23, "CONNECT TIME");
    public static final VbzuDiffAttribute CPU_PER_CALL             = new VbzuDiffAttribute( 24, "CPU PER CALL");
    public static final VbzuDiffAttribute CPU_PER_SESS             = new VbzuDiffAttribute( 25, "CPU PER SESS");
    public static final VbzuDiffAttribute CYCLE                    = new VbzuDiffAttribute( 26, "CYCLE");
    public static final VbzuDiffAttribute DEF_HASH_FUNC            = new VbzuDiffAttribute( 27, "DEF HASH FUNC");
    public static final VbzuDiffAttribute DEGREE                   = new VbzuDiffAttribute( 28, "DEGREE");
    public static final VbzuDiffAttribute CLUSTER                  = new VbzuDiffAttribute( 29, "CLUSTER");
    public static final VbzuDiffAttribute DELETE                   = new VbzuDiffAttribute( 30, "DELETE");
    public static final VbzuDiffAttribute SCHEMA_NAME              = new VbzuDiffAttribute( 31, "SCHEMA NAME");
    public static final VbzuDiffAttribute ENABLED                  = new VbzuDiffAttribute( 32, "ENABLED");
    public static final VbzuDiffAttribute ENABLE_QUERY_REWRITE     = new VbzuDiffAttribute( 33, "ENABLE QUERY REWRITE");
    public static final VbzuDiffAttribute FORCE                    = new VbzuDiffAttribute( 34, "FORCE");
    public static final VbzuDiffAttribute FORCE_REBUILD            = new VbzuDiffAttribute( 35, "FORCE REBUILD");
    public static final VbzuDiffAttribute FOR_EACH_ROW             = new VbzuDiffAttribute( 36, "FOR EACH ROW");
    public static final VbzuDiffAttribute FREELISTS                = new VbzuDiffAttribute( 37, "FREELISTS");
    public static final VbzuDiffAttribute FREELIST_GROUPS          = new VbzuDiffAttribute( 38, "FREELIST GROUPS");
    public static final VbzuDiffAttribute IDENTIFIED_BY            = new VbzuDiffAttribute( 39, "IDENTIFIED BY");
    public static final VbzuDiffAttribute DEF_TABLESPACE           = new VbzuDiffAttribute( 40, "DEF TABLESPACE");
    public static final VbzuDiffAttribute TEMP_TABLESPACE          = new VbzuDiffAttribute( 41, "TEMP TABLESPACE");
    public static final VbzuDiffAttribute HASH_COLUMN              = new VbzuDiffAttribute( 42, "HASH COLUMN");
    public static final VbzuDiffAttribute HASH_KEYS                = new VbzuDiffAttribute( 43, "HASH KEYS");
    public static final VbzuDiffAttribute IDLE_TIME                = new VbzuDiffAttribute( 44, "IDLE TIME");
    public static final VbzuDiffAttribute IMPLICIT_DESTROY         = new VbzuDiffAttribute( 45, "IMPLICIT DESTROY");
    public static final VbzuDiffAttribute INCREMENT                = new VbzuDiffAttribute( 46, "INCREMENT");
    public static final VbzuDiffAttribute INITRANS                 = new VbzuDiffAttribute( 47, "INITRANS");
    public static final VbzuDiffAttribute INSERT                   = new VbzuDiffAttribute( 48, "INSERT");
    public static final VbzuDiffAttribute INSTANCES                = new VbzuDiffAttribute( 49, "INSTANCES");
    public static final VbzuDiffAttribute INTERVAL                 = new VbzuDiffAttribute( 50, "INTERVAL");
    public static final VbzuDiffAttribute KEY_COMPRESSION          = new VbzuDiffAttribute( 51, "KEY COMPRESSION");
    public static final VbzuDiffAttribute KEY_COMPRESSION_PREFIX   = new VbzuDiffAttribute( 52, "KEY COMPRESSION PREFIX");
    public static final VbzuDiffAttribute LAST_VALUE               = new VbzuDiffAttribute( 53, "LAST VALUE");
    public static final VbzuDiffAttribute LINK_TYPE                = new VbzuDiffAttribute( 54, "LINK TYPE");
    public static final VbzuDiffAttribute LOCALLY_MANAGED          = new VbzuDiffAttribute( 55, "LOCALLY MANAGED");
    public static final VbzuDiffAttribute LOCAL_PARTITION          = new VbzuDiffAttribute( 56, "LOCAL PARTITION");
    public static final VbzuDiffAttribute INDEX                    = new VbzuDiffAttribute( 57, "INDEX");
    public static final VbzuDiffAttribute LOGGING                  = new VbzuDiffAttribute( 58, "LOGGING");
    public static final VbzuDiffAttribute LOG_READ_P_CALL          = new VbzuDiffAttribute( 59, "LOG READ P CALL");
    public static final VbzuDiffAttribute LOG_READ_P_SESS          = new VbzuDiffAttribute( 60, "LOG READ P SESS");
    public static final VbzuDiffAttribute ON_TABLE                 = new VbzuDiffAttribute( 61, "ON TABLE");
    public static final VbzuDiffAttribute ON_SCHEMA                = new VbzuDiffAttribute( 62, "ON SCHEMA");
    public static final VbzuDiffAttribute ON_OBJECT                = new VbzuDiffAttribute( 63, "ON OBJECT");
    public static final VbzuDiffAttribute MAXSIZE                  = new VbzuDiffAttribute( 64, "MAXSIZE");
    public static final VbzuDiffAttribute MAXTRANS                 = new VbzuDiffAttribute( 65, "MAXTRANS");
    public static final VbzuDiffAttribute MAX_VAL                  = new VbzuDiffAttribute( 66, "MAX VAL");
    public static final VbzuDiffAttribute MIN_VAL                  = new VbzuDiffAttribute( 67, "MIN VAL");
    public static final VbzuDiffAttribute NAME                     = new VbzuDiffAttribute( 68, "NAME");
    public static final VbzuDiffAttribute NEW_REF                  = new VbzuDiffAttribute( 69, "NEW REF");
    public static final VbzuDiffAttribute NEXT_DATE                = new VbzuDiffAttribute( 70, "NEXT DATE");
    public static final VbzuDiffAttribute NLS_GLOBAL_ID            = new VbzuDiffAttribute( 71, "NLS GLOBAL ID");
    public static final VbzuDiffAttribute OBJECT_NAME              = new VbzuDiffAttribute( 72, "OBJECT NAME");
    public static final VbzuDiffAttribute OBJPRIV_GRANTABLE        = new VbzuDiffAttribute( 73, "OBJPRIV GRANTABLE");
    public static final VbzuDiffAttribute OFFLINE_HOW              = new VbzuDiffAttribute( 74, "OFFLINE HOW");
    public static final VbzuDiffAttribute OLD_REF                  = new VbzuDiffAttribute( 75, "OLD REF");
    public static final VbzuDiffAttribute ONLINE                   = new VbzuDiffAttribute( 76, "ONLINE");
    public static final VbzuDiffAttribute ORDER                    = new VbzuDiffAttribute( 77, "ORDER");
    public static final VbzuDiffAttribute OVERFLOW                 = new VbzuDiffAttribute( 78, "OVERFLOW");
    public static final VbzuDiffAttribute PARALLEL                 = new VbzuDiffAttribute( 79, "PARALLEL");
    public static final VbzuDiffAttribute PARTITION_HIGHVALUES     = new VbzuDiffAttribute( 80, "PARTITION HIGHVALUES");
    public static final VbzuDiffAttribute PASSWORD                 = new VbzuDiffAttribute( 81, "PASSWORD");
    public static final VbzuDiffAttribute PASSWORD_EXPIRED         = new VbzuDiffAttribute( 82, "PASSWORD EXPIRED");
    public static final VbzuDiffAttribute PCTFREE                  = new VbzuDiffAttribute( 83, "PCTFREE");
    public static final VbzuDiffAttribute PCTUSED                  = new VbzuDiffAttribute( 84, "PCTUSED");
    public static final VbzuDiffAttribute PK_SNAPSHOT              = new VbzuDiffAttribute( 85, "PK SNAPSHOT");
    public static final VbzuDiffAttribute POSITION                 = new VbzuDiffAttribute( 86, "POSITION");
    public static final VbzuDiffAttribute PRIMARY                  = new VbzuDiffAttribute( 87, "PRIMARY");
    public static final VbzuDiffAttribute PRIVATE_SGA              = new VbzuDiffAttribute( 88, "PRIVATE SGA");
    public static final VbzuDiffAttribute PROFILE                  = new VbzuDiffAttribute( 89, "PROFILE");
    public static final VbzuDiffAttribute PROXY_USER               = new VbzuDiffAttribute( 90, "PROXY USER");
    public static final VbzuDiffAttribute PUBLIC                   = new VbzuDiffAttribute( 91, "PUBLIC");
    public static final VbzuDiffAttribute PUSH_DEFERRED            = new VbzuDiffAttribute( 92, "PUSH DEFERRED");
    public static final VbzuDiffAttribute QUERY_TEXT               = new VbzuDiffAttribute( 93, "QUERY TEXT");
    public static final VbzuDiffAttribute CONSTRAINT_NAME          = new VbzuDiffAttribute( 94, "CONSTRAINT NAME");
    /**
     * READONLY (95) and READ_ONLY (96) are two different attributes with their own numbers and
     * names; == and fromAttributeType keep them apart, so a change to either one affects only that
     * one.
     */
    public static final VbzuDiffAttribute READONLY                 = new VbzuDiffAttribute( 95, "READONLY");
    public static final VbzuDiffAttribute READ_ONLY                = new VbzuDiffAttribute( 96, "READ ONLY");
    public static final VbzuDiffAttribute RECOVERABLE              = new VbzuDiffAttribute( 97, "RECOVERABLE");
    public static final VbzuDiffAttribute OBJECT_TYPE              = new VbzuDiffAttribute( 98, "OBJECT TYPE");
    public static final VbzuDiffAttribute REFRESH_AFTER_ERRS       = new VbzuDiffAttribute( 99, "REFRESH AFTER ERRS");
    public static final VbzuDiffAttribute REFRESH_MODE             = new VbzuDiffAttribute(100, "REFRESH MODE");
    public static final VbzuDiffAttribute REFRESH_TYPE             = new VbzuDiffAttribute(101, "REFRESH TYPE");
    public static final VbzuDiffAttribute REF_MTHD_ROW_ID          = new VbzuDiffAttribute(102, "REF MTHD ROW ID");
    public static final VbzuDiffAttribute REPAIR_MIGRATEDROW       = new VbzuDiffAttribute(103, "REPAIR MIGRATEDROW");
    public static final VbzuDiffAttribute REVERSE                  = new VbzuDiffAttribute(104, "REVERSE");
    public static final VbzuDiffAttribute ROLE_ADMIN               = new VbzuDiffAttribute(105, "ROLE ADMIN");
    public static final VbzuDiffAttribute ROLE_DEFAULT             = new VbzuDiffAttribute(106, "ROLE DEFAULT");
    public static final VbzuDiffAttribute ROLE_PASSWORD            = new VbzuDiffAttribute(107, "ROLE PASSWORD");
    public static final VbzuDiffAttribute ROWID_SNAPSHOT           = new VbzuDiffAttribute(108, "ROWID SNAPSHOT");
    public static final VbzuDiffAttribute SESS_PER_USER            = new VbzuDiffAttribute(109, "SESS PER USER");
    public static final VbzuDiffAttribute SIZE                     = new VbzuDiffAttribute(110, "SIZE");
    public static final VbzuDiffAttribute SNAPINDEX_INIEXTENT      = new VbzuDiffAttribute(111, "SNAPINDEX INIEXTENT");
    public static final VbzuDiffAttribute SNAPINDEX_INITRANS       = new VbzuDiffAttribute(112, "SNAPINDEX INITRANS");
    public static final VbzuDiffAttribute SNAPINDEX_MAXTRANS       = new VbzuDiffAttribute(113, "SNAPINDEX MAXTRANS");
    public static final VbzuDiffAttribute SNAPINDEX_MINEXTENT      = new VbzuDiffAttribute(114, "SNAPINDEX MINEXTENT");
    public static final VbzuDiffAttribute SNAPINDEX_PCTFREE        = new VbzuDiffAttribute(115, "SNAPINDEX PCTFREE");
    public static final VbzuDiffAttribute SNAPSHOT_INDEX_TS        = new VbzuDiffAttribute(116, "SNAPSHOT INDEX TS");
    public static final VbzuDiffAttribute SNAPSHOT_LOCAL_RBS       = new VbzuDiffAttribute(117, "SNAPSHOT LOCAL RBS");
    public static final VbzuDiffAttribute SNAPSHOT_MASTER_RBS      = new VbzuDiffAttribute(118, "SNAPSHOT MASTER RBS");
    public static final VbzuDiffAttribute SORT                     = new VbzuDiffAttribute(119, "SORT");
    public static final VbzuDiffAttribute START_DATE               = new VbzuDiffAttribute(120, "START DATE");
    public static final VbzuDiffAttribute START_WITH               = new VbzuDiffAttribute(121, "START WITH");
    public static final VbzuDiffAttribute STATUS                   = new VbzuDiffAttribute(122, "STATUS");
    public static final VbzuDiffAttribute PWD_FAIL                 = new VbzuDiffAttribute(123, "PWD FAIL");
    public static final VbzuDiffAttribute LOCK_TIME                = new VbzuDiffAttribute(124, "LOCK TIME");
    public static final VbzuDiffAttribute GRACE_TIME               = new VbzuDiffAttribute(125, "GRACE TIME");
    public static final VbzuDiffAttribute PWD_EXPIRE               = new VbzuDiffAttribute(126, "PWD EXPIRE");
    public static final VbzuDiffAttribute PWD_RMBR_NUM             = new VbzuDiffAttribute(127, "PWD RMBR NUM");
    public static final VbzuDiffAttribute PWD_RMBR_FOR             = new VbzuDiffAttribute(128, "PWD RMBR FOR");
    public static final VbzuDiffAttribute PWD_COMPLEX              = new VbzuDiffAttribute(129, "PWD COMPLEX");
    public static final VbzuDiffAttribute SYSPRIV_ADMIN            = new VbzuDiffAttribute(130, "SYSPRIV ADMIN");
    public static final VbzuDiffAttribute TIME                     = new VbzuDiffAttribute(131, "TIME");
    public static final VbzuDiffAttribute TRIGGER_EVENT            = new VbzuDiffAttribute(132, "TRIGGER EVENT");
    public static final VbzuDiffAttribute UNDO_TABLESPACE          = new VbzuDiffAttribute(133, "UNDO TABLESPACE");
    public static final VbzuDiffAttribute UNIQUE                   = new VbzuDiffAttribute(134, "UNIQUE");
    public static final VbzuDiffAttribute UPDATE                   = new VbzuDiffAttribute(135, "UPDATE");
    public static final VbzuDiffAttribute UPDATEABLE               = new VbzuDiffAttribute(136, "UPDATEABLE");
    public static final VbzuDiffAttribute UPD_COL_LIST             = new VbzuDiffAttribute(137, "UPD COL LIST");
    public static final VbzuDiffAttribute USER                     = new VbzuDiffAttribute(138, "USER");
    public static final VbzuDiffAttribute USERQUOTA_SIZE           = new VbzuDiffAttribute(139, "USERQUOTA SIZE");
    public static final VbzuDiffAttribute USER_PASSWORD            = new VbzuDiffAttribute(140, "USER PASSWORD");
    public static final VbzuDiffAttribute USER_PROXIED_FOR         = new VbzuDiffAttribute(141, "USER PROXIED FOR");
    public static final VbzuDiffAttribute WHEN_CONDITION           = new VbzuDiffAttribute(142, "WHEN CONDITION");
    public static final VbzuDiffAttribute NULLABLE                 = new VbzuDiffAttribute(143, "NULLABLE");
    /**
     * Numbers jump from 143 to 153 and then to 166, 168, 169 and 179; fromAttributeType returns
     * null for every unlisted number, such as 0 or 150. The constants define 148 numbers in all.
     */
    public static final VbzuDiffAttribute MINIMUM_EXT              = new VbzuDiffAttribute(153, "MINIMUM EXT");
    public static final VbzuDiffAttribute SNAPINDEX_NEXTEXTENT     = new VbzuDiffAttribute(166, "SNAPINDEX NEXTEXTENT");
    public static final VbzuDiffAttribute SNAPINDEX_MAXEXTENT      = new VbzuDiffAttribute(168, "SNAPINDEX MAXEXTENT");
    public static final VbzuDiffAttribute SNAPINDEX_PCTINCREASE    = new VbzuDiffAttribute(169, "SNAPINDEX PCTINCREASE");
    /**
     * A new attribute needs only a new line with an unused number; the constructor registers it,
     * so fromAttributeType and readResolve find it with no further code.
     */
    public static final VbzuDiffAttribute REFGROUP_RBS             = new VbzuDiffAttribute(179, "REFGROUP RBS");

    /**
     * The number is what survives serialization: readResolve looks up only m_type, so the m_name
     * read from a stream is dropped together with the object that was read.
     */
    private final int    m_type;
    private final String m_name;

    /**
     * Private, so the constants listed above are the only instances apart from those made by
     * deserialization, and readResolve replaces those. Because each call adds itself to s_byType
     * as a side effect, construction happens only in the static field initializers.
     */
    private VbzuDiffAttribute(int type, String name)
    {
        m_type = type;
        m_name = name;
        // Registration runs while the class initializes, before any other code can reach s_byType,
        // so the table is complete on first use.
        s_byType.put(new Integer(type), this);
    }

    /** Returns the attribute's number. */
    public int getAttributeType()
    {
        // Pair this with fromAttributeType to store an attribute as an int and restore it:
        // fromAttributeType(PCTFREE.getAttributeType()) == PCTFREE.
        return m_type;
    }

    /** Returns the shared attribute of a number, or null for an unknown number. */
    public static VbzuDiffAttribute fromAttributeType(int type)
    {
        // Looks up by the value of a new Integer; e.g. 83 gives PCTFREE and 144 gives null, so
        // callers must check the result for null before using it.
        return (VbzuDiffAttribute)s_byType.get(new Integer(type));
    }

    /** Orders attributes by number. */
    public int compareTo(VbzuDiffAttribute other)
    {
        // Subtraction cannot overflow because every number lies between 1 and 179; e.g. PCTFREE
        // (83) against PCTUSED (84) gives -1, and TABLESPACE (13) against ALIASES (3) gives 10.
        // Only the sign is meaningful.
        return m_type - other.m_type;
    }

    /** The readable name of the attribute, e.g. "PCTFREE". */
    public String toString()
    {
        // E.g. COLUMN_DATATYPE gives "COLUMN DATATYPE"; no lookup leads from this text back to a
        // constant.
        return m_name;
    }

    /**
     * Java serialization calls this after reading an object. Returning the registered constant
     * collapses the stream's copy onto the shared instance, so == works on deserialized
     * attributes; a number that is not among the constants yields null.
     */
    private Object readResolve() throws ObjectStreamException
    {
        return fromAttributeType(m_type);
    }
}
