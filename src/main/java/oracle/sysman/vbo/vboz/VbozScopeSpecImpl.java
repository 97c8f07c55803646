/*
 * Holds a scope specification: the selected object types, schemas and names, plus one int of bit
 * flags whose bits are the constants declared in VbozScopeSpec. Each boolean option is read by
 * masking m_nFlags and written by setting or clearing its bit. getScopeText renders the selections
 * as readable text, which toString reuses. isScopeSpecDefault compares the selections against a
 * single type, schema and name. getTieObject wraps the instance for use as a CORBA object.
 */
package oracle.sysman.vbo.vboz;

import java.io.Serializable;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Class for get/set functions defined in the IDL
 */

public class VbozScopeSpecImpl implements VbozScopeSpecOperations, Serializable 
{ 
	// BFD (Binary Forward Definition) stuff.
	static final long serialVersionUID = 9129157724424977848L;
	
	private int 	  m_nBaselineID;        // Since there can be a type of only 1 baseline,
                                        // we need to keep track of the specific baseline
	private boolean[] m_bTypes;
	/**
	 * Schema and name entries are encoded strings that are decoded, and checked for case
	 * sensitivity, through the VbzuScopeSpec helpers.
	 */
	private String [] m_strSchemas;
	private String [] m_strNames;
	/**
	 * Bit set built from the VbozScopeSpec constants; for example, 0x05 means any schema plus
	 * advanced mode.
	 */
	private int       m_nFlags;			
	private boolean   m_ignoreSystemSchemasFlag = false;
	private boolean   m_asmMode = true;
	private boolean   m_captureInstanceParam = false;
	private boolean   m_doNotCaptureGrants = false;
	static MessageBundle m_vbozMsgBundle = new MessageBundle("Vboz");

    public VbozScopeSpecImpl(){ setDefault(); }

    public String toString() 
    {
	    // The flags are printed as a decimal number, so 0x05 appears as 5.
	    String str = "";

		str += "\nFlags: " + m_nFlags;
		str += "\nAdvanced Mode: " + getAdvanced();
		str += "\n\n" + getScopeText(); 

	    return str;
    }

    /**
     * Builds a readable description of the scope: types, schemas and object names.
     */
    public String getScopeText() 
    {
	    String strName = "";
	    String[] strSchemas = getSchemas();
	    boolean[] bSchemaTypes = getTypes();
	    String[] strNames = getNames();

	    // The types heading comes from message key "1000" of the Vboz bundle. Each true index in
	    // the types array is printed by name through VxxTypeConstants.typeIndextoName.
	    strName += m_vbozMsgBundle.getMessage("1000", false);
	    strName += "\n-------------------------\n";
	    for(int i = 0; i < bSchemaTypes.length; i++)
    	{
			if(bSchemaTypes[i])
				strName += VxxTypeConstants.typeIndextoName(i) + "\n";
		}

	    // The schemas section appears only when any schema is flagged, or when the first schema
	    // entry does not decode to "NULL" in any case. With no schema entries and the flag clear,
	    // the section is left out entirely.
	    if(getAnySchema() || 
			(getSchemas().length > 0 && !VbzuScopeSpec.getEncodedName(strSchemas[0]).equalsIgnoreCase("NULL"))   )
		{
		    strName += "\n\n";
		    strName += m_vbozMsgBundle.getMessage("1001", false);
		    strName += "\n-------------------------\n";
			if(getAnySchema())
			{
				// With any schema flagged, the individual schema entries are not listed; the
				// ignore-system-schemas bit changes only the wording of this line.
				if(getIgnoreSystemSchemas())
					strName += "Any (except System schemas)";
				else
					strName += "Any";
			}
			else
            	for(int i = 0; i < strSchemas.length; i++)
                {
	                strName += VbzuScopeSpec.getEncodedName(strSchemas[i]);
	                if(!VbzuScopeSpec.isEncodedNameCaseSensitive(strSchemas[i]))
                       strName += " (case insensitive)\n";
                    else     
        	            strName+="\n";
                }
		}

	    strName += "\n\n";
	    strName += "Object Names:";                                     
	    strName += "\n-------------------------\n";

        // An empty names array prints the same "Any" as the any-name flag.
        if(getAnyName() || strNames.length == 0)
			strName += "Any";
		else
			for(int i = 0; i < strNames.length; i++)
			{
				strName += VbzuScopeSpec.getEncodedName(strNames[i]);      
				if(!VbzuScopeSpec.isEncodedNameCaseSensitive(strNames[i]))
					strName += " (case insensitive)\n";
				else    
					strName += "\n";
			}

	    return strName;
    }
	
