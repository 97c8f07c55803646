package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * The IDL for the Scope Specifications.
 * 
 */
public interface VbozScopeSpec 
	extends VbozScopeSpecOperations, org.omg.CORBA.Object, IDLEntity
{
	/**
	 * Bit masks combined in one flags value. Each must stay a distinct single bit so that setting
	 * one never touches another.
	 */
	short SCOPESPEC_ANYSCHEMA = 0x01;       // bit 1 means whether any schema is specified
	short SCOPESPEC_ANYNAME = 0x02;         // bit 2 means whether AnyName is specified
	short SCOPESPEC_ADVANCED = 0x04;        // bit 3 means whether current scope specification is in the advanced mode?
	short SCOPESPEC_IGNORE_SYSTEM_SCHEMAS = 0x08; // bit 4 means ignore system schemas, even when Name and Schema Name are "Any"
	short SCOPESPEC_ASM_MODE = 0x10;        // bit 5 means ASM mode is on
	short SCOPESPEC_CAPTURE_INSTANCE_PARAM = 0x20;
	short SCOPESPEC_DO_NOT_CAPTURE_GRANTS = 0x40;

}
