/*
 * Declares the scope specification operations. These are accessors for the baseline ID, types,
 * schemas, names and raw flags, and boolean accessors for single flag bits, plus text rendering
 * and the default-scope comparison. VbozScopeSpecImpl implements this interface, and VbozScopeSpec
 * extends it as a CORBA object.
 */
package oracle.sysman.vbo.vboz;

/** 
 * Interface VbozScopeSpecOperations
 */
public interface VbozScopeSpecOperations 
{
	/* operations  */
	int getBaselineID();
	void setBaselineID(int arg);
	String[] getSchemas();
	void setSchemas(String[] arg);
	void setTypes(boolean[] arg);
	boolean[] getTypes();
	String[] getNames();
	void setNames(String[] arg);

	int getFlags(); 
	void setFlags(int arg);

	boolean getAnySchema();
	void setAnySchema(boolean arg);
	boolean getAnyName();
	void setAnyName(boolean arg);
	void setAdvanced(boolean arg);
	boolean getAdvanced();
	void setIgnoreSystemSchemas(boolean arg);
	boolean getIgnoreSystemSchemas();
	void setASMMode(boolean arg);
	boolean getASMMode();

  void setCaptureInstanceParam(boolean arg);
  boolean getCaptureInstanceParam();
  
  void setDoNotCaptureGrants(boolean arg);
  boolean getDoNotCaptureGrants();

	String getScopeText();
	boolean isScopeSpecDefault(int a, String b, String c);

}
