package oracle.sysman.vdkb.rew;

import oracle.sysman.vbo.VboDBJobObjectOperations;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;

/**
 * <b> NAME   </b><br> VdkbReorgObjectOperations.java <br>
 * <b> PROLOG </b><br> interface for <b> VdkbReorgObject </b> CORBA object
 * operations (derived from DBJobObjectOperations) <b> NOTES </b><br>
 * interface for CORBA object definition
 */
public interface VdkbReorgObjectOperations extends VboDBJobObjectOperations
{
  //Copies selected current attributes into original attributes
  public void saveSelectiveState(int init_flag_mask);
  
  // Get target name for the object
  public String getTargetName() throws VboInsufficientInitException;
  /**
   * The name set here becomes the single entry returned by getTargets.
   */
  public void setTargetName(String name) throws VboInsufficientInitException;

  // reorganization option
  public void setReorgOption(ReorgOptionType reorgOption) throws VboInsufficientInitException;
  /**
   * Returns REORG_OPTION_UNKNOWN until an option has been set.
   */
  public ReorgOptionType getReorgOption() throws VboInsufficientInitException;
  
  // Scratchtablespace settings
  public void setUsingScratchTS(boolean usingScratchTS) throws VboInsufficientInitException;
  /**
   * This is only the flag; the tablespace name is kept separately through setScratchTS and
   * getScratchTS.
   */
  public boolean isUsingScratchTS() throws VboInsufficientInitException;
  
  public void setScratchTS(String scratchTSName) throws VboInsufficientInitException;
  public String getScratchTS() throws VboInsufficientInitException;

}