	/**
	 * Resetting all values for 'baseline scope specification', as opposed to
	 * custom scope spec stuff.
	 */
	private void setDefault() 
	{
		setAdvanced(false);
		// Set all the types to false, since this is not a custom scope.
		m_bTypes = new boolean[167];
        for(int i = 0; i < m_bTypes.length; i++)
	       m_bTypes[i] = false;
	    
		// Empty arrays rather than null, so getScopeText and isScopeSpecDefault can read their
		// lengths without null checks.
		m_strSchemas = new String[0];
		m_strNames   = new String[0];	
		m_captureInstanceParam = false;
		m_doNotCaptureGrants = false;
	}
    
    /**
     * Determines whether this scope specification is the same as the default
     * scope specification, with the specified type and object name.
     */
    public boolean isScopeSpecDefault(int iType, String strSchema, String strName)
    {
	    String[] strSchemas       = getSchemas();
	    String[] strNames         = getNames();
	    boolean[] bTypes          = getTypes();

	    // The method returns true only under all of these conditions. There is at most one schema
	    // and, when strSchema is given, it decodes equal to strSchema and is case sensitive. There
	    // is at most one name, which decodes equal to strName and is case sensitive. No type other
	    // than iType is selected. The flags equal exactly SCOPESPEC_ADVANCED.
	    if (strSchemas.length > 1)
    		return false;
	    // A null strSchema skips the schema comparison, so any single schema entry is accepted.
	    if (strSchema != null  &&  strSchemas.length == 1 
		    && (!VbzuScopeSpec.getEncodedName(strSchemas[0]).equals(strSchema) ||
			    !VbzuScopeSpec.isEncodedNameCaseSensitive(strSchemas[0])))
    		return false;
	    if (strNames.length > 1)
    		return false;
	    if (   strNames.length == 1 
		    && (!VbzuScopeSpec.getEncodedName(strNames[0]).equals(strName) ||
			   !VbzuScopeSpec.isEncodedNameCaseSensitive(strNames[0])))
    		return false;
	    for(int i=0;i<bTypes.length;i++)
        {
    		if(bTypes[i] && i != iType)
	    		return false;
    	}
	    // The comparison is exact: flags 0x05 (advanced plus any schema) fail, and so does 0x04
	    // combined with any other bit.
	    if (getFlags() != VbozScopeSpec.SCOPESPEC_ADVANCED)
	    {
    		return false;
	    }
	    return true;
    }

    public VbozScopeSpec getTieObject()
    {
        // A new tie object wrapping this instance is created on every call.
        return new _tie_VbozScopeSpec(this);
    }        

    public int getBaselineID(){return m_nBaselineID;}
    public void setBaselineID(int n){m_nBaselineID = n;}

    /**
     * The arrays are stored and returned by reference, not copied, so callers share them with this
     * object.
     */
    public String[] getSchemas(){return m_strSchemas;} 
	public void setSchemas(String[] strSchemas){m_strSchemas = strSchemas;} 

    public void setTypes(boolean[] b){m_bTypes = b;}
    public boolean[] getTypes(){return m_bTypes;}

    public String[] getNames(){return m_strNames;}
	public void setNames(String[] strNames){m_strNames = strNames;} 

    public int getFlags(){return m_nFlags;}
    public void setFlags(int n){m_nFlags = n;}

