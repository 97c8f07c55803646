/*
 * Forwards every scope-spec call from _VbozScopeSpecImplBase to a VbozScopeSpecOperations
 * delegate, and keeps no state except that reference. Each getter returns the delegate's value and
 * each setter passes its argument straight on, so a get after a set sees only what the delegate
 * stored. No method here declares a checked exception.
 */
package oracle.sysman.vbo.vboz;

public class _tie_VbozScopeSpec extends _VbozScopeSpecImplBase {
	private VbozScopeSpecOperations _impl;

	/**
	 * With this constructor _impl stays null, and every later call throws NullPointerException.
	 */
	public _tie_VbozScopeSpec() {
		this._impl = null;
	}

	public _tie_VbozScopeSpec(final VbozScopeSpecOperations impl) {
		this._impl = impl;
	}

	public int getBaselineID() {
		return this._impl.getBaselineID();
	}

	public void setBaselineID(final int baselineID) {
		this._impl.setBaselineID(baselineID);
	}

	/**
	 * String and boolean arrays move in both directions as the same references; the tie neither
	 * copies them nor checks their lengths.
	 */
	public String[] getSchemas() {
		return this._impl.getSchemas();
	}

	public void setSchemas(final String[] schemas) {
		this._impl.setSchemas(schemas);
	}

	public void setTypes(final boolean[] types) {
		this._impl.setTypes(types);
	}

	public boolean[] getTypes() {
		return this._impl.getTypes();
	}

	public String[] getNames() {
		return this._impl.getNames();
	}

	public void setNames(final String[] names) {
		this._impl.setNames(names);
	}

	public int getFlags() {
		return this._impl.getFlags();
	}

	public void setFlags(final int flags) {
		this._impl.setFlags(flags);
	}

	public boolean getAnySchema() {
		return this._impl.getAnySchema();
	}

	public void setAnySchema(final boolean anySchema) {
		this._impl.setAnySchema(anySchema);
	}

	public boolean getAnyName() {
		return this._impl.getAnyName();
	}

	public void setAnyName(final boolean anyName) {
		this._impl.setAnyName(anyName);
	}

	public void setAdvanced(final boolean advanced) {
		this._impl.setAdvanced(advanced);
	}

	public boolean getAdvanced() {
		return this._impl.getAdvanced();
	}

	public void setIgnoreSystemSchemas(final boolean ignoreSystemSchemas) {
		this._impl.setIgnoreSystemSchemas(ignoreSystemSchemas);
	}

	public boolean getIgnoreSystemSchemas() {
		return this._impl.getIgnoreSystemSchemas();
	}

	public void setASMMode(final boolean bASMMode) {
		this._impl.setASMMode(bASMMode);
	}

	public boolean getASMMode() {
		return this._impl.getASMMode();
	}

	public void setCaptureInstanceParam(final boolean bCaptureInstanceParam) {
		this._impl.setCaptureInstanceParam(bCaptureInstanceParam);
	}

	public boolean getCaptureInstanceParam() {
		return this._impl.getCaptureInstanceParam();
	}

	public void setDoNotCaptureGrants(final boolean bDoNotCaptureGrants) {
		this._impl.setDoNotCaptureGrants(bDoNotCaptureGrants);
	}

	public boolean getDoNotCaptureGrants() {
		return this._impl.getDoNotCaptureGrants();
	}

	public String getScopeText() {
		return this._impl.getScopeText();
	}

	/**
	 * All three arguments go to the delegate in the same order, and the boolean answer is computed
	 * entirely there.
	 */
	public boolean isScopeSpecDefault(final int dbObjTypeId, final String dbObjSchema, final String dbObjName) {
		return this._impl.isScopeSpecDefault(dbObjTypeId, dbObjSchema, dbObjName);
	}

    /**
     * Returns the held delegate, or null if the no-argument constructor was used.
     */
    public VbozScopeSpecOperations _delegate() {
		return this._impl;
	}
}
