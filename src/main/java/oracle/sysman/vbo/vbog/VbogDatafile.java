package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInsufficientInitException;

/**
 * VbogDatafile is an IDL object interface: a data file, its size and growth.
 */
public interface VbogDatafile extends VboDBObject
{
  int getSize() throws VboInsufficientInitException;
  short getSizeUnit() throws VboInsufficientInitException;
  boolean isAutoExtend() throws VboInsufficientInitException;
  int getMaxSize() throws VboInsufficientInitException;
  short getMaxSizeUnit() throws VboInsufficientInitException;
}
