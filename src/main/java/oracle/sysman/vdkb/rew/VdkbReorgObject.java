package oracle.sysman.vdkb.rew;

import oracle.sysman.vbo.VboDBJobObject;

import org.omg.CORBA.portable.IDLEntity;

/**
 * <b> NAME   </b><br> VdkbReorgObject.java <br>
 * <b> PROLOG </b><br> interface for <b> VdkbReorgObject </b> CORBA object
 * declaration (derived from Operations / DBJobObject / IDLEntity) <b> NOTES </b><br>
 * interface for CORBA object description
 */
public interface VdkbReorgObject extends VdkbReorgObjectOperations
		,VboDBJobObject,org.omg.CORBA.portable.IDLEntity
{
    /** Initialize Type: General init */
    final static int GENERAL_INIT = 1;
}
