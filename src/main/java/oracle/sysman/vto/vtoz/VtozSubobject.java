/*
 * Abstract base for subobjects built on a database server that keeps the application handed to the
 * constructor and gives it to subclasses. Their pages are reported as resizable, with a preferred
 * size of 380 by 450 and a minimum size of 300 by 300.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Dimension;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;

public abstract class VtozSubobject extends VtoObject implements VtzAppComponent
{
  /**
   * Stored once by the constructor; getVtzApp delegates to it, so a null application fails there
   * with a NullPointerException.
   */
  private VtzApplication m_theApp;
  public VtozSubobject(VboDBServer server, VtzApplication vtzApp) throws
      VtoCreationFailureException
  {
    super(server);
    m_theApp = vtzApp;
  }

  //---------------------------------------------------------------------------

  public void setBackendObj(VboObject obj)
  {
    super.setBackendObj(obj);
  }

  //---------------------------------------------------------------------------

  public boolean arePagesResizable()
  {
    return true;
  }

  //---------------------------------------------------------------------------

  public Dimension getPreferredPageSize()
  {
    // A new Dimension is returned on each call, so callers can change it freely.
    return( new Dimension(380, 450) );
  }

  //---------------------------------------------------------------------------

  public Dimension getMinimumPageSize()
  {
    return( new Dimension(300, 300) );
  }

  //---------------------------------------------------------------------------

  public VtzApplication getApp()
  {
    return(m_theApp);
  }

  //---------------------------------------------------------------------------

  public VtzApp getVtzApp()
  {
    return(m_theApp.getVtzApp());
  }
}
