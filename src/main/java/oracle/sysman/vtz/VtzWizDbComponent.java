package oracle.sysman.vtz;

import java.awt.Image;
import java.net.URL;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vt.dbapp.DbappComponent;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtoz.VtozExemplar;

/**
   Derived class from DbappComponent it implements getObjectServer() and
   the ImageLoader interface. It allows DBApps that use a WizDbapp
   dialog to maintain their own component and refresh their MCW.
*/

public class VtzWizDbComponent extends DbappComponent implements ImageLoader
{
  private VtzBaseWizard m_wizard = null;

  public VtzWizDbComponent(VtzBaseWizard wizard)
  {
    // The wizard is kept for image loading; a null wizard fails only when getImage is called.
    super(null);
    m_wizard = wizard;
  }

  public VboDBServer getObjectServer()
  {
    // The server comes from VtzApp, not from the wizard passed in.
    return VtzApp.getVboDBServer();
  }

  public Image getImage(URL lc)
  {
    return m_wizard.getImage(lc);
  }

  public void refreshDetailPanel()
  {
    // The MCW is refreshed first; after that only a visible sheet showing a VtozExemplar is
    // reloaded, and other sheets are left as they are.
    refreshMCW();

    // reinitialize a visible exemplar property sheet from the datasource
    VtoPropertySheet ps = getPS();
    if ((ps!=null) && ps.isVisible() && (ps.getObject() instanceof VtozExemplar))
    {
      // Data is reloaded before the pages are rebuilt from the same object.
      ps.reinitFromDatasource();
      ps.reinitPages(ps.getObject());
    }
  }
}