	/**
	 * Masking gives either 0 or the bit's value, so "> 0" means the bit is set.
	 */
	public boolean getAnySchema(){return ((getFlags() & VbozScopeSpec.SCOPESPEC_ANYSCHEMA) > 0);}
    public void setAnySchema(boolean b) 
    { 
	    if(b) 
	      setFlags(getFlags() | VbozScopeSpec.SCOPESPEC_ANYSCHEMA);     
	    else 
	      setFlags((getFlags() | VbozScopeSpec.SCOPESPEC_ANYSCHEMA) ^ VbozScopeSpec.SCOPESPEC_ANYSCHEMA);     
    }

    public boolean getAnyName(){return ((getFlags() & VbozScopeSpec.SCOPESPEC_ANYNAME) > 0);}
    public void setAnyName(boolean b) 
    { 
	    // Uses the same set and clear pattern as setAnySchema.
	    if(b) 
        	setFlags(getFlags() | VbozScopeSpec.SCOPESPEC_ANYNAME);     
	    else 
    		setFlags((getFlags() | VbozScopeSpec.SCOPESPEC_ANYNAME) ^ VbozScopeSpec.SCOPESPEC_ANYNAME);     
    }

    public void setAdvanced(boolean bAdvanced)
    {
	    if(bAdvanced) 
    		setFlags(getFlags() | VbozScopeSpec.SCOPESPEC_ADVANCED);
	    else 
    		setFlags(getFlags() ^ VbozScopeSpec.SCOPESPEC_ADVANCED);
    }

    public boolean getAdvanced()
    {
	    return ((getFlags()&VbozScopeSpec.SCOPESPEC_ADVANCED)>0);
    }

    public void setIgnoreSystemSchemas(boolean bIgnore)
    {
	    if(bIgnore) 
		    setFlags(getFlags() | VbozScopeSpec.SCOPESPEC_IGNORE_SYSTEM_SCHEMAS);
	    else 
		    setFlags((getFlags() | VbozScopeSpec.SCOPESPEC_IGNORE_SYSTEM_SCHEMAS) ^ VbozScopeSpec.SCOPESPEC_IGNORE_SYSTEM_SCHEMAS);
    }
    
    public boolean getIgnoreSystemSchemas()
    {
	    return ((getFlags() & VbozScopeSpec.SCOPESPEC_IGNORE_SYSTEM_SCHEMAS) > 0);
    }

    public void setASMMode(boolean bASMChecked)
    {
	    if(bASMChecked) 
    		setFlags(getFlags() | VbozScopeSpec.SCOPESPEC_ASM_MODE);
	    else 
    		setFlags((getFlags() | VbozScopeSpec.SCOPESPEC_ASM_MODE) ^ VbozScopeSpec.SCOPESPEC_ASM_MODE);
    }
    
    public boolean getASMMode()
    {
	    return ((getFlags() & VbozScopeSpec.SCOPESPEC_ASM_MODE) > 0);
    }
    
    public void setCaptureInstanceParam(boolean bCaptureInstanceParm)
    {
    	if(bCaptureInstanceParm) 
    	    setFlags(getFlags() | VbozScopeSpec.SCOPESPEC_CAPTURE_INSTANCE_PARAM);
    	else 
    	    setFlags((getFlags() | VbozScopeSpec.SCOPESPEC_CAPTURE_INSTANCE_PARAM) ^ VbozScopeSpec.SCOPESPEC_CAPTURE_INSTANCE_PARAM);
    }
    
    public boolean getCaptureInstanceParam()
    {
    	return ((getFlags() & VbozScopeSpec.SCOPESPEC_CAPTURE_INSTANCE_PARAM) > 0);
    }
    
    public void setDoNotCaptureGrants(boolean doNotCaptureGrantsFlag)
    {
    	if(doNotCaptureGrantsFlag) 
    		setFlags(getFlags() | VbozScopeSpec.SCOPESPEC_DO_NOT_CAPTURE_GRANTS);
    	else 
    		setFlags((getFlags() | VbozScopeSpec.SCOPESPEC_DO_NOT_CAPTURE_GRANTS) ^ VbozScopeSpec.SCOPESPEC_DO_NOT_CAPTURE_GRANTS);
    }
    
    
   public boolean getDoNotCaptureGrants()
    {
    	return ((getFlags() & VbozScopeSpec.SCOPESPEC_DO_NOT_CAPTURE_GRANTS) > 0);
    }
}
