package oracle.sysman.vbz.vbzu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Which objects a baseline capture, comparison or search covers: the object types (flags indexed
 * by VxxTypeConstants type), the schemas and the object names (null for any), and options.
 * <p>
 * Names and schemas are held encoded: a leading '1' marks a case-sensitive name, a leading '0' a
 * name matched without regard to case, as does a name with neither (a name starts with a letter:
 * callers pass plain names too); '%' and '_' in a name match as in SQL LIKE.
 */
public class VbzuScopeSpec implements Serializable
{
    /**
     * The types the object layer captures and compares: cluster, database link, function, index,
     * package, package body, procedure, profile, role, rollback segment, sequence, synonym, table,
     * tablespace, trigger, user, view, refresh group, snapshot, snapshot log.
     */
    static final int[] CAPTURED_TYPES = { 0, 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 31, 32, 33 };

    private Vector        m_names;
    private boolean[]     m_types;
    private Vector        m_schemas;
    private boolean       m_dualSource;
    private VbzuSchemaMap m_schemaMap;
    private boolean       m_ignoreSystemSchemas;
    private boolean       m_advanced;
    private boolean       m_captureInstanceParam;
    private boolean       m_doNotCaptureGrants;

    /** A spec of every captured type, any schema and any name. */
    public VbzuScopeSpec()
    {
        this(null, null, null, false, null);
    }

    public VbzuScopeSpec(Vector names, boolean[] types, Vector schemas, boolean dualSource, VbzuSchemaMap map)
    {
        this(names, types, schemas, dualSource, map, false, false, false, false);
    }

    /**
     * @param names      encoded object names, null for any name
     * @param types      flags by type index, null for every captured type
     * @param schemas    encoded schema names, null for any schema
     * @param dualSource true when two sources are compared and the schema map applies
     * @param map        schema map from the left to the right source, may be null
     * @param ignoreSystemSchemas leave out SYS and SYSTEM when any schema is allowed
     * @param advanced   the spec was made in advanced mode
     * @param captureInstanceParam capture the instance parameters too
     * @param doNotCaptureGrants   capture no grants
     */
    public VbzuScopeSpec(Vector names, boolean[] types, Vector schemas, boolean dualSource, VbzuSchemaMap map,
                         boolean ignoreSystemSchemas, boolean advanced, boolean captureInstanceParam,
                         boolean doNotCaptureGrants)
    {
        m_names = names;
        m_schemas = schemas;
        setTypes(types);
        m_dualSource = dualSource;
        m_schemaMap = (map == null) ? new VbzuSchemaMap() : map;
        m_ignoreSystemSchemas = ignoreSystemSchemas;
        m_advanced = advanced;
        m_captureInstanceParam = captureInstanceParam;
        m_doNotCaptureGrants = doNotCaptureGrants;
    }

    /** A copy of another spec (vectors, flags and map copied). */
    public VbzuScopeSpec(VbzuScopeSpec o)
    {
        this(o.m_names == null ? null : new Vector(o.m_names), o.m_types.clone(),
             o.m_schemas == null ? null : new Vector(o.m_schemas), o.m_dualSource,
             new VbzuSchemaMap(o.m_schemaMap), o.m_ignoreSystemSchemas, o.m_advanced,
             o.m_captureInstanceParam, o.m_doNotCaptureGrants);
    }

    // ---- encoded names ----

    public static String createEncodedName(String name, boolean caseSensitive)
    {
        return (caseSensitive ? "1" : "0") + name;
    }

    /** The name without its case marker. */
    public static String getEncodedName(String encoded)
    {
        if (encoded == null || encoded.length() == 0)
            return "";
        return (encoded.charAt(0) == '0' || encoded.charAt(0) == '1') ? encoded.substring(1) : encoded;
    }

    public static boolean isEncodedNameCaseSensitive(String encoded)
    {
        return encoded != null && encoded.length() > 0 && encoded.charAt(0) == '1';
    }

    // ---- accessors ----

    public Vector getNames()          { return m_names; }
    public void setNames(Vector v)    { m_names = v; }
    public Vector getSchemas()        { return m_schemas; }
    public void setSchemas(Vector v)  { m_schemas = v; }
    public boolean[] getTypes()       { return m_types; }

    /** Sets the type flags; null selects every captured type. */
    public void setTypes(boolean[] types)
    {
        if (types == null)
        {
            types = new boolean[VxxTypeConstants.NUM_TYPES];
            for (int i = 0; i < CAPTURED_TYPES.length; i++)
                types[CAPTURED_TYPES[i]] = true;
        }
        m_types = types;
    }

