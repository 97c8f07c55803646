package oracle.sysman.vdkb.rew;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

/**
 * <b> NAME   </b><br> VdkbReorgScriptGenerator.java <br>
 * <b> PROLOG </b><br> VdkbReorgScriptGenerator interface
 * declaration (derived from interface <b> VboDBObject </b> ) <b> NOTES </b><br>
 * interface for CORBA object definition
 */
public interface VdkbReorgScriptGenerator extends VdkbReorgScriptGeneratorOperations,VboDBObject,org.omg.CORBA.portable.IDLEntity
{
     /** Initialize Type: General init */
    final static int GENERAL_INIT = 1;
    
    /** Message types */
    
    final static short STATE_MESSAGE = 1;
    /**
     * These message type codes are shorts from 1 to 3. They share numeric values with GENERAL_INIT
     * but belong to a separate set of codes.
     */
    final static short PROGRESS_MESSAGE = 2;
    final static short NULL_MESSAGE = 3;
    
   
}