    public boolean getAnyName()       { return m_names == null; }
    public boolean getAnySchema()     { return m_schemas == null; }
    public boolean getDualSourceFlag() { return m_dualSource; }
    public VbzuSchemaMap getSchemaMap() { return m_schemaMap; }
    public boolean getIgnoreSystemSchemasFlag() { return m_ignoreSystemSchemas; }
    public boolean getAdvanced()      { return m_advanced; }
    public void setAdvanced(boolean b) { m_advanced = b; }
    public boolean getCaptureInstanceParam() { return m_captureInstanceParam; }
    public boolean getDoNotCaptureGrants()   { return m_doNotCaptureGrants; }

    /** True when every type that can be captured is selected. */
    public boolean getAllTypes()
    {
        for (int i = 0; i < CAPTURED_TYPES.length; i++)
            if (!hasType(CAPTURED_TYPES[i]))
                return false;
        return true;
    }

    /** Whether the type with this index is selected. */
    public boolean hasType(int type)
    {
        return type >= 0 && type < m_types.length && m_types[type];
    }

    /**
     * True when the spec selects just one object: at most the given type, the given schema (when
     * not null) and name, both case sensitive.
     */
    public boolean isScopeSpecDefault(int type, String schema, String name)
    {
        for (int i = 0; i < m_types.length; i++)
            if (m_types[i] && i != type)
                return false;
        if (schema != null && m_schemas != null)
        {
            if (m_schemas.size() > 1)
                return false;
            if (m_schemas.size() == 1 && !isExact((String)m_schemas.elementAt(0), schema))
                return false;
        }
        if (m_names == null || m_names.size() != 1)
            return false;
        return isExact((String)m_names.elementAt(0), name);
    }

    private static boolean isExact(String encoded, String value)
    {
        return isEncodedNameCaseSensitive(encoded) && getEncodedName(encoded).equals(value);
    }

    // ---- text ----

    public String getTypesString()
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < m_types.length; i++)
            if (m_types[i] && VxxTypeConstants.typeIndextoDisplayPluralName(i) != null)
                b.append(b.length() > 0 ? ", " : "").append(VxxTypeConstants.typeIndextoDisplayPluralName(i));
        return b.toString();
    }

    public String getSchemasString()
    {
        return listString(m_schemas);
    }

    public String getNamesString()
    {
        return listString(m_names);
    }

    private static String listString(Vector v)
    {
        if (v == null)
            return msg("1017");
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < v.size(); i++)
        {
            String e = (String)v.elementAt(i);
            b.append(i > 0 ? ", " : "").append(isEncodedNameCaseSensitive(e) ? "\"" + getEncodedName(e) + "\"" : getEncodedName(e));
        }
        return b.toString();
    }

    /** HTML table rows describing the scope, for a comparison report. */
    public String getHTMLRows()
    {
        StringBuffer b = new StringBuffer();
        row(b, msg("1023"), getTypesString());
        row(b, msg("1026"), getSchemasString());
        if (getAnySchema())
            row(b, msg("1025"), Boolean.toString(m_ignoreSystemSchemas));
        row(b, msg("1022"), getNamesString());
        return b.toString();
    }

    /** An HTML table describing a baseline's scope. */
    public String getHTMLForBaselineScopeSpec()
    {
        StringBuffer b = new StringBuffer("<table>\n");
        b.append(getHTMLRows());
        row(b, msg("1024"), Boolean.toString(m_captureInstanceParam));
        row(b, msg("1021"), Boolean.toString(!m_doNotCaptureGrants));
        return b.append("</table>\n").toString();
    }

    private static void row(StringBuffer b, String label, String value)
    {
        b.append("<tr><td>").append(escape(label)).append("</td><td><b>").append(escape(value)).append("</b></td></tr>\n");
    }

    private static String escape(String s)
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '<') b.append("&lt;");
            else if (c == '>') b.append("&gt;");
            else if (c == '&') b.append("&amp;");
            else b.append(c);
        }
        return b.toString();
    }

    public String toString()
    {
        return msg("1023") + getTypesString() + "\n" + msg("1026") + getSchemasString() + "\n" + msg("1022") + getNamesString();
    }

    // ---- storage ----

    public byte[] toByteArray() throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(this);
        out.close();
        return bytes.toByteArray();
    }

    /** Rebuilds a spec stored by toByteArray; null or empty bytes give the default spec. */
    public static VbzuScopeSpec fromByteArray(byte[] bytes) throws IOException, ClassNotFoundException
    {
        if (bytes == null || bytes.length == 0)
            return new VbzuScopeSpec();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try
        {
            return (VbzuScopeSpec)in.readObject();
        }
        finally
        {
            in.close();
        }
    }

    static String msg(String key)
    {
        return MessageBundle.getMessageBundle("Vbzu").getMessage(key, false);
    }
}
